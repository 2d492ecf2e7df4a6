/*
 * Coroutine body that ends the fragment's loading state. It dismisses the hosting BaseActivity's
 * loading dialog if there is one and hides the block view. It has no suspension points, so one
 * invokeSuspend call runs it to completion.
 */
package obvetro;

import android.view.View;

import app.base.coroutines.BaseActivity;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import databinding.RemoveBackgroundBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

@DebugMetadata(
   c = "ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment$hideLoading$1",
   f = "RemoveBackgroundMainEditorFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RemoveBackgroundMainEditorFragment fragment;

   public HideLoadingCoroutine(RemoveBackgroundMainEditorFragment fragment, Continuation<? super HideLoadingCoroutine> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new HideLoadingCoroutine(this.fragment, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a new instance and runs it at once, with Unit as the resumed value.
      return ((HideLoadingCoroutine)(Object)create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed value carries a failure, before any UI is touched.
      kotlin.ResultKt.throwOnFailure(result);
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
      BaseActivity baseActivity;
      // A host that is not a BaseActivity, or a fragment with no activity, skips the dialog step
      // but still hides the block view.
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity)activity;
      } else {
         baseActivity = null;
      }

      if (baseActivity != null) {
         androidx.fragment.app.DialogFragment loadingDialog = baseActivity.getLoadingDialog();
         if (loadingDialog != null) {
            loadingDialog.dismiss();
         }
      }
      RemoveBackgroundBinding binding = fragment.binding;
      // Throws if the fragment's binding is null.
      Intrinsics.checkNotNull(binding);
      View blockView = binding.blockView;
      Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
      blockView.setVisibility(8);
      return Unit.INSTANCE;
   }
}
