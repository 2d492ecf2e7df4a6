/*
 * A dialog button labelled with the force-update text that opens the stored url through the host
 * activity with an ACTION_VIEW intent.
 */
package app.base.coroutines;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.clicklisteners.DialogAction;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;

public final class ForceUpdateButton implements DialogAction {
    public final BaseActivity host;
    public final String url;

    public ForceUpdateButton(BaseActivity host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public final void apply(Dialog dialog) {
        // apply never dismisses the dialog. Uri.parse does not validate the url, and if no app can
        // handle the intent, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        this.host.startActivity(intent);
    }

    @Override
    public final String getLabel() {
        String string = host.getString(R.string.popup_force_update_btn_update);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_force_update_btn_update)");
        return string;
    }
}
