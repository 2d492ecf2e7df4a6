/*
 * A promotional banner that inflates its layout into itself, checks that six child views exist,
 * and then binds only the bottom container, body text and sale badge. If any check fails, the
 * constructor throws naming that id. setDiscount then drives what is shown: the sale badge with
 * the percentage and the body text are switched between visible and gone depending on the percent
 * value, so the banner shows either a discount or the plain body.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.valvotec.R;

import databinding.UnlockProBannerBinding;

public final class UnlockProBannerView extends ConstraintLayout {
   public final UnlockProBannerBinding binding;

   public UnlockProBannerView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this);
      View child = ViewBindings.findChildViewById(this, R.id.bottom_view);
      int missingId = R.id.bottom_view;
      if (child != null) {
         FrameLayout bottom = (FrameLayout) child;
         child = ViewBindings.findChildViewById(this, R.id.ivIcon);
         missingId = R.id.ivIcon;
         // ivIcon, ivUnlockProBanner and tvTitle are only checked for presence and are not kept,
         // yet a layout lacking them still makes the constructor throw.
         if (child != null) {
            child = ViewBindings.findChildViewById(this, R.id.ivUnlockProBanner);
            missingId = R.id.ivUnlockProBanner;
            if (child != null) {
               child = ViewBindings.findChildViewById(this, R.id.tvBody);
               missingId = R.id.tvBody;
               if (child != null) {
                  TextView body = (TextView) child;
                  child = ViewBindings.findChildViewById(this, R.id.tvSale);
                  missingId = R.id.tvSale;
                  if (child != null) {
                     TextView sale = (TextView) child;
                     child = ViewBindings.findChildViewById(this, R.id.tvTitle);
                     missingId = R.id.tvTitle;
                     if (child != null) {
                        this.binding = new UnlockProBannerBinding(this, bottom, body, sale);
                        return;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the id named is the first one missing in check
      // order.
      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void setDiscount(int percent) {
      UnlockProBannerBinding binding = this.binding;
      TextView sale = binding.tvSale;
      Intrinsics.checkNotNullExpressionValue(sale, "setDiscount$lambda$0");
      int visibility;
      // 0 and 8 are View.VISIBLE and View.GONE; the badge shows only for a strictly positive
      // percent.
      if (percent > 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      sale.setVisibility(visibility);
      // The text is formatted even when the badge is hidden, e.g. percent 30 fills the string's
      // placeholder with 30.
      sale.setText(sale.getResources().getString(R.string.premium_plan_badge_sale_up_to, new Object[]{percent}));
      View body = binding.tvBody;
      Intrinsics.checkNotNullExpressionValue(body, "binding.tvBody");
      // The body text is only shown when there is no discount.
      View shownBody;
      // The two tests differ for negative input: percent 30 gives badge visible and body gone, 0
      // gives badge gone and body visible, and -5 fails both tests so both are gone.
      if (percent != 0) {
         shownBody = null;
      } else {
         shownBody = body;
      }

      // Starts at VISIBLE and switches to GONE when shownBody was left null.
      visibility = 0;
      if (shownBody == null) {
         visibility = 8;
      }

      body.setVisibility(visibility);
   }
}
