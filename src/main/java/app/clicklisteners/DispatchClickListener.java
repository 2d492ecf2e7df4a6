package app.clicklisteners;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundType;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundViewModel;
PENDING(editbg) */
import ixvelio.app.valvotec.screen.setting.SettingActivity;
import androidx.viewbinding.ViewBindings;

/**
 * One click listener that routes by a type tag to one of several screens, so a single class serves
 * many buttons; the target must be of the type the tag expects or the cast fails.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The type tag selects the branch in onClick; any value other than 0, 1 or 2 falls to the
     * default branch, which expects a SettingActivity.
     */
    public DispatchClickListener(Object obj, int i3) {
        this.type = i3;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedIndex;
        int i3 = this.type;
        Object obj = this.target;
        switch (i3) {
            case 0:
                ErrorDialogFragment errorDialogFragment = (ErrorDialogFragment) obj;
                int i4 = ErrorDialogFragment.DIALOG_ID;
                Intrinsics.checkNotNullParameter(errorDialogFragment, "this$0");
                // Dismisses without allowing state loss and as a normal, not immediate, dismiss.
                errorDialogFragment.dismiss();
                return;
            case 1:
                DownloadImageSelectionDialog downloadImageSelectionDialog = (DownloadImageSelectionDialog) obj;
                int i5 = DownloadImageSelectionDialog.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(downloadImageSelectionDialog, "this$0");
                String serviceMode = downloadImageSelectionDialog.getServiceMode();
                new Bundle();
                Bundle bundle = new Bundle();
                // The session id is written first so the tier and service mode added next sit
                // beside it in the same bundle.
                bundle.putString("session_id", "");
                bundle.putAll(androidx.core.os.BundleKt.bundleOf(new Pair("tier", "pro"), new Pair("service_mode", serviceMode)));
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", bundle);
                // The listener is optional; when none is set the dialog still closes.
                DownloadImageSelectionDialog.DownloadSelectionListener downloadSelectionListener = downloadImageSelectionDialog.selectionListener;
                if (downloadSelectionListener != null) {
                    downloadSelectionListener.onProTierSelected();
                }
                downloadImageSelectionDialog.dismiss();
                return;
            case 2:
                /* PENDING(editbg)
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) obj;
                int i6 = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(editBackgroundFragment, "this$0");
                EditBackgroundViewModel viewModel = editBackgroundFragment.getViewModel();
                Stack stack = viewModel.redoStack;
                // Redo does nothing to state when there is nothing to redo, but the redo event is
                // still logged below.
                if (!stack.isEmpty()) {
                    Stack undoStack = viewModel.undoStack;
                    // Moving the entry onto the undo stack makes it the new current state, so it
                    // is read back with peek rather than kept from pop.
                    undoStack.add(stack.pop());
                    EditBackgroundViewModel.HistoryParams peek = (EditBackgroundViewModel.HistoryParams) undoStack.peek();
                    MutableStateFlow mutableStateFlow;
                    Object value;
                    EditBackgroundUiModel editBackgroundUiModel;
                    // Retries until the restored history entry is published to the UI state.
                    do {
                        mutableStateFlow = viewModel.uiState;
                        value = mutableStateFlow.getValue();
                        editBackgroundUiModel = (EditBackgroundUiModel) value;
                        List<BackgroundType> list = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundTypes;
                        if (list != null) {
                            Pair pair = peek.selectedItemId;
                            Integer valueOf = Integer.valueOf(list.indexOf(pair != null ? (BackgroundType) pair.second : null));
                            // indexOf gives -1 when the saved item is not in the list or no item
                            // was saved; that case falls back to index 0.
                            if (!(valueOf.intValue() != -1)) {
                                valueOf = null;
                            }
                            if (valueOf != null) {
                                selectedIndex = valueOf.intValue();
                                continue;
                            }
                        }
                        // Also reached when the list of background types is null.
                        selectedIndex = 0;
                    } while (!mutableStateFlow.compareAndSet(value, EditBackgroundUiModel.copy$default(editBackgroundUiModel, null, null, selectedIndex, peek.selectedItemId, peek.opacity, peek.blur, null, null, false, peek.objectInfo, peek.backgroundInfo, 451)));
                }
                Analytics.getInstance().tracker.logEvent(null, "REMOVEBG_EDITBG_CLICK_REDO", new Bundle(), false);
                return;
                PENDING(editbg) */ return;
            default:
                SettingActivity settingActivity = (SettingActivity) obj;
                int i7 = SettingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("SETTING_CLICK_RATE", new Bundle());
                RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
                ratingDialogFragment.show(settingActivity.getSupportFragmentManager(), "RatingDialogFragment");
                return;
        }
    }
}
