/*
 * Passes every touch on the attached view to RemoveBackgroundEditorView.handleTouch with the
 * stored editor view.
 */
package qj;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;

public final class EditorTouchListener implements View.OnTouchListener {
    public final RemoveBackgroundEditorView view;

    public EditorTouchListener(RemoveBackgroundEditorView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RemoveBackgroundEditorView.handleTouch(view, event);
        // Returning false leaves the event unconsumed, so the touched view's own touch handling
        // still runs.
        return false;
    }
}
