package app.valvotec.layer;

import functions.Function1;
import ig.Intrinsics;
import ig.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import app.error.Unit;

/**
 * Passes the clicked layer item to removeLayer2.
 */
public final class SelectLayerAction extends Lambda implements Function1 {




    @Override
    public final Object invoke(Object obj) {
        LayerItem layerItem = (LayerItem) obj;
        Intrinsics.f(layerItem, "layerItem");
        activity.removeLayer2(layerItem, true);
        return Unit.a;
    }



    public SelectLayerAction(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
