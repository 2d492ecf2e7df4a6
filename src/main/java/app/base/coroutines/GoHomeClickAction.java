package app.base.coroutines;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class GoHomeClickAction extends Lambda implements Function0 {
    public final String sessionId;
    public final String imageId;
    public final BaseActivity host;

    public GoHomeClickAction(String sessionId, String imageId, BaseActivity host) {
        super(0);
        this.sessionId = sessionId;
        this.imageId = imageId;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        new Bundle();
        Bundle bundle = new Bundle();
        String sId = this.sessionId;
        if (sId == null) sId = "";
        bundle.putString("session_id", sId);
        String iId = this.imageId;
        if (iId == null) iId = "";
        bundle.putString("image_id", iId);
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle);
        BaseActivity activity = this.host;
        // The interstitial coroutine is launched on the host's lifecycle scope before the activity
        // is finished, so it may be cancelled when the host is destroyed.
        // Launched in the process scope: finishing this activity below must not cancel the ad.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> GoHomeInterstitialCoroutineKt.goHomeInterstitialCoroutine(cont));
        // Static read of HomeActivity; the value is not used
        int homeInitMarker = HomeActivity.initMarker;
        BaseActivity context = this.host;
        // False means HomeActivity opens without starting the picker.
        Intent intent = new Intent(context, HomeActivity.class).putExtra("KEY_SHOULD_PICK_IMAGE", false);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, HomeActi…nPickImage,\n            )");
        context.startActivity(intent);
        context.finish();
        return Unit.INSTANCE;
    }
}
