/*
 * Bundles rotation, scale, translation and content size; scaleY defaults to scaleX, so a single
 * scale gives uniform scaling.
 */
package ixvelio.app.valvotec.customview.layer

import androidx.annotation.Keep

@Keep
data class SnapTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = scaleX,
    val translateX: Float = 0f,
    val translateY: Float = 0f,
    val contentWidth: Int = 1,
    val contentHeight: Int = 1
)
