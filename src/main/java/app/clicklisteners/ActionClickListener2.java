/*
 * Handles clicks for several screens with one listener type. The constructor stores a target
 * object and a selector, and onClick casts the target to the screen type that the selector implies
 * before acting on it. Selector 0 forwards a share tap to the saved-image dialog's optional
 * callback. Selector 2 opens a subscription-management address kept in shared preferences. Any
 * value other than 0, 1 and 2 logs a feedback event and starts a support email. The selector and
 * target never change after construction, so an instance always runs the same branch.
 */
package app.clicklisteners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.util.CommonUtils;
/* PENDING(editbg)
import colorpicker.ColorPickerFragment;
PENDING(editbg) */
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

// One listener class for several screens; "which" selects the handler and "target" is the owning screen.
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Must match the runtime type of target: 0 expects SavedPopupDialog, 2 PremiumPlanActivity,
     * and the default branch SettingActivity. A mismatch fails with ClassCastException at the
     * cast.
     */
    public final int which;
    public final Object target;

    public ActionClickListener2(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            case 0: {
                SavedPopupDialog dialog = (SavedPopupDialog) target;
                int i = SavedPopupDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The host may leave onShareClick unset, in which case the tap does nothing.
                Function0<Unit> callback = dialog.onShareClick;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 1: {
                /* PENDING(editbg)
                DialogFragment fragment = (ColorPickerFragment) target;
                int i = ColorPickerFragment.CLASS_INIT;
                Intrinsics.f(fragment, "this$0");
                fragment.e0();
                Bundle bundle = new Bundle();
                Analytics.get().a.b(null, "REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle, false);
                return;
                PENDING(editbg) */ return;
            }
            case 2: {
                Context context = (PremiumPlanActivity) target;
                int i = PremiumPlanActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(context, "this$0");
                IxveLioApplication application = IxveLioApplication.instance;
                // A missing stored URL becomes an empty string, so Uri.parse still gets a non-null
                // argument and the view intent is tried with an empty URI.
                String url = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0)
                        .getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                Uri uri = Uri.parse(url == null ? "" : url);
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // No app can open this URI; nothing is shown.
                }
                return;
            }
            default: {
                Context context = (SettingActivity) target;
                int i = SettingActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Bundle bundle = new Bundle();
                // The event is logged with an empty bundle before the email is prepared, so it is
                // recorded even if sending the email then fails.
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("SETTING_CLICK_FEEDBACK", bundle);
                // The subject string resource is filled with a fixed version text as its one
                // format argument.
                String subject = context.getString(R.string.rating_email_subject, "1.0.5");
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                CommonUtils.sendSupportEmail(context, subject);
                return;
            }
        }
    }
}
