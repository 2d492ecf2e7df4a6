/*
 * Adds each degree step to both the image and its container so they turn together; positive values
 * turn clockwise.
 */
package ui

import ixvelio.app.valvotec.customview.layer.SnapLayerImageView

/** Turns the layer image and its frame by the given degrees. */
class RotateGestureCallback(private val view: SnapLayerImageView) : (Float) -> Unit {
    override fun invoke(degrees: Float) {
        view.imageView.rotation += degrees
        view.imageContainer.rotation += degrees
    }
}
