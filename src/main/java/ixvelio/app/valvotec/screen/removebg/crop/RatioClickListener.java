/*
 * Click handler for one ratio item that passes its stored controller, its ratio and the clicked
 * view to RatioEpoxyController.onRatioClicked.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.view.View;

public final class RatioClickListener implements View.OnClickListener {

    public final RatioEpoxyController controller;

    public final Ratio ratio;

    public RatioClickListener(RatioEpoxyController ratioEpoxyController, Ratio aspectRatio) {
        this.controller = ratioEpoxyController;
        this.ratio = aspectRatio;
    }

    public final void onClick(View view) {
        RatioEpoxyController.onRatioClicked(this.controller, this.ratio, view);
    }
}
