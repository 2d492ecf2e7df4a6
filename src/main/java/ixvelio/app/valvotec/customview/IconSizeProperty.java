/*
 * Holds the icon size for IxveLioColorEpoxyController, starting from the Float given to the
 * constructor (the controller passes 32), and in c asks the stored controller to rebuild, so each
 * item model gets the current size.
 */
package ixvelio.app.valvotec.customview;

import com.google.android.gms.internal.ads.jm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IconSizeProperty extends jm {

    public final IxveLioColorEpoxyController controller;

    public IconSizeProperty(Float initialSize, IxveLioColorEpoxyController ixveLioColorEpoxyController) {
        super(initialSize);
        this.controller = ixveLioColorEpoxyController;
    }

    @Override
    public final void c(KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.controller.requestModelBuild();
    }
}
