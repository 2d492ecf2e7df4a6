/*
 * Drives drag, pinch and rotate gestures on one target view. Each event goes first to a
 * GestureDetector that reports taps to the adapter, then to scaleDetector, and then to a
 * one-finger drag tracker that moves the view by the pointer's change since the last event,
 * skipped while scaleDetector.b is true. ScaleListener turns the values it reads from the detector
 * into per-call changes. Both paths pass a TransformState to applyTransform, whose behaviour near
 * zero makes small moves stick at the origin. Callbacks report press, each transform, release, and
 * each finished scale step.
 */
package zaldetia;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LayerTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;
    public final View targetView;
    public float startX;
    public float startY;
    public int activePointerId;
    public final ui.f_2 scaleDetector;
    public final Function1<View, Unit> onPress;
    public final Function2<View, TransformState, Unit> onTransform;
    public final Function0<Unit> onRelease;
    public final Function1<View, Unit> onTransformed;

    static {
        new Companion();
    }

    /**
     * Closed range [-0.5, 0.5] that applyTransform uses to treat a translation or rotation as
     * being at zero.
     */
    public static final ClosedFloatingPointRange<Float> floatComparator = RangesKt.rangeTo(-0.5f, 0.5f);

    public LayerTouchListener(
            final Context context,
            final View targetView,
            final LayerTouchAdapter touchAdapter,
            final Function1<View, Unit> onPress,
            final Function2<View, TransformState, Unit> onTransform,
            final Function0<Unit> onRelease,
            final Function1<View, Unit> onTransformed
    ) {
        this.targetView = targetView;
        this.onPress = onPress;
        this.onTransform = onTransform;
        this.onRelease = onRelease;
        this.onTransformed = onTransformed;
        // No pointer is tracked until ACTION_DOWN.
        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        this.scaleDetector = new ui.f_2(new ScaleListener());
        this.gestureDetector = new GestureDetector(context, touchAdapter);
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // The gesture detector sees every event, even when targetView is null, so taps still reach
        // the adapter.
        this.gestureDetector.onTouchEvent(event);
        final View targetView = this.targetView;
        if (targetView != null) {
            final ui.f_2 scaleDetector = this.scaleDetector;
            // Feeding the scale detector before the switch means the MOVE branch reads
            // scaleDetector.b after this event has been processed.
            scaleDetector.c(targetView, event);
            // This equals getActionMasked(), because the masked action is the low byte of
            // getAction().
            switch (event.getAction() & event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // The first finger becomes the tracked pointer, and its position is the
                    // starting point for the next MOVE.
                    this.activePointerId = event.getPointerId(0);
                    final int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex != -1) {
                        this.startX = event.getX(pointerIndex);
                        this.startY = event.getY(pointerIndex);
                    }
                    final Function1<View, Unit> onPress = this.onPress;
                    if (onPress != null) {
                        onPress.invoke(targetView);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The index is looked up again on each event because pointer indices shift as
                    // fingers come and go while ids stay fixed; -1 means the tracked pointer is
                    // not in this event.
                    final int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex != -1) {
                        final float dx = event.getX(pointerIndex);
                        final float dy = event.getY(pointerIndex);

                        if (!scaleDetector.b) {
                            final TransformState transformState = new TransformState();

                            // Change since the previous event. Example: startX 100 and x 112 give
                            // dx 12; with translationX inside floatComparator, applyTransform then
                            // moves the view by only 2.
                            transformState.dx = dx - this.startX;
                            transformState.dy = dy - this.startY;

                            applyTransform(targetView, transformState);

                            final Function2<View, TransformState, Unit> onTransform = this.onTransform;
                            if (onTransform != null) {
                                onTransform.invoke(targetView, transformState);
                            }
                        }

                        // The starting point advances even while scaling, so a drag that resumes
                        // afterwards does not jump by the motion made during the pinch.
                        this.startX = dx;
                        this.startY = dy;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                    targetView.invalidate();
                    final Function0<Unit> onRelease = this.onRelease;
                    if (onRelease != null) {
                        onRelease.invoke();
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // Bits 8 to 15 of the action hold the index of the pointer that went up.
                    final int pointerIndex = (event.getAction() & 0xff00) >> 8;
                    if (event.getPointerId(pointerIndex) == this.activePointerId) {
                        // The tracked pointer went up: continue with the other one
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        this.startX = event.getX(newPointerIndex);
                        this.startY = event.getY(newPointerIndex);
                        this.activePointerId = event.getPointerId(newPointerIndex);
                    }
                    targetView.invalidate();
                    break;
                }
                // Cancel only drops the tracked pointer; unlike ACTION_UP it neither invalidates
                // the view nor calls onRelease.
                case MotionEvent.ACTION_CANCEL:
                    this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
            }
        }

        // Every event is consumed, including those that arrive when targetView is null.
        return true;
    }

    /**
     * When floatComparator.contains rejects the current value, the delta is added in full. Otherwise
     * translation moves only for a delta of at least 10, and then by 2 in that delta's direction:
     * -15 gives -2, and 9 gives nothing. A rotation step of at least 1.5 moves one degree instead.
     * Scale always multiplies, so 1 leaves the view unchanged.
     */
    public static void applyTransform(final View view, final TransformState state) {
        Intrinsics.checkNotNullParameter(view, "view");

        if (!floatComparator.contains(view.getTranslationX())) {
            view.setTranslationX(view.getTranslationX() + state.dx);
        } else if (Math.abs(state.dx) >= 10) {
            view.setTranslationX(view.getTranslationX() + (state.dx / Math.abs(state.dx) * 2));
        }
        if (!floatComparator.contains(view.getTranslationY())) {
            view.setTranslationY(view.getTranslationY() + state.dy);
        } else if (Math.abs(state.dy) >= 10) {
            view.setTranslationY(view.getTranslationY() + (state.dy / Math.abs(state.dy) * 2));
        }
        // Rotation is kept within [-180, 180]
        if (!floatComparator.contains(view.getRotation())) {
            float r = view.getRotation() + state.rotation;
            // A single wrap: 170 plus 20 gives 190, which becomes -170.
            if (r > 180) {
                r -= 360;
            } else if (r < -180) {
                r += 360;
            }
            view.setRotation(r);
        } else if (Math.abs(state.rotation) >= 1.5d) {
            float r = view.getRotation() + (state.rotation / Math.abs(state.rotation));
            if (r > 180) {
                r -= 360;
            } else if (r < -180) {
                r += 360;
            }
            view.setRotation(r);
        }
        view.setScaleX(view.getScaleX() * state.scale);
        view.setScaleY(view.getScaleY() * state.scale);
    }

    /**
     * Keeps the values seen on the previous call, so each call to c produces changes rather than
     * totals; a resets them at the start of a gesture.
     */
    public final class ScaleListener extends ui.f_2.b_2 {

        public float lastScale = 1f;
        public float lastAngle;
        public float lastFocusX;
        public float lastFocusY;
        public final ui.g_2 lastMatrix = new ui.g_2();

        @Override
        public final boolean c(final View v, final ui.f_2 detector) {
            Intrinsics.checkNotNullParameter(v, "v");
            Intrinsics.checkNotNullParameter(detector, "detector");
            final View targetView = LayerTouchListener.this.targetView;
            if (targetView != null) {
                final TransformState transform = new TransformState();

                // An additive difference plus 1 that applyTransform uses as a multiplier. Example:
                // after a, b() of 1.2 gives 1.2; a later 1.3 gives 1.1, so the view grows by 1.2
                // and then by 1.1.
                transform.scale = detector.b() - lastScale + 1;

                final float angle = ui.g_2.a_2.a(lastMatrix, detector.e);

                transform.rotation = angle - lastAngle;

                transform.dx = detector.f - lastFocusX;
                transform.dy = detector.g - lastFocusY;

                // onTransform and onTransformed both run before applyTransform, so here they see
                // the view before this step, while the drag path calls onTransform after applying.
                final Function2<View, TransformState, Unit> onTransform = LayerTouchListener.this.onTransform;
                if (onTransform != null) {
                    onTransform.invoke(targetView, transform);
                }

                // The current values become the baseline for the next call.
                lastScale = detector.b();
                lastAngle = angle;
                lastFocusX = detector.f;
                lastFocusY = detector.g;

                final Function1<View, Unit> onTransformed = LayerTouchListener.this.onTransformed;
                if (onTransformed != null) {
                    onTransformed.invoke(targetView);
                }

                applyTransform(targetView, transform);
                return false;
            }
            return false;
        }

        @Override
        public final boolean a(final View v, final ui.f_2 detector) {
            Intrinsics.checkNotNullParameter(v, "v");
            Intrinsics.checkNotNullParameter(detector, "detector");
            lastFocusX = detector.f;
            lastFocusY = detector.g;
            // Starting each gesture from scale 1 and angle 0 with the current focus and matrix
            // means the first call to c measures only motion made after this point.
            lastMatrix.set(detector.e);
            lastScale = 1f;
            lastAngle = 0f;
            return true;
        }

    }

    /**
     * By default dx, dy and rotation are 0 and scale is 1, so any field left unset does not change
     * the view in applyTransform; the drag path sets only dx and dy.
     */
    public final class TransformState {
        public float dx;
        public float dy;
        public float rotation;
        public float scale = 1f;
    }

    public static final class Companion {}
}
