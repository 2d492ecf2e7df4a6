/*
 * A callback that logs a Firebase Analytics event recording that the saved-image popup was closed,
 * tagged with the session and image ids; it does nothing else.
 */
package app.base.coroutines;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseClickAction extends Lambda implements Function0 {
    public final String sessionId;
    public final String imageId;

    public CloseClickAction(String sessionId, String imageId) {
        super(0);
        this.sessionId = sessionId;
        this.imageId = imageId;
    }

    @Override
    public final Object invoke() {
        new Bundle();
        Bundle bundle = new Bundle();
        String sId = this.sessionId;
        // Null ids are sent as empty strings, so both keys are always present in the logged event;
        // for example, a null imageId yields image_id "".
        if (sId == null) sId = "";
        bundle.putString("session_id", sId);
        String iId = this.imageId;
        if (iId == null) iId = "";
        bundle.putString("image_id", iId);
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle);
        return Unit.INSTANCE;
    }
}
