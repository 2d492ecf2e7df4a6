/*
 * A card-shaped color swatch that inflates its layout into itself, requires an image view and two
 * selection-background views, and wraps them in a binding. The constructor fails fast with a
 * NullPointerException naming the first required view it cannot find. Besides the binding, the
 * view holds plain state set from outside: an icon size that defaults to 40, a selected flag, a
 * click listener and a color string that must be set before it is read.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import views.ViewFinder;

import ixvelio.app.valvotec.R;

import databinding.SnapEditColorItemBinding;

public final class ColorItemView extends CardView {
   public final SnapEditColorItemBinding binding;
   public float iconSizeDp;
   public boolean itemSelected;
   public OnClickListener clickListener;
   public String color;

   public ColorItemView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      LayoutInflater.from(context).inflate(R.layout.snap_edit_color_item_view, this);
      View child = ViewFinder.findChild(R.id.image_view, this);
      // missingId is moved to each id just before its check, so if image_view is found but
      // selected_bg1 is not, the exception names selected_bg1.
      int missingId = R.id.image_view;
      if (child != null) {
         ShapeableImageView imageView = (ShapeableImageView) child;
         child = ViewFinder.findChild(R.id.selected_bg1, this);
         missingId = R.id.selected_bg1;
         if (child != null) {
            View selectedBg1 = child;
            child = ViewFinder.findChild(R.id.selected_bg2, this);
            missingId = R.id.selected_bg2;
            if (child != null) {
               View selectedBg2 = child;
               this.binding = new SnapEditColorItemBinding(this, imageView, selectedBg1, selectedBg2);
               this.iconSizeDp = 40.0F;
               // Dimension resources come back as whole pixel ints and are cast to float for the
               // card's elevation and corner radius.
               this.setCardElevation((float)this.getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
               this.setRadius((float)this.getResources().getDimensionPixelSize(R.dimen.margin_3));
               return;
            }
         }
      }

      // Reached only when a lookup returned null, because the complete path returns right after
      // building the binding.
      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final String getColor() {
      String color = this.color;
      if (color != null) {
         return color;
      } else {
         // Reading color before setColor throws here, as with an uninitialised Kotlin lateinit
         // property; the return below only satisfies the compiler.
         Intrinsics.throwUninitializedPropertyAccessException("color");
         return null;
      }
   }

   public final float getIconSizeDp() {
      return this.iconSizeDp;
   }

   public final void setClickListener(OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setColor(String color) {
      // Null is rejected, so once setColor has succeeded getColor can no longer throw.
      Intrinsics.checkNotNullParameter(color, "<set-?>");
      this.color = color;
   }

   public final void setIconSizeDp(float iconSizeDp) {
      this.iconSizeDp = iconSizeDp;
   }

   public final void setItemSelected(boolean itemSelected) {
      this.itemSelected = itemSelected;
   }
}
