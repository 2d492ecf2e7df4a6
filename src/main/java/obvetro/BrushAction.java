/*
 * Value holder for one brush stroke: its mode, the shapes drawn and the brush size. Equality is by
 * value, so two strokes with equal fields compare and hash alike.
 */
package obvetro;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrushAction {
   public final BrushMode brushMode;
   public final float brushSize;
   public final List<BrushShape> paths;

   public BrushAction(BrushMode brushMode, ArrayList paths, float brushSize) {
      // Only brushMode is null-checked. The paths list is kept as the same reference it was given,
      // and hashCode dereferences it.
      Intrinsics.checkNotNullParameter(brushMode, "brushMode");
      this.brushMode = brushMode;
      this.paths = paths;
      this.brushSize = brushSize;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrushAction)) {
         return false;
      } else {
         BrushAction action = (BrushAction)other;
         if (this.brushMode != action.brushMode) {
            return false;
         } else if (!Intrinsics.areEqual(this.paths, action.paths)) {
            return false;
         } else {
            // Float.compare treats two NaN sizes as equal and treats 0.0 and -0.0 as different,
            // unlike ==.
            return Float.compare(this.brushSize, action.brushSize) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int modeHash = this.brushMode.hashCode();
      // The hash is (modeHash * 31 + pathsHash) * 31 + sizeHash.
      return Float.hashCode(this.brushSize) + (modeHash * 31 + this.paths.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      return "BrushAction(brushMode=" + this.brushMode + ", paths=" + this.paths + ", brushSize=" + this.brushSize + ")";
   }
}
