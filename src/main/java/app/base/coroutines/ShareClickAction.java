/*
 * A callback for the saved-image popup's share choice. It logs a Firebase Analytics event with the
 * session and image ids. Then, when the stored save result has a saved uri, it opens the system
 * chooser with an ACTION_SEND intent carrying that image.
 */
package app.base.coroutines;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.data.SaveImageResult;

public final class ShareClickAction extends Lambda implements Function0 {
    public final String sessionId;
    public final String imageId;
    public final BaseActivity host;
    public final SaveImageResult result;

    public ShareClickAction(String sessionId, String imageId, BaseActivity host, SaveImageResult result) {
        super(0);
        this.sessionId = sessionId;
        this.imageId = imageId;
        this.host = host;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        new Bundle();
        Bundle bundle = new Bundle();
        String sId = this.sessionId;
        // Null ids are logged as empty strings so the event always has both keys.
        if (sId == null) sId = "";
        bundle.putString("session_id", sId);
        String iId = this.imageId;
        if (iId == null) iId = "";
        bundle.putString("image_id", iId);
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle);
        // shareUri stays null if there is no result or if the result has no saved uri; in either
        // case no chooser opens, but the event has still been logged.
        Uri shareUri = null;
        SaveImageResult result = this.result;
        if (result != null) {
            shareUri = result.getSavedUri();
        }
        BaseActivity activity = this.host;
        // A null host throws NullPointerException here, after logging and before any intent is
        // built.
        activity.getClass();
        if (shareUri != null) {
            Intent share = new Intent();
            share.setAction("android.intent.action.SEND");
            share.putExtra("android.intent.extra.STREAM", shareUri);
            share.setType("image/*");
            activity.startActivity(Intent.createChooser(share, null));
        }
        return Unit.INSTANCE;
    }
}
