/*
 * Three crop ratio kinds share this base. FixedRatio carries a width and a height and compares by
 * value. FreeRatio and OriginalRatio each keep one shared object, published under both INSTANCE
 * and instance.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

/**
 * Crop ratio choice: a free frame, the image's original proportions, or a fixed width:height pair.
 */
public abstract class Ratio {

    /**
     * Width and height are kept as given and not reduced, so 2:4 and 1:2 are not equal.
     */
    public static final class FixedRatio extends Ratio {

        public final int aspectRatioX;

        public final int aspectRatioY;

        /**
         * The values are not checked, so zero or negative sides are stored as given.
         */
        public FixedRatio(int i, int i2) {
            this.aspectRatioX = i;
            this.aspectRatioY = i2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FixedRatio)) {
                return false;
            }
            FixedRatio fixedRatio = (FixedRatio) obj;
            return this.aspectRatioX == fixedRatio.aspectRatioX && this.aspectRatioY == fixedRatio.aspectRatioY;
        }

        public final int hashCode() {
            // Computed as 31 * x + y from the same two fields equals compares. For example, 16:9
            // hashes to 16 * 31 + 9 = 505.
            return Integer.hashCode(this.aspectRatioY) + (Integer.hashCode(this.aspectRatioX) * 31);
        }

        public final String toString() {
            return "FixedRatio(aspectRatioX=" + this.aspectRatioX + ", aspectRatioY=" + this.aspectRatioY + ')';
        }
    }

    /**
     * FreeRatio and OriginalRatio are singletons without equals, so they are compared by identity.
     */
    public static final class FreeRatio extends Ratio {
        public static final FreeRatio INSTANCE = new FreeRatio();

        /**
         * A second name for the same object, so INSTANCE == instance holds.
         */
        public static final FreeRatio instance = INSTANCE;
    }

    public static final class OriginalRatio extends Ratio {
        public static final OriginalRatio INSTANCE = new OriginalRatio();

        public static final OriginalRatio instance = INSTANCE;
    }
}
