/*
 * A callback for the saved-image popup's new-image choice. It logs a Firebase Analytics event with
 * the session and image ids, then opens HomeActivity with KEY_SHOULD_PICK_IMAGE set to true and
 * finishes the host activity. The logging, the launch and the finish always run in that order on
 * each invoke.
 */
package app.base.coroutines;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class NewImageClickAction extends Lambda implements Function0 {
    public final String sessionId;
    public final String imageId;
    public final BaseActivity host;

    public NewImageClickAction(String sessionId, String imageId, BaseActivity host) {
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
        // Null ids become empty strings so both keys are always in the event; for example, a null
        // sessionId is logged as session_id "".
        if (sId == null) sId = "";
        bundle.putString("session_id", sId);
        String iId = this.imageId;
        if (iId == null) iId = "";
        bundle.putString("image_id", iId);
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", bundle);
        // Static read of HomeActivity; the value is not used
        int homeInitMarker = HomeActivity.initMarker;
        BaseActivity context = this.host;
        // A null host throws NullPointerException naming "context" here, after the analytics event
        // has already been logged and before any activity is started.
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, HomeActivity.class).putExtra("KEY_SHOULD_PICK_IMAGE", true);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, HomeActi…nPickImage,\n            )");
        context.startActivity(intent);
        // finish runs after startActivity, so the host leaves the back stack and pressing back
        // from HomeActivity does not return to it.
        context.finish();
        return Unit.INSTANCE;
    }
}
