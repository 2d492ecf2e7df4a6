/*
 * A back-press callback that is enabled from construction (super(true)) and hands every back press
 * it receives to the fragment's handleBackPressed instead of the default back behavior.
 */
package obvetro;

import androidx.activity.OnBackPressedCallback;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class EditorBackPressedCallback extends OnBackPressedCallback {
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorBackPressedCallback(RemoveBackgroundMainEditorFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
        this.fragment.handleBackPressed();
    }
}
