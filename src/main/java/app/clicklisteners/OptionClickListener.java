package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import kotlin.Pair;
import kotlin.Unit;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Stack;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundType;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundViewModel;
PENDING(editbg) */
import ixvelio.app.valvotec.screen.setting.SettingActivity;

import androidx.viewbinding.ViewBindings;

/**
 * Shared click listener; action chooses the branch and owner must be the matching type: 0
 * ConfirmDialog, 1 DownloadImageSelectionDialog, 2 EditBackgroundFragment, any other value
 * SettingActivity. A mismatched owner throws ClassCastException.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public OptionClickListener(Object obj, int i) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object owner = this.owner;
        switch (action) {
            case 0: {
                ConfirmDialog dialog = (ConfirmDialog) owner;
                int i = ConfirmDialog.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is dismissed before onConfirm runs, so the callback never sees it
                // showing.
                dialog.dismiss();
                Function0<Unit> onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                return;
            }
            case 1: {
                DownloadImageSelectionDialog dialog = (DownloadImageSelectionDialog) owner;
                int i = DownloadImageSelectionDialog.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                String serviceMode = dialog.getServiceMode();
                new Bundle();
                Bundle bundle = new Bundle();
                bundle.putString("session_id", "");
                bundle.putAll(androidx.core.os.BundleKt.bundleOf(
                new Pair("tier", "standard"),
                new Pair("service_mode", serviceMode)));
                // The standard-tier tap is logged before the listener is told, so it is logged
                // even when no listener is attached.
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", bundle);
                DownloadImageSelectionDialog.DownloadSelectionListener selectionListener = dialog.selectionListener;
                if (selectionListener != null) {
                    selectionListener.onStandardTierSelected();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                /* PENDING(editbg)
                EditBackgroundFragment fragment = (EditBackgroundFragment) owner;
                int i = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditBackgroundViewModel viewModel = fragment.getViewModel();
                Stack undoStack = viewModel.undoStack;
                // The bottom entry is the base state and is never popped; with size 1 undo does
                // nothing but is still logged.
                if (undoStack.size() > 1) {
                    ((AbstractCollection) viewModel.redoStack).add(undoStack.pop());
                    // After the pop, the new top is the state being restored; the popped state
                    // goes onto the redo stack.
                    EditBackgroundViewModel.HistoryParams historyParams = (EditBackgroundViewModel.HistoryParams) undoStack.peek();
                    MutableStateFlow uiState;
                    Object value;
                    EditBackgroundUiModel editBackgroundUiModel;
                    int selectedIndex;
                    // Compare-and-set retry loop: if another writer changes uiState in between,
                    // the selection is recomputed from the fresh value.
                    do {
                        uiState = viewModel.uiState;
                        value = uiState.getValue();
                        editBackgroundUiModel = (EditBackgroundUiModel) value;
                        List<BackgroundType> backgrounds = ((EditBackgroundUiModel) uiState.getValue()).backgrounds;
                        if (backgrounds != null) {
                            Pair selectedBackground = historyParams.selectedBackground;
                            Integer index = backgrounds.indexOf(selectedBackground != null
                                    ? (BackgroundType) selectedBackground.first : null);
                            // A background missing from the list, or none at all, falls back to
                            // index 0.
                            if ((index.intValue() != -1 ? 1 : 0) == 0) {
                                index = null;
                            }
                            if (index != null) {
                                selectedIndex = index;
                                continue;
                            }
                        }
                        selectedIndex = 0;
                    } while (!uiState.compareAndSet(value,
                            EditBackgroundUiModel.copy$default(editBackgroundUiModel, null, null, selectedIndex,
                            historyParams.selectedBackground, historyParams.objectInfo, historyParams.backgroundInfo,
                            null, null, false, historyParams.effectInfo, historyParams.transformInfo, 451)));
                }
                Bundle bundle = new Bundle();
                Analytics.getInstance().tracker.logEvent(null, "REMOVEBG_EDITBG_CLICK_UNDO", bundle, false);
                return;
                PENDING(editbg) */ return;
            }
            default: {
                Context context = (SettingActivity) owner;
                int i = SettingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The source extra records that the premium screen was opened from the settings
                // banner.
                Intent intent = new Intent(context, PremiumPlanActivity.class);
                intent.putExtra("source", "setting_premium_banner");
                context.startActivity(intent);
                return;
            }
        }
    }
}
