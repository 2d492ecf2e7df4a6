/*
 * Animates the layer menu's transform section open or closed, depending on whether the transform
 * button is selected.
 */
package ixvelio.app.valvotec.screen.layer.menu

import android.view.View
import kotlinx.coroutines.delay

suspend fun LayerMenuBackgroundView.animateTransform() {
    if (!binding.transformButton.isSelected) {
        binding.scrollView.smoothScrollTo(
            0,
            binding.defaultSection.y.toInt()
        )
        // Closing waits 100 ms after the scroll begins before hiding, while opening reverses this
        // and shows the container before scrolling to it.
        delay(100)
        binding.transformContainer.visibility = View.GONE
    } else {
        binding.transformContainer.visibility = View.VISIBLE
        delay(100)
        binding.scrollView.smoothScrollTo(
            0,
            binding.transformSection.y.toInt()
        )
    }
}
