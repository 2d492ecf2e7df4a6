/*
 * Suspend body launched from the activity's lifecycle scope when the banner ad loads; it makes the
 * activity's ad view visible and does no other work.
 */
package app.picker;

import android.view.View;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import kotlin.Unit;

import databinding.ImagePickerBinding;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$setupBannerAds$1$onAdLoaded$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;

    // A null continuation marks the template instance handed to launch; create builds the copy
    // that actually runs.
    public ShowAdCoroutine(ImagePickerActivity imagePickerActivity, Continuation<? super ShowAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowAdCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the running instance for the given scope and runs its body at once with a Unit
        // input.
        return ((ShowAdCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ImagePickerBinding imagePickerBinding = this.activity.binding;
        // Fails with an exception if the activity's binding is null when the coroutine runs.
        Intrinsics.checkNotNull(imagePickerBinding);
        View adView = imagePickerBinding.adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        // 0 is View.VISIBLE, which undoes the GONE set by HideAdCoroutine when an earlier load
        // failed.
        adView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
