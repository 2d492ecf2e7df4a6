/*
 * Backs the controller's ratio list so that every change to the list triggers a rebuild of the
 * controller's models.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ratio list delegate starts with an empty list; setting it triggers a rebuild.
 */
public final class RatiosObservableProperty extends ObservableProperty<Object> {

    public final RatioEpoxyController controller;

    public RatiosObservableProperty(RatioEpoxyController controller) {
        super(EmptyList.INSTANCE);
        this.controller = controller;
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // afterChange runs on every set, so assigning the same list again still requests a
        // rebuild.
        controller.requestModelBuild();
    }
}
