/*
 * Converts dp to pixels by multiplying by the display density; at density 2.0, 8 dp gives 16 px.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The app's own dp to px helper.
 */
public final class r5_2 {
    private r5_2() {
    }

    public static float c(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
