/*
 * A horizontal, non-reversed linear layout manager that brings a chosen item to the center of the
 * list. Smooth scrolls reuse one CenterSmoothScroller, whose distance calculation centers the
 * target. Instant scrolls work out an offset from the item's current width.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollCenterLayoutManager extends LinearLayoutManager {
    public final CenterSmoothScroller smoothScroller;

    public ScrollCenterLayoutManager(Context context) {
        // 0 is the horizontal orientation constant.
        super(context, 0, false);
        smoothScroller = new CenterSmoothScroller(context);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.SmoothScroller smoothScroller = this.smoothScroller;
        // The one scroller instance is given a new target on each call, and starting it replaces
        // any smooth scroll still running.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public final void scrollToPosition(int position) {
        // Only items that are currently laid out have a view, so for any other position the call
        // does nothing. For example, a width of 1080 and an item width of 200 give an offset of
        // 440, placing the item from 440 to 640 around the center at 540.
        View view = findViewByPosition(position);
        if (view == null) {
            return;
        }
        // Offset so that the item ends up horizontally centered
        scrollToPositionWithOffset(position, (getWidth() / 2) - (view.getWidth() / 2));
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Aligns the center of the view with the center of the box
        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored. With box 0..1080 and view 100..300, dt = 540 - 200 = 340,
            // which moves the view's center onto the box's center; the halves use integer
            // division.
            return ((boxEnd - boxStart) / 2) + boxStart - (((viewEnd - viewStart) / 2) + viewStart);
        }
    }
}
