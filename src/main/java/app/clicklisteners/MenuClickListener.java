/*
 * One click-listener class serves several screens: the constructor stores a receiver object and an
 * integer selector, and onClick switches on the selector, casts the receiver to the screen type
 * that branch expects and runs that screen's action. Selector 0 closes a saved-image popup and
 * runs its cancel callback, 1 shows the layer screen's main menu, and 2 and any value above 3 log
 * an analytics event and open a legal page in a browser. Selector 3 returns at once. A receiver
 * whose class does not match its selector makes the cast throw ClassCastException.
 */
package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import app.background.RemoteConfigRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import timber.log.Timber;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundDownloadListener;
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment;
PENDING(editbg) */
import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 to 3 have their own cases, and every other value, negative
     * ones included, falls to the default, which expects a SettingActivity.
     */
    public final int type;
    public final Object receiver;

    /**
     * Both fields are final and set only here, so one instance always performs the same action on
     * the same receiver.
     */
    public MenuClickListener(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.receiver;
        switch (i) {
            case 0: {
                SavedPopupDialog dialog = (SavedPopupDialog) obj;
                int ignored = SavedPopupDialog.FLAG_NONE;
                // Throws if the receiver is null, using the Kotlin parameter name "this$0" in the
                // message.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is closed before the callback runs; when onCancelled is null the
                // click only closes the dialog.
                dialog.dismiss();
                Function0<Unit> onCancelCallback = dialog.onCancelled;
                if (onCancelCallback != null) {
                    onCancelCallback.invoke();
                    return;
                }
                return;
            }
            case 1: {
                LayerActivity layerActivity = (LayerActivity) obj;
                int ignored = LayerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(layerActivity, "this$0");
                layerActivity.showMainMenu();
                return;
            }
            case 2: {
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) obj;
                int ignored = PremiumPlanActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                Bundle bundle = new Bundle();
                // The event is logged with an empty bundle before the browser is launched, so it
                // is recorded even when no app can open the link.
                FirebaseAnalytics.getInstance(premiumPlanActivity).logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                // An ACTION_VIEW intent for the URL held in string resources; the system picks the
                // app that opens it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(premiumPlanActivity.getString(R.string.terms_and_policy_url)));
                try {
                    premiumPlanActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    return;
                }
            }
            // Selector 3 returns without doing anything.
            case 3: {
                /* PENDING(editbg)
                EditBackgroundFragment fragment = (EditBackgroundFragment) obj;
                int ignored = EditBackgroundFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                qa.a_2.a().a.b(null, "REMOVEBG_EDITBG_CLICK_SAVE", bundle, false);
                RemoteConfigRepository.Companion.getClass();
                // With AdMob enabled, saving goes through the download dialog, which receives the
                // service name and a listener to continue the save.
                if (RemoteConfigRepository.isAdmobEnabled()) {
                    androidx.fragment.app.b0_2 childFragmentManager = fragment.m();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    EditBackgroundDownloadListener listener = new EditBackgroundDownloadListener(fragment);
                    DownloadEnhanceImageFragment dialogFragment = new DownloadEnhanceImageFragment();
                    dialogFragment.b0(BundleKt.bundleOf(new Pair<>("BUNDLE_SERVICE", "REMOVE_BACKGROUND")));
                    dialogFragment.onDownloadListener = listener;
                    dialogFragment.l0(childFragmentManager, "DownloadEnhanceImageFragment");
                    return;
                }
                // Without ads the image is saved directly.
                fragment.getViewModel().saveImage();
                return;
                PENDING(editbg) */ return;
            }
            // Works like selector 2, but reaches analytics through the Firebase ktx entry point,
            // opens the terms-of-service URL and drops a launch failure without logging it.
            default: {
                SettingActivity settingActivity = (SettingActivity) obj;
                int ignored = SettingActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("SETTING_CLICK_TOS", bundle);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getString(R.string.terms_of_service_url)));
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
