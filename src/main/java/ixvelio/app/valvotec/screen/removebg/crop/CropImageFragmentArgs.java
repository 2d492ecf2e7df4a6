/*
 * Turns the navigation Bundle handed to the crop screen into a typed holder of two required string
 * arguments, bitmapPath and maskPath. fromBundle validates both values and copies them into the
 * arguments map, and the getters read them back from that map. equals, hashCode and toString are
 * built from those two getters, so two holders with the same paths compare equal.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class CropImageFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    /**
     * Checks bitmapPath before maskPath, so a bundle missing both reports bitmapPath. A key that
     * is present but holds null fails the same way as a missing key, with
     * IllegalArgumentException. The holder is returned only once both paths are stored.
     */
    public static CropImageFragmentArgs fromBundle(Bundle bundle) {
        CropImageFragmentArgs cropImageFragmentArgs = new CropImageFragmentArgs();
        // Makes the bundle unmarshal its values with the app's class loader before any key is
        // read.
        bundle.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bitmapPath")) {
            String string = bundle.getString("bitmapPath");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"bitmapPath\" is marked as non-null but was passed a null value.");
            }
            cropImageFragmentArgs.arguments.put("bitmapPath", string);
            if (bundle.containsKey("maskPath")) {
                String string2 = bundle.getString("maskPath");
                if (string2 == null) {
                    throw new IllegalArgumentException("Argument \"maskPath\" is marked as non-null but was passed a null value.");
                }
                cropImageFragmentArgs.arguments.put("maskPath", string2);
                return cropImageFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"maskPath\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"bitmapPath\" is missing and does not have an android:defaultValue");
    }

    public final String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    public final String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    /**
     * Compares key presence as well as values, so a holder lacking a key differs from one that
     * stores it. A null value on both sides counts as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CropImageFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CropImageFragmentArgs cropImageFragmentArgs = (CropImageFragmentArgs) obj;
        if (this.arguments.containsKey("bitmapPath") != cropImageFragmentArgs.arguments.containsKey("bitmapPath")) {
            return false;
        }
        if (getBitmapPath() == null ? cropImageFragmentArgs.getBitmapPath() != null : !getBitmapPath().equals(cropImageFragmentArgs.getBitmapPath())) {
            return false;
        }
        if (this.arguments.containsKey("maskPath") != cropImageFragmentArgs.arguments.containsKey("maskPath")) {
            return false;
        }
        return getMaskPath() == null ? cropImageFragmentArgs.getMaskPath() == null : getMaskPath().equals(cropImageFragmentArgs.getMaskPath());
    }

    /**
     * Worked case: with both paths null the result is (0 + 31) * 31 + 0 = 961.
     */
    public final int hashCode() {
        return (((getBitmapPath() != null ? getBitmapPath().hashCode() : 0) + 31) * 31) + (getMaskPath() != null ? getMaskPath().hashCode() : 0);
    }

    public final String toString() {
        return "CropImageFragmentArgs{bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }
}
