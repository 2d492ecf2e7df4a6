/*
 * Click handler that ends an error state. It first asks the fragment to handle HideDialogEvent,
 * then passes the stored ShowDialogEvent's event to the fragment's handleEvent. The result given
 * to the constructor must be a ShowDialogEvent.
 */
package ixvelio.app.valvotec.screen.home.service;

import android.view.View;

import events.ProcessResult;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/** The editor's Retry button after an error: clears the error overlay and hands the result's event to the fragment. */
public final class RetryClickListener implements View.OnClickListener {
    public final RemoveBackgroundMainEditorFragment fragment;
    public final ProcessResult result;

    public RetryClickListener(RemoveBackgroundMainEditorFragment fragment, int kind, ProcessResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        RemoveBackgroundMainEditorFragment.handleProcessResult(fragment, ProcessResult.HideDialogEvent.INSTANCE);
        // Any other ProcessResult throws ClassCastException here, after the hide has already been
        // handled.
        fragment.handleEvent(((ProcessResult.ShowDialogEvent) result).event);
    }
}
