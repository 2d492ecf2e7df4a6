/*
 * A message bar view that inflates its layout as a separate child, checks that the icon, message
 * text, close button and card root exist, and keeps them in a binding. If any is absent, the
 * constructor throws naming the missing id. The setters then restyle the inflated layout: a
 * background color and an icon given as resource ids, the message text, and a close action that
 * runs a supplied function when the close button is clicked.
 */
package ixvelio.app.valvotec.customview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

import kotlin.Unit;

import databinding.SnackMessageBinding;

import kotlin.jvm.functions.Function0;

public final class SnackMessageView extends LinearLayout {
   public final SnackMessageBinding binding;

   public SnackMessageView(FragmentActivity context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      // With attachToRoot false, inflate returns the layout's own root rather than this view,
      // which is why the lookups and the FrameLayout cast work on it; addView then attaches it.
      View view = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
      this.addView(view);
      // Lookups search only the inflated subtree, one id at a time, with missingId tracking the id
      // under test.
      View child = view.findViewById(R.id.tsbIcon);
      int missingId = R.id.tsbIcon;
      if (child != null) {
         AppCompatImageView ivIcon = (AppCompatImageView) child;
         child = view.findViewById(R.id.tsbMessage);
         missingId = R.id.tsbMessage;
         if (child != null) {
            TextView message = (TextView) child;
            child = view.findViewById(R.id.tsbPrimaryAction);
            missingId = R.id.tsbPrimaryAction;
            if (child != null) {
               AppCompatImageButton primaryAction = (AppCompatImageButton) child;
               child = view.findViewById(R.id.tsbRoot);
               missingId = R.id.tsbRoot;
               if (child != null) {
                  CardView root = (CardView) child;
                  this.binding = new SnackMessageBinding((FrameLayout) view, ivIcon, message, primaryAction, root);
                  return;
               }
            }
         }
      }

      // Names the first required id that was not found; every complete path returns before this.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void setColor(int color) {
      SnackMessageBinding binding = this.binding;
      // color is a color resource id, not an ARGB value; it is resolved against this view's
      // context before being applied to the card.
      binding.tsbRoot.setCardBackgroundColor(ContextCompat.getColor(this.getContext(), color));
   }

   public final void setIcon(int icon) {
      this.binding.tsbIcon.setImageResource(icon);
   }

   public final void setMessage(CharSequence message) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.binding.tsbMessage.setText(message);
   }

   public final void setOnClosePressedListener(Function0<Unit> onClose) {
      Intrinsics.checkNotNullParameter(onClose, "onClose");
      // Action 0 of ActionClickListener invokes onClose on click; each call replaces the button's
      // previous listener.
      this.binding.tsbPrimaryAction.setOnClickListener(new ActionClickListener(onClose, 0));
   }
}
