package ixvelio.app.valvotec.customview;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;

/**
 * Colors delegate starting from a fixed initial value; each change requests a model rebuild of the
 * controller.
 */
public final class ColorsProperty extends ObservableProperty {

    public final IxveLioColorEpoxyController controller;

    public ColorsProperty(IxveLioColorEpoxyController ixveLioColorEpoxyController) {
        super(CollectionsKt.emptyList());
        this.controller = ixveLioColorEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.controller.requestModelBuild();
    }
}
