/*
 * Converts one view's touches into step callbacks: drag deltas in pixels, scale ratios, and
 * rotation in degrees. Each step is measured from the previous event through the stored last
 * position, distance and angle. ACTION_DOWN picks the mode from where the finger lands, and a
 * second finger switches to pinch. Every event goes to the optional GestureDetector first, and
 * onTouch always returns true so the view keeps receiving the stream.
 */
package ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Turns touches into drag, pinch-scale and rotate steps: one finger drags (or, started on the
 * rotate/resize icon, turns or scales about the view's centre), two fingers scale and rotate.
 * moveEndCallback runs when a gesture that moved something ends.
 */
class TouchGestureListener @JvmOverloads constructor(
    context: Context,
    private val scaleCallback: ((Float) -> Unit)? = null,
    private val rotateIcon: View? = null,
    private val resizeIcon: View? = null,
    private val rotateCallback: ((Float) -> Unit)? = null,
    private val translateCallback: ((Float, Float) -> Unit)? = null,
    gestureListener: GestureDetector.OnGestureListener? = null,
    private val moveEndCallback: (() -> Unit)? = null
) : View.OnTouchListener {

    /**
     * Built only when a gesture listener is given; otherwise no tap or fling detection happens
     * here.
     */
    private val detector = gestureListener?.let { GestureDetector(context, it) }
    private var mode = NONE
    private var lastX = 0f
    private var lastY = 0f
    private var lastDistance = 0f
    private var lastAngle = 0f
    private var moved = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared so that a tap without movement never triggers moveEndCallback.
                moved = false
                lastX = event.rawX
                lastY = event.rawY
                // The rotate icon is tested first, so where it overlaps the resize icon the touch
                // rotates.
                mode = when {
                    hits(rotateIcon, event) -> ROTATE
                    hits(resizeIcon, event) -> RESIZE
                    else -> DRAG
                }
                // Seeds distance and angle from the view's centre so the first move reports only
                // the change from where the finger landed.
                if (mode != DRAG) startAroundCentre(view, event.rawX, event.rawY)
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                mode = PINCH
                // Raw screen coordinates, so the view's own rotation and scale do not distort the
                // measurements.
                lastDistance = hypot(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0))
                lastAngle = angle(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0))
            }
            MotionEvent.ACTION_MOVE -> {
                when (mode) {
                    // Screen-pixel delta from the previous event, e.g. x going from 100 to 112
                    // passes 12.
                    DRAG -> translateCallback?.invoke(event.rawX - lastX, event.rawY - lastY)
                    PINCH -> if (event.pointerCount >= 2) {
                        val dx = event.getRawX(1) - event.getRawX(0)
                        val dy = event.getRawY(1) - event.getRawY(0)
                        step(hypot(dx, dy), angle(dx, dy))
                    }
                    ROTATE, RESIZE -> {
                        val centre = centreOf(view)
                        val dx = event.rawX - centre[0]
                        val dy = event.rawY - centre[1]
                        // The resize icon keeps the angle fixed so only scale changes, and the
                        // rotate icon keeps the distance fixed so only rotation changes; moving
                        // from 100 to 150 px from the centre scales by 1.5.
                        if (mode == RESIZE) step(hypot(dx, dy), lastAngle) else step(lastDistance, angle(dx, dy))
                    }
                }
                lastX = event.rawX
                lastY = event.rawY
                moved = true
            }
            // Lifting either finger ends the pinch; the finger still down moves nothing until the
            // next ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> mode = NONE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Fires once per gesture, and only if some ACTION_MOVE arrived.
                if (moved) moveEndCallback?.invoke()
                mode = NONE
            }
        }
        return true
    }

    private fun step(distance: Float, angle: Float) {
        // Skips scaling when either distance is zero or unchanged, so there is no division by
        // zero; 200 to 220 px gives 1.1.
        if (lastDistance > 0f && distance > 0f && distance != lastDistance) scaleCallback?.invoke(distance / lastDistance)
        // Rotation is the difference of the two angles in degrees, e.g. 30 then 45 gives 15.
        if (angle != lastAngle) rotateCallback?.invoke(angle - lastAngle)
        lastDistance = distance
        lastAngle = angle
    }

    private fun startAroundCentre(view: View, x: Float, y: Float) {
        val centre = centreOf(view)
        lastDistance = hypot(x - centre[0], y - centre[1])
        lastAngle = angle(x - centre[0], y - centre[1])
    }

    private fun centreOf(view: View): FloatArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return floatArrayOf(location[0] + view.width / 2f, location[1] + view.height / 2f)
    }

    private fun hits(icon: View?, event: MotionEvent): Boolean {
        if (icon == null || icon.visibility != View.VISIBLE) return false
        val rect = Rect()
        icon.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * atan2 gives -180 to 180 degrees; with screen y pointing down, a rising angle turns
     * clockwise.
     */
    private fun angle(dx: Float, dy: Float) = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()

    private companion object {
        const val NONE = 0
        const val DRAG = 1
        const val PINCH = 2
        const val ROTATE = 3
        const val RESIZE = 4
    }
}
