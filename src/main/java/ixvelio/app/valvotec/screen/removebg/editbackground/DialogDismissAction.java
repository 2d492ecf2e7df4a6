/*
 * Takes a possibly null Dialog, dismisses it if present, and then asks the fragment's view model
 * to retry when the stored event is an EditBackgroundViewModel.DialogEvent.Retry; any other event
 * only dismisses.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.app.Dialog;

import events.EditorEvent;
import events.ProcessResult;

public final class DialogDismissAction extends ig.l_2 implements hg.l_2 {
    public final ProcessResult dialogEvent;
    public final EditBackgroundFragment fragment;

    public DialogDismissAction(EditBackgroundFragment fragment, ProcessResult processResult) {
        super(1);
        this.fragment = fragment;
        this.dialogEvent = processResult;
    }

    @Override
    public final Object invoke(Object dialog) {
        Dialog dialog2 = (Dialog) dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        // dialogEvent is cast to ProcessResult.ShowDialogEvent, so this action must be built with
        // that subtype or the cast throws ClassCastException.
        EditorEvent event = ((ProcessResult.ShowDialogEvent) this.dialogEvent).event;
        int defaultRequestCode = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
        EditBackgroundFragment fragment = this.fragment;
        if (event instanceof EditBackgroundViewModel.DialogEvent.Retry) {
            fragment.getViewModel().retry();
        }
        return vf.l_2.a;
    }
}
