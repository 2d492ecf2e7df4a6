/*
 * Runs a callback once, on the first global layout pass after which the view has both a positive
 * measured width and a positive measured height, and passes it the view.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ixvelio.app.valvotec.customview.GlobalLayoutAction;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Function1<Object, Unit> callback;
   public final View view;

   public GlobalLayoutCallback(@NotNull ViewGroup view, @NotNull GlobalLayoutAction callback) {
      this.view = view;
      this.callback = (Function1<Object, Unit>) (Function1) callback;
   }

   @Override
   public final void onGlobalLayout() {
      View view = this.view;
      // Passes where either dimension is still zero are ignored. The listener is removed before
      // the callback runs, so later layouts never call it again.
      if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
         view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         this.callback.invoke(view);
      }

   }
}
