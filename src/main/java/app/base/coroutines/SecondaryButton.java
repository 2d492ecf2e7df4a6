/*
 * A dialog button whose label is read from a string resource given by the caller, and whose press
 * only dismisses the dialog, ignoring a null dialog.
 */
package app.base.coroutines;

import android.app.Dialog;

import app.clicklisteners.DialogAction;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryButton implements DialogAction {
    public final BaseActivity host;
    public final int labelRes;

    public SecondaryButton(BaseActivity host, int labelRes) {
        this.host = host;
        this.labelRes = labelRes;
    }

    @Override
    public final void apply(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final String getLabel() {
        // labelRes must name an existing string resource, or getString throws
        // Resources.NotFoundException.
        String string = host.getString(labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(secondaryButton)");
        return string;
    }
}
