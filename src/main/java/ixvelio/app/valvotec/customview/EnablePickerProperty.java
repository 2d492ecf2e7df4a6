package ixvelio.app.valvotec.customview;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Picker flag delegate starting from the given value; each change requests a model rebuild.
 */
public final class EnablePickerProperty extends ObservableProperty {

    public final IxveLioColorEpoxyController controller;

    public EnablePickerProperty(Boolean bool, IxveLioColorEpoxyController ixveLioColorEpoxyController) {
        super(bool);
        this.controller = ixveLioColorEpoxyController;
    }

    @Override
    protected final void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.controller.requestModelBuild();
    }
}
