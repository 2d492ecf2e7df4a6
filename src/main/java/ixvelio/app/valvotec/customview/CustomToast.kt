/*
 * Collects the toast's type, text, icon and three callbacks in a mutable Builder, and show copies
 * them into a new SnackBar builder. Each show reads the builder's current values, so changes made
 * to the builder after build still take effect. onLaunch becomes shownCallback, onAutoDismiss
 * becomes actionCallback, and onTapClose becomes dismissCallback. Builder defaults are type 0,
 * empty text, icon 0 and null callbacks.
 */
package ixvelio.app.valvotec.customview

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.internal.t0_2

/**
 * The toast the mask editor builds (type, text, icon and its three analytics callbacks), shown as
 * the app's [SnackBar] over the anchor activity's window.
 */
class CustomToast(private val builder: Builder) {

    fun show(anchor: FragmentActivity) {
        SnackBar(SnackBar.Builder().also {
            it.type = builder.type
            it.message = builder.text
            it.icon = builder.icon
            it.shownCallback = builder.onLaunch
            it.actionCallback = builder.onAutoDismiss
            it.dismissCallback = builder.onTapClose
        }).show(anchor)
    }

    class Builder {
        var type: Int = 0
        var text: String = ""
        var icon: Int = 0
        var onLaunch: t0_2? = null
        var onAutoDismiss: t0_2? = null
        var onTapClose: t0_2? = null

        fun build() = CustomToast(this)
    }
}
