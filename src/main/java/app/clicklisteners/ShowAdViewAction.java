/*
 * A one-step coroutine body that makes the saved-popup dialog's ad view visible; BannerAdListener
 * launches it once a banner has loaded.
 */
package app.clicklisteners;

import android.view.View;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ixvelio.app.valvotec.dialog.SaveImageDialogFragment$setupBannerAds$1$onAdLoaded$1", f = "SaveImageDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowAdViewAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedPopupDialog fragment;

    // create makes a copy with the same fragment.
    public ShowAdViewAction(SavedPopupDialog fragment, Continuation<? super ShowAdViewAction> dVar) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, (Continuation) dVar);
        this.fragment = fragment;
    }

    // Builds a fresh instance bound to the given continuation and ignores the scope argument.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new ShowAdViewAction(
         fragment,
        (Continuation)dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke goes through create, so each launch runs on its own instance and finishes
        // in one step, returning Unit.
        return ((ShowAdViewAction) (Object) create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        int FLAG_NONE = SavedPopupDialog.FLAG_NONE;

        View adView = fragment.getBinding().adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        // 0 is View.VISIBLE, so the banner shows again after an earlier hide.
        adView.setVisibility(0);

        return Unit.INSTANCE;
    }
}
