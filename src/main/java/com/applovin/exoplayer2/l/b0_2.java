/*
 * Stateless static lookup, safe to call from anywhere, returning a colour resource id for a snack
 * type.
 */
package com.applovin.exoplayer2.l;

import ixvelio.app.valvotec.R;

/**
 * The app's own snack type to background colour resource: 1 success, 2 warning, else info.
 */
public final class b0_2 {
    private b0_2() {
    }

    public static int a(int type) {
        if (type == 1) {
            return R.color.snack_success;
        }
        if (type == 2) {
            return R.color.snack_warning;
        }
        // Any other value, including 0 or a negative, falls through to info.
        return R.color.snack_info;
    }
}
