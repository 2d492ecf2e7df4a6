/*
 * Snapshot of the editor state: the bitmaps being edited and their file paths, the crop rectangle,
 * the brush mode, the latest save result with a popup flag, and rmbgUri. Only brushMode is
 * required; every other field may be null or false. New states come from copy$default, which takes
 * replacement values plus a bit mask choosing which fields carry over. Value equality makes two
 * snapshots with equal fields compare alike.
 */
package obvetro;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.data.SaveImageResult;

public final class MainEditorUiModel {
   public final BrushMode brushMode;
   public final Rect cropRect;
   public final Bitmap editingBitmap;
   /**
    * Paths and bitmaps are stored independently, and nothing here keeps a path in step with its
    * bitmap.
    */
   public final String editingBitmapPath;
   public final Bitmap maskBitmap;
   public final String maskBitmapPath;
   public final Uri rmbgUri;
   public final SaveImageResult saveImageResult;
   public final boolean shouldShowSaveImagePopup;

   public MainEditorUiModel() {
      // Delegates with 0, which gives the default model below.
      this(0);
   }

   public MainEditorUiModel(int defaultsMask) {
      // Yields the default state: every reference null, brushMode ERASE and
      // shouldShowSaveImagePopup false.
      this(null, null, null, null, null, BrushMode.ERASE, null, false, null);
   }

   public MainEditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, Uri rmbgUri) {
      // brushMode is the only argument checked for null, and a null value throws before any field
      // is set.
      Intrinsics.checkNotNullParameter(brushMode, "brushMode");
      this.editingBitmap = editingBitmap;
      this.maskBitmap = maskBitmap;
      this.cropRect = cropRect;
      this.editingBitmapPath = editingBitmapPath;
      this.maskBitmapPath = maskBitmapPath;
      this.brushMode = brushMode;
      this.saveImageResult = saveImageResult;
      this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
      this.rmbgUri = rmbgUri;
   }

   // Each set bit of mask keeps the source model's value; the save result and popup flag are otherwise reset.
   public static MainEditorUiModel copy$default(MainEditorUiModel model, Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, Uri rmbgUri, int mask) {
      // The bits map to the nine-argument constructor's parameters in order: 1 editingBitmap, 2
      // maskBitmap, 4 cropRect, 8 editingBitmapPath, 16 maskBitmapPath, 32 brushMode, 64
      // saveImageResult, 128 shouldShowSaveImagePopup, 256 rmbgUri. For example, mask 479, which
      // is 511 minus 32, keeps everything except brushMode, which then comes from the argument.
      if ((mask & 1) != 0) {
         editingBitmap = model.editingBitmap;
      }

      if ((mask & 2) != 0) {
         maskBitmap = model.maskBitmap;
      }

      if ((mask & 4) != 0) {
         cropRect = model.cropRect;
      }

      if ((mask & 8) != 0) {
         editingBitmapPath = model.editingBitmapPath;
      }

      if ((mask & 16) != 0) {
         maskBitmapPath = model.maskBitmapPath;
      }

      if ((mask & 32) != 0) {
         brushMode = model.brushMode;
      }

      // saveImageResult and the popup flag have no replacement parameters, so without their bits
      // they drop to null and false. Mask 479 therefore keeps both, while mask 1 clears both.
      SaveImageResult saveImageResult;
      if ((mask & 64) != 0) {
         saveImageResult = model.saveImageResult;
      } else {
         saveImageResult = null;
      }

      boolean shouldShowSaveImagePopup;
      if ((mask & 128) != 0) {
         shouldShowSaveImagePopup = model.shouldShowSaveImagePopup;
      } else {
         shouldShowSaveImagePopup = false;
      }

      if ((mask & 256) != 0) {
         rmbgUri = model.rmbgUri;
      }

      // getClass() throws NullPointerException for a null model. brushMode is checked again
      // because an unset bit 32 with a null argument would otherwise reach the constructor.
      model.getClass();
      Intrinsics.checkNotNullParameter(brushMode, "brushMode");
      return new MainEditorUiModel(editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode, saveImageResult, shouldShowSaveImagePopup, rmbgUri);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MainEditorUiModel)) {
         return false;
      } else {
         MainEditorUiModel model = (MainEditorUiModel)other;
         // Bitmaps, Rect, strings and the save result are compared with their own equals.
         // brushMode is compared by identity, which suffices for enum constants.
         if (!Intrinsics.areEqual(this.editingBitmap, model.editingBitmap)) {
            return false;
         } else if (!Intrinsics.areEqual(this.maskBitmap, model.maskBitmap)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cropRect, model.cropRect)) {
            return false;
         } else if (!Intrinsics.areEqual(this.editingBitmapPath, model.editingBitmapPath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.maskBitmapPath, model.maskBitmapPath)) {
            return false;
         } else if (this.brushMode != model.brushMode) {
            return false;
         } else if (!Intrinsics.areEqual(this.saveImageResult, model.saveImageResult)) {
            return false;
         } else if (this.shouldShowSaveImagePopup != model.shouldShowSaveImagePopup) {
            return false;
         } else {
            return Intrinsics.areEqual(this.rmbgUri, model.rmbgUri);
         }
      }
   }

   @Override
   public final int hashCode() {
      Bitmap editingBitmap = this.editingBitmap;
      // Null fields hash as 0 and the flag as 1 or 0, folded in field order with multiplier 31.
      // The default model therefore hashes to brushMode.hashCode() * 29791.
      int result = (editingBitmap == null ? 0 : editingBitmap.hashCode()) * 31;
      Bitmap maskBitmap = this.maskBitmap;
      result = (result + (maskBitmap == null ? 0 : maskBitmap.hashCode())) * 31;
      Rect cropRect = this.cropRect;
      result = (result + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
      String editingBitmapPath = this.editingBitmapPath;
      result = (result + (editingBitmapPath == null ? 0 : editingBitmapPath.hashCode())) * 31;
      String maskBitmapPath = this.maskBitmapPath;
      result = (result + (maskBitmapPath == null ? 0 : maskBitmapPath.hashCode())) * 31;
      result = (this.brushMode.hashCode() + result) * 31;
      SaveImageResult saveImageResult = this.saveImageResult;
      result = (result + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31;
      result = (result + (this.shouldShowSaveImagePopup ? 1 : 0)) * 31;
      Uri rmbgUri = this.rmbgUri;
      return result + (rmbgUri != null ? rmbgUri.hashCode() : 0);
   }

   @Override
   public final String toString() {
      Bitmap editingBitmap = this.editingBitmap;
      Bitmap maskBitmap = this.maskBitmap;
      Rect cropRect = this.cropRect;
      String editingBitmapPath = this.editingBitmapPath;
      String maskBitmapPath = this.maskBitmapPath;
      BrushMode brushMode = this.brushMode;
      SaveImageResult saveImageResult = this.saveImageResult;
      return "MainEditorUiModel(editingBitmap=" + editingBitmap + ", maskBitmap=" + maskBitmap + ", cropRect=" + cropRect + ", editingBitmapPath=" + editingBitmapPath + ", maskBitmapPath=" + maskBitmapPath + ", brushMode=" + brushMode + ", saveImageResult=" + saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", rmbgUri=" + this.rmbgUri + ")";
   }
}
