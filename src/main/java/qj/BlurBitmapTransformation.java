/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur, as an
 * h3.BitmapTransformation identified by a key built from the class name and radius. The
 * constructor checks the radius and builds the key. Each blur call creates its own RenderScript
 * objects and destroys them before returning.
 */
package qj;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import h3.BitmapTransformation;

/**
 * A [BitmapTransformation] which blurs bitmap content.
 */
public final class BlurBitmapTransformation implements BitmapTransformation {

    public final Context context;
    public final float radius;

    public final String key;

    public BlurBitmapTransformation(Context context, float radius) {  // hàm khởi tạo
        this.context = context;
        this.radius = radius;

        boolean isRadiusValid;
        // Zero through 25 inclusive, the range ScriptIntrinsicBlur accepts, plus 0 as a no-op.
        isRadiusValid = 0 <= radius && radius <= 25;
        if (!isRadiusValid) {
            throw new IllegalArgumentException("radius must be in [0, 25].");
        }

        // For radius 10 this gives "qj.BlurBitmapTransformation-10.0-1.0", so equal radii yield
        // equal keys.
        key = BlurBitmapTransformation.class.getName() + "-" + radius + "-" + 1.0f;
    }

    @Override
    public Bitmap blur(Bitmap bitmap) {
        // A radius of 0 leaves the bitmap as it is; the blur intrinsic takes only radii above 0.
        if (radius == 0f) {
            return bitmap;
        }
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            // Wraps the bitmap without mipmaps; output copies its type, so it has the same size
            // and format.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four 8-bit channels per pixel, as in ARGB_8888 bitmaps.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setRadius(radius);
            blur.setInput(input);
            blur.forEach(output);
            // The result overwrites the caller's bitmap, and that same object is returned.
            output.copyTo(bitmap); // output lấy ra copy vào bitmap

            return bitmap;
        }  // finally : chạy ko cần biết chi
        finally {
            // Each object is null-checked because creation can throw partway, leaving the later
            // ones unassigned.
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
    }

    @Override
    public String getKey() {
        return key;
    }
}
