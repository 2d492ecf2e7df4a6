/*
 * Navigation directions for the to_crop action, carrying bitmapPath and maskPath as string
 * arguments. getArguments turns the map into a Bundle. equals and hashCode compare the two paths,
 * so directions with equal paths behave alike.
 */
package obvetro;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.valvotec.R;

public final class ToCropArgs implements NavDirections {
   public final HashMap arguments;

   public ToCropArgs(String bitmapPath, String maskPath) {
      // Both keys are always put, even with null values, so containsKey is true for each and
      // getArguments always writes both strings.
      HashMap map = new HashMap();
      this.arguments = map;
      map.put("bitmapPath", bitmapPath);
      map.put("maskPath", maskPath);
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The containsKey checks only skip absent keys. A present key with a null value is written
      // as a null string.
      if (this.arguments.containsKey("bitmapPath")) {
         bundle.putString("bitmapPath", (String)this.arguments.get("bitmapPath"));
      }

      if (this.arguments.containsKey("maskPath")) {
         bundle.putString("maskPath", (String)this.arguments.get("maskPath"));
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.to_crop;
   }

   public final String getBitmapPath() {
      return (String)this.arguments.get("bitmapPath");
   }

   public final String getMaskPath() {
      return (String)this.arguments.get("maskPath");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ToCropArgs.class == other.getClass()) {
         ToCropArgs args = (ToCropArgs)other;
         if (this.arguments.containsKey("bitmapPath") != args.arguments.containsKey("bitmapPath")) {
            return false;
         }

         // Null-safe comparison: two null paths match, while a null and a non-null path do not.
         if (this.getBitmapPath() != null ? !this.getBitmapPath().equals(args.getBitmapPath()) : args.getBitmapPath() != null) {
            return false;
         }

         if (this.arguments.containsKey("maskPath") != args.arguments.containsKey("maskPath")) {
            return false;
         }

         if (this.getMaskPath() != null ? !this.getMaskPath().equals(args.getMaskPath()) : args.getMaskPath() != null) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int bitmapPathHash;
      if (this.getBitmapPath() != null) {
         bitmapPathHash = this.getBitmapPath().hashCode();
      } else {
         bitmapPathHash = 0;
      }

      int maskPathHash;
      if (this.getMaskPath() != null) {
         maskPathHash = this.getMaskPath().hashCode();
      } else {
         maskPathHash = 0;
      }

      // This expands to bitmapPathHash * 961 + 29791 + maskPathHash * 31 plus the constant. With
      // both paths null it is 29791 plus the constant.
      return ((bitmapPathHash + 31) * 31 + maskPathHash) * 31 + 2131362637;
   }

   @Override
   public final String toString() {
      return "ToCrop(actionId=2131362637){bitmapPath=" + this.getBitmapPath() + ", maskPath=" + this.getMaskPath() + "}";
   }
}
