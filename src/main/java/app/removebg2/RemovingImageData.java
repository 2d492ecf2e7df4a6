/*
 * Immutable Parcelable value carrying four image URIs, an optional model string and two
 * rectangles. equals, hashCode and toString cover all seven fields, and the nested creator
 * rebuilds an instance by reading the fields back in the same order writeToParcel writes them.
 */
package app.removebg2;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RemovingImageData implements Parcelable {

    public final Uri originUri;

    public final Uri maskUri;

    public final Uri rmbgUri;

    public final Uri objectUri;

    public final String model;

    public final Rect originBox;

    public final Rect objectBox;

    public RemovingImageData(Uri originUri, Uri maskUri, Uri rmbgUri, Uri objectUri, String model, Rect originBox, Rect objectBox) {
        // Only the four URIs and originBox are checked; model and objectBox may be null, which
        // equals, hashCode and the parcel code all allow for.
        Intrinsics.checkNotNullParameter(originUri, "originUri");
        Intrinsics.checkNotNullParameter(maskUri, "maskUri");
        Intrinsics.checkNotNullParameter(rmbgUri, "rmbgUri");
        Intrinsics.checkNotNullParameter(objectUri, "objecturi");
        Intrinsics.checkNotNullParameter(originBox, "originBox");
        this.originUri = originUri;
        this.maskUri = maskUri;
        this.rmbgUri = rmbgUri;
        this.objectUri = objectUri;
        this.model = model;
        this.originBox = originBox;
        this.objectBox = objectBox;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemovingImageData)) {
            return false;
        } else {
            RemovingImageData data = (RemovingImageData)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
            // nullable model and objectBox need no separate null check.
            if (!Intrinsics.areEqual(originUri, data.originUri)) {
                return false;
            } else if (!Intrinsics.areEqual(maskUri, data.maskUri)) {
                return false;
            } else if (!Intrinsics.areEqual(rmbgUri, data.rmbgUri)) {
                return false;
            } else if (!Intrinsics.areEqual(objectUri, data.objectUri)) {
                return false;
            } else if (!Intrinsics.areEqual(model, data.model)) {
                return false;
            } else if (!Intrinsics.areEqual(originBox, data.originBox)) {
                return false;
            } else {
                return Intrinsics.areEqual(objectBox, data.objectBox);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field hash in with a factor of 31, using 0 for a null model or objectBox; if
        // every non-null hash is 1 and both nullable fields are null, the steps give 31, 992,
        // 30783, 954304, 29583424, 917086175 and a final 917086175. Larger hashes wrap around in
        // int arithmetic.
        int result = originUri.hashCode() * 31;
        result = (maskUri.hashCode() + result) * 31;
        result = (rmbgUri.hashCode() + result) * 31;
        result = (objectUri.hashCode() + result) * 31;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        result = (originBox.hashCode() + result) * 31;
        return result + (objectBox != null ? objectBox.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RemovingImageData(originUri=" + this.originUri + ", maskUri=" + this.maskUri + ", rmbgUri=" + this.rmbgUri + ", objecturi=" + this.objectUri + ", model=" + this.model + ", originBox=" + this.originBox + ", objectBox=" + this.objectBox + ")";
    }

    @Override
    public final int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is a contract with createFromParcel: URIs, then model, then the two
        // boxes; moving one line on either side shifts every later field.
        out.writeParcelable((Parcelable) this.originUri, flags);
        out.writeParcelable((Parcelable) this.maskUri, flags);
        out.writeParcelable((Parcelable) this.rmbgUri, flags);
        out.writeParcelable((Parcelable) this.objectUri, flags);
        out.writeString(this.model);
        out.writeParcelable((Parcelable) this.originBox, flags);
        out.writeParcelable((Parcelable) this.objectBox, flags);
    }

    public static final class RemovingImageDataCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel it) {
            Intrinsics.checkNotNullParameter(it, "parcel");
            // Reads in the same order as writeToParcel, using this class's loader for the Uri and
            // Rect objects; a null URI or originBox read back fails the constructor checks.
            return new RemovingImageData(
                    (Uri) it.readParcelable(RemovingImageData.class.getClassLoader()),
                    (Uri) it.readParcelable(RemovingImageData.class.getClassLoader()),
                    (Uri) it.readParcelable(RemovingImageData.class.getClassLoader()),
                    (Uri) it.readParcelable(RemovingImageData.class.getClassLoader()),
                    it.readString(),
                    (Rect) it.readParcelable(RemovingImageData.class.getClassLoader()),
                    (Rect) it.readParcelable(RemovingImageData.class.getClassLoader())
            );
        }

        @Override
        public final Object[] newArray(int size) {
            return new RemovingImageData[size];
        }

    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RemovingImageData> CREATOR = new RemovingImageDataCreator();
}
