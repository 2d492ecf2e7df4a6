/*
 * Meant to be posted once the snack's views are attached. It sets the message view's layout,
 * starts its enter animation, and posts the snack's dismissRunnable on rootView to run after
 * duration milliseconds.
 */
package ixvelio.app.valvotec.customview

import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * Places the attached snack at the bottom of the window, fades it in and schedules its dismissal.
 */
class SnackLayoutRunnable(private val snackBar: SnackBar, private val activity: FragmentActivity) : Runnable {
    override fun run() {
        // A finishing activity gets no layout, animation or scheduled dismissal.
        if (activity.isFinishing) return
        // 16 dp converted to pixels; for example, a density of 2.0 gives 32 px on three sides and
        // 128 px at the bottom.
        val margin = (16 * activity.resources.displayMetrics.density).toInt()
        snackBar.snackMessageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply { setMargins(margin, margin, margin, margin * 4) }
        snackBar.snackMessageView.startAnimation(snackBar.enterAnimation)
        // Posted on rootView, so the dismissal runs on the main thread duration milliseconds after
        // the snack appears.
        snackBar.rootView.postDelayed(snackBar.dismissRunnable, snackBar.duration)
    }
}
