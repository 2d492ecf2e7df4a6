package app.picker;

import android.view.View;

import continuations.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.TwoArgFunction;

import jvminternal.Intrinsics;

import kotlinx.coroutines.e0_2;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import app.error.Unit;

import databinding.ImagePickerBinding;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$setupBannerAds$1$onAdLoaded$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowAdCoroutine extends SuspendLambda implements TwoArgFunction {
    public final ImagePickerActivity activity;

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
        return ((ShowAdCoroutine) (Object) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before touching any view.
        com.google.android.gms.internal.ads.e_2.m(obj);
        ImagePickerBinding imagePickerBinding = this.activity.binding;
        // Throws if the binding has already been cleared, so this must only run while the views
        // exist.
        Intrinsics.c(imagePickerBinding);
        View adView = imagePickerBinding.adView;
        Intrinsics.e(adView, "binding.adView");
        // 0 is View.VISIBLE, showing the banner once an ad has loaded.
        adView.setVisibility(0);
        return Unit.a;
    }
}
