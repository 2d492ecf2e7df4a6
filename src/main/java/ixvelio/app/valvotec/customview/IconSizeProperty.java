package ixvelio.app.valvotec.customview;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Icon size delegate starting from the given size; each change requests a model rebuild.
 */
public final class IconSizeProperty extends ObservableProperty {

    public final IxveLioColorEpoxyController controller;

    public IconSizeProperty(Float initialSize, IxveLioColorEpoxyController ixveLioColorEpoxyController) {
        super(initialSize);
        this.controller = ixveLioColorEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.controller.requestModelBuild();
    }
}
