/*
 * Keeps the Context it is given in a public final field for its callers to read.
 */
package background;

import android.content.Context;

/**
 * The device's photos (MediaStore), read by the picker's album list and its paged grid.
 */
public final class ImageRepository {
    public final Context context;

    public ImageRepository(Context context) {
        this.context = context;
    }
}
