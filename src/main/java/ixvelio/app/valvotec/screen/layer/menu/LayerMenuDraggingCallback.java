package ixvelio.app.valvotec.screen.layer.menu;

import ig.l_2;

/**
 * Zero-argument wrapper. It runs the given callback and returns vf.l_2.a as its result.
 */
public final class LayerMenuDraggingCallback extends l_2 implements hg.a_2 {
    public final hg.a_2<vf.l_2> callback;

    public LayerMenuDraggingCallback(hg.a_2<vf.l_2> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return vf.l_2.a;
    }
}
