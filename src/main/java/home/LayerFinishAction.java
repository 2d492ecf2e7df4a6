package home;

import android.view.View;

import ig.k_2;

import ixvelio.app.valvotec.screen.home.HomeLayerImageActivity;

public final class LayerFinishAction extends ig.l_2 implements hg.l_2 {
    public final HomeLayerImageActivity activity;

    public LayerFinishAction(HomeLayerImageActivity homeLayerImageActivity) {
        super(1);
        this.activity = homeLayerImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Rejects a null view, then closes the layer screen.
        k_2.f((View) obj, "it");
        this.activity.finish();
        return vf.l_2.a;
    }
}
