/*
 * One-argument callback that takes any LayerItem, image or background, removes it through the
 * activity's removeLayer2 with the flag true, and returns Unit.
 */
package app.valvotec.layer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

public final class SelectLayerAction extends Lambda implements Function1 {




    @Override
    public final Object invoke(Object obj) {
        LayerItem layerItem = (LayerItem) obj;
        // A null item fails this check before anything is removed.
        Intrinsics.checkNotNullParameter(layerItem, "layerItem");
        activity.removeLayer2(layerItem, true);
        return Unit.INSTANCE;
    }



    public SelectLayerAction(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
