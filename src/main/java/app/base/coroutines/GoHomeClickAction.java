package app.base.coroutines;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.w_2;

import analytics.Analytics;
import kotlin.Unit;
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
        Analytics.getInstance().tracker.logEvent(null, "POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle, false);
        BaseActivity activity = this.host;
        // The interstitial coroutine is launched on the host's lifecycle scope before the activity
        // is finished, so it may be cancelled when the host is destroyed.
        w_2.k(activity).h(new GoHomeInterstitialCoroutine(null));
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
