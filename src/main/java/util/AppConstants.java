/*
 * Uses the system resources' density and rounds to nearest, e.g. 10 dp at density 2.75 gives 28
 * px.
 */
package util;

import android.content.res.Resources;

/**
 * Display helpers.
 */
public final class AppConstants {
    private AppConstants() {
    }

    /** dp to whole pixels with the display density. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
