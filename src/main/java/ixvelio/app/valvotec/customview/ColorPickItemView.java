/*
 * A card-shaped color-picker item that inflates its layout into itself and only checks that
 * image_view exists, keeping no binding. After the check it applies the same defaults as the
 * swatch card (icon size 40, elevation and corner radius from dimensions) and sets the theme's
 * selectable background as the card foreground for touch feedback. The click listener and icon
 * size are only stored for callers to read back.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import views.ViewFinder;

import ixvelio.app.valvotec.R;

public final class ColorPickItemView extends CardView {
   public float iconSizeDp;
   public OnClickListener clickListener;

   public ColorPickItemView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      LayoutInflater.from(context).inflate(R.layout.ixvelio_color_pick_item_view, this);
      View child = ViewFinder.findChild(R.id.image_view, this);
      int missingId = R.id.image_view;
      if (child != null) {
         this.iconSizeDp = 40.0F;
         this.setCardElevation((float)this.getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
         this.setRadius((float)this.getResources().getDimensionPixelSize(R.dimen.margin_3));
         TypedValue typedValue = new TypedValue();
         // With resolveRefs true, typedValue.resourceId ends up holding the drawable resource
         // behind the theme attribute, which is loaded and drawn over the card content.
         context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
         int resourceId = typedValue.resourceId;
         this.setForeground(ContextCompat.getDrawable(context, resourceId));
      } else {
         String resourceName = this.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public final OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final float getIconSizeDp() {
      return this.iconSizeDp;
   }

   public final void setClickListener(OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setIconSizeDp(float iconSizeDp) {
      this.iconSizeDp = iconSizeDp;
   }
}
