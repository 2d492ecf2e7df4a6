/*
 * Holds undo and redo history as two stacks of Params snapshots. Each snapshot bundles its own
 * brush-action undo and redo stacks with the editing and mask file paths and the crop rectangle.
 * The stacks give last-in, first-out order, and this class adds no push or pop logic of its own.
 */
package obvetro;

import android.graphics.Rect;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class UndoRedoState {
   /**
    * Both stacks start empty and are final, so the same instances last as long as the state
    * object.
    */
   public final Stack<Params> undoBrushActionStack = new Stack<>();
   public final Stack<Params> redoBrushActionStack = new Stack<>();

   public static final class Params {
      public final Stack<BrushAction> undoBrushActionStack;
      public final Stack<BrushAction> redoBrushActionStack;
      public final String editingBitmapPath;
      public final String maskBitmapPath;
      public final Rect cropRect;

      /**
       * The inner stacks are stored by reference, so later changes to them show through this
       * snapshot.
       */
      public Params(Stack<BrushAction> undoBrushActionStack, Stack<BrushAction> redoBrushActionStack, String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
         this.undoBrushActionStack = undoBrushActionStack;
         this.redoBrushActionStack = redoBrushActionStack;
         this.editingBitmapPath = editingBitmapPath;
         this.maskBitmapPath = maskBitmapPath;
         this.cropRect = cropRect;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof UndoRedoState.Params)) {
            return false;
         } else {
            UndoRedoState.Params params = (UndoRedoState.Params)other;
            // Stacks are compared with List equality, element by element in order, using
            // BrushAction.equals.
            if (!Intrinsics.areEqual(this.undoBrushActionStack, params.undoBrushActionStack)) {
               return false;
            } else if (!Intrinsics.areEqual(this.redoBrushActionStack, params.redoBrushActionStack)) {
               return false;
            } else if (!Intrinsics.areEqual(this.editingBitmapPath, params.editingBitmapPath)) {
               return false;
            } else if (!Intrinsics.areEqual(this.maskBitmapPath, params.maskBitmapPath)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.cropRect, params.cropRect);
            }
         }
      }

      @Override
      public final int hashCode() {
         int result = this.undoBrushActionStack.hashCode() * 31;
         result = (this.redoBrushActionStack.hashCode() + result) * 31;
         // Both paths are hashed without a null check, so hashing needs them non-null. Only
         // cropRect may be null, and it hashes as 0.
         result = (this.editingBitmapPath.hashCode() + result) * 31;
         result = (this.maskBitmapPath.hashCode() + result) * 31;
         Rect cropRect = this.cropRect;
         int cropRectHash;
         if (cropRect == null) {
            cropRectHash = 0;
         } else {
            cropRectHash = cropRect.hashCode();
         }

         return result + cropRectHash;
      }

      @Override
      public final String toString() {
         return "Params(undoBrushActionStack=" + this.undoBrushActionStack + ", redoBrushActionStack=" + this.redoBrushActionStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ")";
      }
   }
}
