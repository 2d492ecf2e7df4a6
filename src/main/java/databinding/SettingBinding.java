/*
 * Finds the settings screen's controls: back, a premium banner, a row holding a toggle switch, and
 * entries for FAQ, terms of service, rate, share and feedback. The private constructor resolves
 * them by id when bind wraps a root, and inflate creates that root with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.valvotec.R;

/** View binding of layout/activity_setting.xml. */
public final class SettingBinding {
    private final LinearLayout rootView;
    /**
     * Most fields are typed View, so the layout may use any view class for them, and callers need
     * a cast for anything beyond View methods. toggleSwitch is the one field with a specific type.
     */
    public final View back;
    public final View premiumBanner;
    public final View toggleRow;
    public final SwitchMaterial toggleSwitch;
    public final View faq;
    public final View termsOfService;
    public final View rate;
    public final View share;
    public final View feedback;

    private SettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.back = rootView.findViewById(R.id.setting_back);
        this.premiumBanner = rootView.findViewById(R.id.setting_premium_banner);
        this.toggleRow = rootView.findViewById(R.id.setting_toggle_row);
        this.toggleSwitch = rootView.findViewById(R.id.setting_toggle_switch);
        this.faq = rootView.findViewById(R.id.setting_faq);
        this.termsOfService = rootView.findViewById(R.id.setting_terms_of_service);
        this.rate = rootView.findViewById(R.id.setting_rate);
        this.share = rootView.findViewById(R.id.setting_share);
        this.feedback = rootView.findViewById(R.id.setting_feedback);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    public static SettingBinding bind(View view) {
        return new SettingBinding((LinearLayout) view);
    }
}
