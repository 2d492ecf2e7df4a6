package ixvelio.app.valvotec.screen.layer.menu;

import ig.k_2;
import ig.l_2;

import app.valvotec.layer.LayerItem;

/**
 * One-argument wrapper. It passes the swiped LayerItem on to the callback and returns vf.l_2.a as
 * its result.
 */
public final class LayerMenuSwipeLeftListener extends l_2 implements hg.l_2 {
    public final hg.l_2<LayerItem, vf.l_2> callback;

    public LayerMenuSwipeLeftListener(hg.l_2<? super LayerItem, vf.l_2> callback) {
        super(1);
        this.callback = (hg.l_2<LayerItem, vf.l_2>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        LayerItem it = (LayerItem) o;
        k_2.f(it, "it");
        this.callback.invoke(it);
        return vf.l_2.a;
    }
}
