/*
 * Window insets listener that turns the top and bottom system window insets into vertical padding
 * on the view it is attached to.
 */
package app.clicklisteners;

import android.view.View;
import android.view.WindowInsets;

/** Pads the saved popup's full-screen root by the system bars it draws behind. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final SavedPopupDialog dialog;

    public InsetsListener(SavedPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Left and right padding are set to zero, and each new dispatch overwrites the earlier
        // padding instead of adding to it.
        view.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
