/*
 * Follows a two-finger gesture in the view's own coordinates. Every event with at least two
 * pointers refreshes e, the midpoint in f and g, and the current span, all taken from pointers 0
 * and 1. The first such event saves the starting span and asks the listener's a whether to begin;
 * a false return leaves b unset, so the next event asks again. Once begun, only ACTION_MOVE events
 * reach c. Up, cancel, a new down, or lifting one of only two fingers clears b, so the next
 * two-finger event starts afresh.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-pointer gesture detector: span vector, focus point and scale since the gesture began.
 */
public final class f_2 {

    /** Listener: a = gesture begins, c = a pointer moved during it. */
    public static class b_2 {
        public boolean a(View view, f_2 detector) {
            return true;
        }

        public boolean c(View view, f_2 detector) {
            return false;
        }
    }

    /** True while a two-pointer gesture is in progress. */
    public boolean b;
    /** Vector from the first to the second pointer. */
    public final g_2 e = new g_2();
    /** Focus point (midpoint of the two pointers). */
    public float f;
    public float g;

    private final b_2 listener;
    private float startSpan;
    private float currentSpan;

    public f_2(b_2 listener) {
        this.listener = listener;
    }

    /** Scale of the span against the span when the gesture began. */
    public float b() {
        // A span of 300 after starting at 200 gives 1.5; with no starting span it stays 1.
        return startSpan > 0 ? currentSpan / startSpan : 1f;
    }

    public boolean c(View view, MotionEvent event) {
        int action = event.getActionMasked();
        boolean ending = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_DOWN
                || (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2);
        if (ending) {
            b = false;
            return true;
        }
        if (event.getPointerCount() < 2) {
            return true;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        e.set(x1 - x0, y1 - y0);
        f = (x0 + x1) / 2f;
        g = (y0 + y1) / 2f;
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
        if (!b) {
            startSpan = currentSpan;
            b = listener.a(view, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            listener.c(view, this);
        }
        return true;
    }
}
