/*
 * Navigation directions for the to_edit_background action with one string argument, editFilePath.
 * The argument is exposed as a Bundle and through a getter, and equality is by value over the
 * path.
 */
package obvetro;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.valvotec.R;

public final class ToEditBackgroundArgs implements NavDirections {
   public final HashMap arguments;

   public ToEditBackgroundArgs(String editFilePath) {
      HashMap map = new HashMap();
      this.arguments = map;
      // The key is always put, so getArguments always writes it, with a null value when the path
      // is null.
      map.put("editFilePath", editFilePath);
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("editFilePath")) {
         bundle.putString("editFilePath", (String)this.arguments.get("editFilePath"));
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.to_edit_background;
   }

   public final String getEditFilePath() {
      return (String)this.arguments.get("editFilePath");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ToEditBackgroundArgs.class == other.getClass()) {
         ToEditBackgroundArgs args = (ToEditBackgroundArgs)other;
         // Key presence is compared first. After that, two null paths are equal and a null path
         // never equals a non-null one.
         if (this.arguments.containsKey("editFilePath") != args.arguments.containsKey("editFilePath")) {
            return false;
         } else if (this.getEditFilePath() != null) {
            return this.getEditFilePath().equals(args.getEditFilePath());
         } else {
            return args.getEditFilePath() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int editFilePathHash;
      if (this.getEditFilePath() != null) {
         editFilePathHash = this.getEditFilePath().hashCode();
      } else {
         editFilePathHash = 0;
      }

      // This equals editFilePathHash * 31 + 961 plus the constant, so a null path gives 961 plus
      // the constant.
      return (editFilePathHash + 31) * 31 + 0 + 2131362638;
   }

   @Override
   public final String toString() {
      return "ToEditBackground(actionId=2131362638){editFilePath=" + this.getEditFilePath() + "}";
   }
}
