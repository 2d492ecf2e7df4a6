/*
 * Holds the colors value for IxveLioColorEpoxyController, created with p_2.c as its starting
 * value, and in c asks the stored controller to rebuild its models, so buildModels regenerates the
 * color items.
 */
package ixvelio.app.valvotec.customview;

import com.google.android.gms.internal.ads.jm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import wf.p_2;

public final class ColorsProperty extends jm {

    public final IxveLioColorEpoxyController controller;

    public ColorsProperty(IxveLioColorEpoxyController ixveLioColorEpoxyController) {
        super(p_2.c);
        this.controller = ixveLioColorEpoxyController;
    }

    @Override
    public final void c(KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.controller.requestModelBuild();
    }
}
