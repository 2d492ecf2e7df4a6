/*
 * Supplies the LayerItemEpoxyController for a Kotlin lazy value. INSTANCE is the single shared
 * factory, and each invoke builds a new controller, so LayerMenuMainView gets one per view on
 * first access.
 */
package ixvelio.app.valvotec.screen.layer.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.layer.menu.main.LayerItemEpoxyController;

public final class LayerItemControllerFactory extends Lambda implements Function0 {
    public static final LayerItemControllerFactory INSTANCE = new LayerItemControllerFactory();

    public LayerItemControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LayerItemEpoxyController();
    }
}
