/*
 * A dialog button that shows the localized common cancel label and, when pressed, dismisses the
 * dialog it receives.
 */
package app.base.coroutines;

import android.app.Dialog;

import app.clicklisteners.DialogAction;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;

public final class CancelButton implements DialogAction {
    public final BaseActivity host;

    public CancelButton(BaseActivity host) {
        this.host = host;
    }

    @Override
    public final void apply(Dialog dialog) {
        // A null dialog is ignored, so pressing the button does nothing instead of throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final String getLabel() {
        String string = host.getString(R.string.common_cancel);
        // Throws if getString returned null, so callers always get a non-null label.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
