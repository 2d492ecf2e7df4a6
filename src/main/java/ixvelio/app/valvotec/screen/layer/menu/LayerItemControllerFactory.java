package ixvelio.app.valvotec.screen.layer.menu;

import ig.l_2;

import ixvelio.app.valvotec.screen.layer.menu.main.LayerItemEpoxyController;

/**
 * Zero-argument function. Each invoke builds a new LayerItemEpoxyController, so any sharing
 * depends on the caller keeping the first one.
 */
public final class LayerItemControllerFactory extends l_2 implements hg.a_2 {
    public static final LayerItemControllerFactory INSTANCE = new LayerItemControllerFactory();

    public LayerItemControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LayerItemEpoxyController();
    }
}
