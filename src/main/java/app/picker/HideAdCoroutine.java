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

@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$setupBannerAds$1$onAdLoadFailed$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class HideAdCoroutine extends SuspendLambda implements TwoArgFunction {
    public final ImagePickerActivity activity;

    public HideAdCoroutine(ImagePickerActivity imagePickerActivity, Continuation<? super HideAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideAdCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideAdCoroutine) (Object) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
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
        // 8 is View.GONE, so the failed ad takes up no layout space.
        adView.setVisibility(8);
        return Unit.a;
    }
}
