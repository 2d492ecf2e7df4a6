/*
 * A PointF used as a direction vector. a_2.a subtracts the two atan2 angles and wraps the result
 * once into -180 to 180, e.g. from 170° to -170° gives 20, not -340.
 */
package ui;

import android.graphics.PointF;

/**
 * A 2D vector (the span between two pointers).
 */
public final class g_2 extends PointF {

    public static final class a_2 {
        /**
         * Angle in degrees from the first vector to the second, within -180 to 180.
         */
        public static float a(g_2 from, g_2 to) {
            double degrees = Math.toDegrees(Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x));
            if (degrees > 180) {
                degrees -= 360;
            } else if (degrees < -180) {
                degrees += 360;
            }
            return (float) degrees;
        }
    }
}
