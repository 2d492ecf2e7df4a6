/*
 * Shows a colored message banner over an activity's decor view and removes it with a fade-out. A
 * Builder gathers the message, icon, type, duration and three optional callbacks, and the
 * constructor turns the type into a color and the duration into milliseconds. show creates the
 * message view and attaches it with a layout listener. dismiss cancels any pending
 * dismissRunnable, fades the view out and removes it when the animation ends.
 */
package ixvelio.app.valvotec.customview

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import com.applovin.exoplayer2.l.b0_2
import com.google.android.gms.common.api.internal.t0_2
import common.SnackDurations
import layout.GlobalLayoutListener
import ixvelio.app.valvotec.R

class SnackBar(builder: Builder) {

    private val message: String

    private val icon: Int

    private val color: Int

    internal val duration: Long

    private val shownCallback: t0_2?

    val dismissCallback: t0_2?

    private val actionCallback: t0_2?

    internal val dismissRunnable: Runnable = java.lang.Runnable {
        // Runs the callback stored as actionCallback, which the builder also exposes as
        // onAutoDismiss, before starting the exit fade.
        actionCallback?.invoke()
        dismiss()
    }

    internal lateinit var snackMessageView: SnackMessageView

    internal lateinit var rootView: ViewGroup

    private lateinit var exitAnimation: Animation

    internal lateinit var enterAnimation: Animation

    init {
        this.message = builder.message
        this.icon = builder.icon
        val type = builder.type
        // A type of 0 means the builder was never given one, so construction fails as if an unset
        // lateinit were read.
        if (type == 0) {
            throw UninitializedPropertyAccessException("lateinit property type has not been initialized")
        }
        this.color = b0_2.a(type)
        this.duration = SnackDurations.toMillis(builder.duration)
        this.shownCallback = builder.shownCallback
        this.dismissCallback = builder.dismissCallback
        this.actionCallback = builder.actionCallback
    }

    fun show(activity: FragmentActivity) {
        snackMessageView = SnackMessageView(activity).apply {
            setIcon(icon)
            setMessage(message)
            setColor(color)
            setOnClosePressedListener(DismissAction(this@SnackBar))
        }

        // With no window nothing is attached and the lateinit fields stay unset, so dismiss must
        // only follow a show that found a decor view.
        val decoreView = if (activity.window == null) null else activity.window.decorView as ViewGroup
        decoreView?.let {
            rootView = it
            exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_out)
            enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_in)
            // The fade-in is shortened to 100 ms; the fade-out keeps the duration from its
            // resource.
            enterAnimation.duration = 100
            rootView.addView(snackMessageView)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(rootView, SnackLayoutRunnable(this, activity))
            )
            shownCallback?.invoke()
        }
    }

    fun dismiss() {
        // Removes dismissRunnable if it was posted to rootView, so it cannot run again after this
        // dismiss.
        rootView.removeCallbacks(dismissRunnable)

        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The view is detached only once the fade-out ends, so it stays on screen while
                // fading.
                rootView.removeView(snackMessageView)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        snackMessageView.startAnimation(exitAnimation)
    }

    class Builder {
        lateinit var message: String

        var icon: Int = R.drawable.ic_info

        // 0 means that no type has been chosen
        var type: Int = 0

        /**
         * A fixed value that the constructor turns into milliseconds through
         * SnackDurations.toMillis.
         */
        val duration: Int = 2

        var shownCallback: t0_2? = null

        var dismissCallback: t0_2? = null

        var actionCallback: t0_2? = null

        // Second names for icon and the three callbacks, the ones the layer editor's warning
        // toast is filled by.
        var iconRes: Int
            get() = icon
            set(value) { icon = value }

        var onLaunch: t0_2?
            get() = shownCallback
            set(value) { shownCallback = value }

        var onAutoDismiss: t0_2?
            get() = actionCallback
            set(value) { actionCallback = value }

        var onTapClose: t0_2?
            get() = dismissCallback
            set(value) { dismissCallback = value }
    }

}
