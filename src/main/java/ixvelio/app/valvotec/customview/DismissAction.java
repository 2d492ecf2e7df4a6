/*
 * Zero-argument function that dismisses its SnackBar owner and then runs the owner's dismiss
 * callback when one is set, returning Unit.
 */
package ixvelio.app.valvotec.customview;

import com.google.android.gms.common.api.internal.t0_2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
   public final SnackBar owner;

   public DismissAction(SnackBar owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Unit invoke() {
      SnackBar owner = this.owner;
      owner.dismiss();
      // The callback is read after dismiss(), so it runs after dismissal; when it is null nothing
      // more happens.
      t0_2 resultDialog = owner.getDismissCallback();
      if (resultDialog != null) {
         resultDialog.invoke();
      }

      return Unit.INSTANCE;
   }
}
