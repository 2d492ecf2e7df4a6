package app.clicklisteners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

/* PENDING(removebg)
import obvetro.BitmapReceivedCallback;
import databinding.RemoveBackgroundBinding;
PENDING(removebg) */
import databinding.SettingBinding;
/* PENDING(removebg)
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
PENDING(removebg) */
import ixvelio.app.valvotec.screen.setting.SettingActivity;

/**
 * One listener class shared by three screens. kind 0 closes the rating dialog. kind 1 starts
 * editing the background. Any other kind flips the settings switch. target must be the type that
 * its kind expects, or the cast throws.
 */
public final class OptionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OptionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                int initialRating = RatingDialogFragment.INITIAL_RATING;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                // Unlike PickerClickListener kind 0, this path closes the dialog itself.
                ratingDialog.dismiss();
                break;
            }
            case 1: {
                /* PENDING(removebg)
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
                ig.k_2.f(fragment, "this$0");
                RemoveBackgroundBinding binding = fragment.binding;
                ig.k_2.c(binding);
                BitmapReceivedCallback callback = new BitmapReceivedCallback(fragment);
                // The event below is passed right after the request, before the callback receives
                // any bitmap.
                binding.brushEditorView.requestBitmap(callback);
                Bundle bundle = new Bundle();
                qa.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_EDITBG", bundle, false);
                break;
                PENDING(removebg) */ return;
            }
            default: {
                SettingActivity activity = (SettingActivity) target;
                int initialValue = SettingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingBinding settingBinding = activity.binding;
                // With no binding this path ends in an exception. "throw null" raises
                // NullPointerException should the preceding call return.
                if (settingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchMaterial toggle = settingBinding.toggleSwitch;
                // Changing the checked state also fires the switch's checked-change listener, if
                // one is set.
                toggle.setChecked(!toggle.isChecked());
                break;
            }
        }
    }
}
