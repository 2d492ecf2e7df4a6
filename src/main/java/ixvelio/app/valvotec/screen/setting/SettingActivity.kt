/*
 * Inflates the settings binding and attaches eight click listeners, one per row, each a different
 * listener class built with this activity and SETTING_KIND. binding is set in onCreate before any
 * row can be tapped, so the listeners can read it.
 */
package ixvelio.app.valvotec.screen.setting

import android.os.Bundle
import app.base.coroutines.BaseActivity
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ActionClickListener2
import app.clicklisteners.DispatchClickListener
import app.clicklisteners.MenuClickListener
import app.clicklisteners.OptionClickListener
import app.clicklisteners.OptionClickListener2
import app.clicklisteners.SettingsClickListener
import databinding.SettingBinding

/** The settings screen; each row's work is in the listener branch for SettingActivity. */
class SettingActivity : BaseActivity() {

    companion object {
        /** The constant the listeners read, under the names they use. */
        const val REQUEST_CODE = 0
        const val INITIAL_VALUE = 0
        const val DEFAULT_ID = 0
        const val CLASS_INIT = 0

        // Listener kinds past the listeners' other screens reach their SettingActivity branch.
        private const val SETTING_KIND = 9
    }

    lateinit var binding: SettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The back row uses the customview ActionClickListener, not the app.clicklisteners class
        // of the same simple name that share uses.
        binding.back.setOnClickListener(ixvelio.app.valvotec.customview.ActionClickListener(this, SETTING_KIND))
        binding.premiumBanner.setOnClickListener(OptionClickListener(this, SETTING_KIND))
        binding.toggleRow.setOnClickListener(OptionClickListener2(this, SETTING_KIND))
        binding.faq.setOnClickListener(SettingsClickListener(this, SETTING_KIND))
        binding.termsOfService.setOnClickListener(MenuClickListener(this, SETTING_KIND))
        binding.rate.setOnClickListener(DispatchClickListener(this, SETTING_KIND))
        binding.share.setOnClickListener(ActionClickListener(this, SETTING_KIND))
        binding.feedback.setOnClickListener(ActionClickListener2(this, SETTING_KIND))
    }
}
