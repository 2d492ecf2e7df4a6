/*
 * On each animation frame, moves a fixed-width indicator across a ProgressView and redraws it.
 */
package ixvelio.app.valvotec.customview

import android.animation.ValueAnimator

class ProgressAnimatorUpdateListener(private val progressView: ProgressView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressView.animatedFraction = animation.animatedValue as Float
        val newForegroundWidth = progressView.indicatorWidthPercent.toFloat() * progressView.width / 100f
        // The left edge slides from 0 to the width minus the indicator width; in a 400 px view at
        // 25 percent, the 100 px indicator at fraction 0.5 spans 150 to 250.
        val currentForegroundLeft = (progressView.width - newForegroundWidth) * progressView.animatedFraction

        progressView.foregroundBounds.set(currentForegroundLeft, 0f, currentForegroundLeft + newForegroundWidth, progressView.height.toFloat())
        progressView.invalidate()
    }
}
