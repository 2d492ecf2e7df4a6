package ui;

import android.view.View;

import app.clicklisteners.ConfirmDialog;
import app.clicklisteners.SavedPopupDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared click listener routed by kind: 1 cancels a ConfirmDialog, 2 opens the premium plans from
 * the saved popup. Kind 0 (layer image view) and 3 (premium restore) belong to their screens.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                dialog.dismiss();
                Function0<Unit> onCancel = dialog.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                break;
            }
            case 2: {
                SavedPopupDialog dialog = (SavedPopupDialog) target;
                /* PENDING(premium)
                dialog.startActivity(ixvelio.app.valvotec.screen.premium.PremiumPlanActivity.PremiumPlanLauncher.createIntent(dialog.requireContext(), "popup_saved_image_unlock_pro"));
                PENDING(premium) */
                break;
            }
            default:
                break;
        }
    }
}
