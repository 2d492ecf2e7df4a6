/*
 * One-argument function that casts its argument to BackgroundLayerItem and passes it to
 * LayerActivity.applyBackgroundItem with the value 6. LayerOptionHandler makes the same call for
 * DELETE.
 */
package app.valvotec.layer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

public final class DeleteLayerHandler extends Lambda implements Function1 {


    @Override
    public final Object invoke(Object obj) {

            // The cast comes before the null check, so a wrong type fails with ClassCastException.
            BackgroundLayerItem it = (BackgroundLayerItem) obj;
            Intrinsics.checkNotNullParameter(it, "item");
            LayerActivity.applyBackgroundItem(this.activity, it, 6);
            return Unit.INSTANCE;

    }

    public final LayerActivity activity;
    public DeleteLayerHandler(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
