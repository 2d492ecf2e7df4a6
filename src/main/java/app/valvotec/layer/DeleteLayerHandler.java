package app.valvotec.layer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

/**
 * Applies a chosen background item to the layer activity, the same way the Delete option does.
 */
public final class DeleteLayerHandler extends Lambda<Unit> implements Function1<BackgroundLayerItem, Unit> {


    @Override
    public final Unit invoke(BackgroundLayerItem obj) {

            BackgroundLayerItem it = (BackgroundLayerItem) obj;
            Intrinsics.checkNotNullParameter(it, "item");
            // Recorded for undo and selected, as the menus do for a background change.
            this.activity.applyBackgroundItem(it, true, true);
            return Unit.INSTANCE;

    }

    public final LayerActivity activity;
    public DeleteLayerHandler(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
