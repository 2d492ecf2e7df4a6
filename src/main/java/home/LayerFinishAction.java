/*
 * Click handler that closes the layer image activity after checking the clicked view is non-null.
 */
package home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.screen.home.HomeLayerImageActivity;

public final class LayerFinishAction extends Lambda implements Function1 {
    public final HomeLayerImageActivity activity;

    public LayerFinishAction(HomeLayerImageActivity homeLayerImageActivity) {
        super(1);
        this.activity = homeLayerImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and check throw if the argument is not a non-null View, before finish is
        // reached.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
