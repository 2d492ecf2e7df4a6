/*
 * Handles brush-mode tab changes in the remove-background editor. The selected tab's position
 * picks a BrushMode, which is written into the view model's uiState. The two mode buttons are then
 * marked selected to match, and unselect and reselect events are ignored.
 */
package obvetro;

import com.google.android.material.tabs.TabLayout;

import databinding.RemoveBackgroundBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BrushModeTabListener implements TabLayout.OnTabSelectedListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushModeTabListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        if (tab != null) {
            int position = tab.getPosition();
            int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
            RemoveBackgroundViewModel editorViewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
            // The tab order must match the order in which BrushMode declares its constants:
            // position 1 maps to the second constant, and a position past the last constant throws
            // ArrayIndexOutOfBoundsException.
            BrushMode brushMode = BrushMode.values()[position];
            editorViewModel.getClass();
            Intrinsics.checkNotNullParameter(brushMode, "brushMode");
            MutableStateFlow stateFlow;
            Object value;
            // Atomically replace the brush mode in the current UI state
            do {
                stateFlow = editorViewModel.uiState;
            } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MainEditorUiModel.copy$default((MainEditorUiModel) value, null, null, null, null, null, brushMode, null, 479)));
        }
        // binding must be non-null, so this listener can only run while the fragment's view
        // exists. A null tab leaves both buttons unselected.
        RemoveBackgroundBinding removeBackgroundBinding = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(removeBackgroundBinding);
        removeBackgroundBinding.secondModeButton.setSelected(tab != null && tab.getPosition() == 1);
        RemoveBackgroundBinding removeBackgroundBinding2 = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(removeBackgroundBinding2);
        removeBackgroundBinding2.firstModeButton.setSelected(tab != null && tab.getPosition() == 0);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
