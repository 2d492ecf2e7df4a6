package ixvelio.app.valvotec.screen.removebg.crop;

import collections.NoValue;

import com.google.android.gms.internal.ads.jm;

import reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ratio list delegate starts with no value, so reading ratios before setRatios depends on how
 * jm treats NoValue; setting it triggers a rebuild.
 */
public final class RatiosObservableProperty extends jm {

    public final RatioEpoxyController controller;

    public RatiosObservableProperty(RatioEpoxyController controller) {
        super(NoValue.INSTANCE);
        this.controller = controller;
    }

    @Override
    public final void c(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
