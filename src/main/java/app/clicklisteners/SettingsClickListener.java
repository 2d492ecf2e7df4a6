package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

/* PENDING(editbg)
import colorpicker.ColorPickerFragment;
PENDING(editbg) */

/* PENDING(editbg)
import databinding.ColorPickerBinding;
PENDING(editbg) */

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

/**
 * Shared listener; type 0 expects a SavedPopupDialog, 1 a ColorPickerFragment, and any other value
 * a SettingActivity.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object receiver;

    public SettingsClickListener(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.receiver;
        switch (i) {
            case 0: {
                SavedPopupDialog savedPopupDialog = (SavedPopupDialog) obj;
                int ignored = SavedPopupDialog.FLAG_NONE;
                Intrinsics.checkNotNullParameter(savedPopupDialog, "this$0");
                Function0<Unit> onBannerClick = savedPopupDialog.onBannerClick;
                // With no banner callback set the click does nothing.
                if (onBannerClick != null) {
                    onBannerClick.invoke();
                    return;
                }
                return;
            }
            case 1: {
                /* PENDING(editbg)
                ColorPickerFragment fragment = (ColorPickerFragment) obj;
                int ignored = ColorPickerFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ColorPickerBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The color is sent as the text field holds it, with no parsing or validation.
                String color = binding.colorText.getText().toString();
                Bundle bundle = BundleKt.bundleOf(new Pair<>("bundle_color", color));
                // Deliver the picked color as a fragment result, or store it until a listener is started.
                androidx.fragment.app.b0_2 fragmentManager = fragment.q();
                androidx.fragment.app.b0_2.m_2 resultListener = fragmentManager.k.get("color_picker");
                if (resultListener != null) {
                    androidx.lifecycle.l_2.c_2 startedState = androidx.lifecycle.l_2.c_2.STARTED;
                    // Results go straight to a listener only once it is at least started;
                    // otherwise they are stored under the same key for later delivery.
                    if (resultListener.c.b().a(startedState)) {
                        resultListener.b(bundle, "color_picker");
                    } else {
                        fragmentManager.j.put("color_picker", bundle);
                    }
                } else {
                    fragmentManager.j.put("color_picker", bundle);
                }
                // The picker closes after the result is sent or stored, so the color is not lost
                // when the listener is not yet active.
                fragment.e0();
                return;
                PENDING(editbg) */ return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) obj;
                int ignored = SettingActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("SETTING_CLICK_FAQ", bundle);
                // The FAQ entry opens the terms and policy link; a failure to open it is ignored.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getString(R.string.terms_and_policy_url)));
                try {
                    settingActivity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
        }
    }
}
