/*
 * A configurable dialog button. Its label comes from a string resource, and actionType chooses
 * what a press does: call the onAction callback, finish the host activity, or dismiss the dialog.
 */
package app.base.coroutines;

import android.app.Dialog;

import app.clicklisteners.DialogAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryButton implements DialogAction {
    public final BaseActivity host;
    /**
     * A string resource id; getString throws Resources.NotFoundException if it does not exist.
     */
    public final int labelRes;
    public final int actionType;
    public final Function1<Dialog, Unit> onAction;

    public PrimaryButton(BaseActivity host, int labelRes, int actionType,
                         Function1 onAction) {
        this.host = host;
        this.labelRes = labelRes;
        this.actionType = actionType;
        this.onAction = onAction;
    }

    // Types 1 and 2 run the callback, 3 finishes the activity, any other type just dismisses.
    @Override
    public final void apply(Dialog dialog) {
        int type = actionType;
        if (type == 2
                || type == 1) {
            // For types 1 and 2 this class does not dismiss the dialog, so closing it is up to
            // onAction; with a null onAction the press does nothing.
            if (onAction != null) {
                onAction.invoke(dialog);
            }
        } else if (type == 3) {
            // Type 3 finishes the host without dismissing the dialog itself.
            host.finish();
        } else {
            // The fallback covers every other value; for example, actionType 0 or 4 lands here and
            // only dismisses.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final String getLabel() {
        String string = host.getString(labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(primaryButton)");
        return string;
    }
}
