/*
 * A Runnable that scrolls the premium screen's scroll view to the bottom; canScrollVertically(1)
 * tests the downward direction, so nothing happens once it is already at the end.
 */
package app.premium;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

public final class ScrollHintTask implements Runnable
{
    public final PremiumPlanActivity activity;
    
    public ScrollHintTask(final PremiumPlanActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final PremiumPlanActivity activity = this.activity;
        if (activity.binding.scrollView.canScrollVertically(1)) {
            // 130 is View.FOCUS_DOWN
            activity.binding.scrollView.fullScroll(130);
        }
    }
}
