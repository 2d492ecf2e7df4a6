/*
 * Closed set of brush shapes: a Line between two points and a Point with a radius. Each is a float
 * value type whose equality compares every coordinate with Float.compare. Each hash mixes the
 * coordinates with the multiplier 31.
 */
package obvetro;

public abstract class BrushShape {
   /**
    * A straight segment from (startX, startY) to (endX, endY). Swapping the endpoints gives an
    * unequal line.
    */
   public static final class Line extends BrushShape {
      public final float startX;
      public final float startY;
      public final float endX;
      public final float endY;

      public Line(float startX, float startY, float endX, float endY) {
         this.startX = startX;
         this.startY = startY;
         this.endX = endX;
         this.endY = endY;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BrushShape.Line)) {
            return false;
         } else {
            BrushShape.Line line = (BrushShape.Line)other;
            // Float.compare makes NaN equal to NaN and separates 0.0 from -0.0, so coordinates
            // that differ only in the sign of zero yield unequal shapes.
            if (Float.compare(this.startX, line.startX) != 0) {
               return false;
            } else if (Float.compare(this.startY, line.startY) != 0) {
               return false;
            } else if (Float.compare(this.endX, line.endX) != 0) {
               return false;
            } else {
               return Float.compare(this.endY, line.endY) == 0;
            }
         }
      }

      @Override
      public final int hashCode() {
         // The hash is ((h(startX) * 31 + h(startY)) * 31 + h(endX)) * 31 + h(endY), with h =
         // Float.hashCode. For example, Line(0, 0, 0, 1) hashes to h(1f) = 1065353216, since h(0f)
         // is 0.
         int result = Float.hashCode(this.startX) * 31;
         result = (Float.hashCode(this.startY) + result) * 31;
         result = (Float.hashCode(this.endX) + result) * 31;
         return Float.hashCode(this.endY) + result;
      }

      @Override
      public final String toString() {
         return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ")";
      }
   }

   /**
    * A single dab centred on (startX, startY) with the given radius.
    */
   public static final class Point extends BrushShape {
      public final float startX;
      public final float startY;
      public final float radius;

      public Point(float startX, float startY, float radius) {
         this.startX = startX;
         this.startY = startY;
         this.radius = radius;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BrushShape.Point)) {
            return false;
         } else {
            BrushShape.Point point = (BrushShape.Point)other;
            if (Float.compare(this.startX, point.startX) != 0) {
               return false;
            } else if (Float.compare(this.startY, point.startY) != 0) {
               return false;
            } else {
               return Float.compare(this.radius, point.radius) == 0;
            }
         }
      }

      @Override
      public final int hashCode() {
         // Same scheme over three fields. For example, Point(0, 0, 1) also hashes to 1065353216,
         // the same as Line(0, 0, 0, 1), and only equals tells the two apart.
         int result = Float.hashCode(this.startX) * 31;
         result = (Float.hashCode(this.startY) + result) * 31;
         return Float.hashCode(this.radius) + result;
      }

      @Override
      public final String toString() {
         return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ")";
      }
   }
}
