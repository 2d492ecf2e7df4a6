package ixvelio.app.valvotec.customview;

import com.google.android.gms.common.api.internal.t0_2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * No-argument callback that clears the owner's dialogs and then calls a() on its result dialog, if
 * it has one.
 */
public final class DismissAction extends Lambda implements Function0 {
   public final DismissOwner owner;

   public DismissAction(DismissOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      DismissOwner owner = this.owner;
      owner.dismissDialogs();
      t0_2 resultDialog = owner.resultDialog;
      // resultDialog may be null, in which case only dismissDialogs runs.
      if (resultDialog != null) {
         resultDialog.a();
      }

      return Unit.INSTANCE;
   }
}
