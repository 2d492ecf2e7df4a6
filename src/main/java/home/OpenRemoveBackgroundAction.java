/*
 * Click handler on the layer image screen that opens the background removal screen, passing the
 * view model's current state as the "data" extra and launching through the activity's
 * removeBackgroundLauncher rather than startActivity.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;


import ixvelio.app.valvotec.screen.home.HomeLayerImageActivity;
import ixvelio.app.valvotec.screen.removebg.RemoveBackgroundActivity;

public final class OpenRemoveBackgroundAction extends Lambda implements Function1 {
    public final HomeLayerImageActivity activity;

    public OpenRemoveBackgroundAction(HomeLayerImageActivity homeLayerImageActivity) {
        super(1);
        this.activity = homeLayerImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        HomeLayerImageActivity homeLayerImageActivity = this.activity;
        Intent intent = new Intent(homeLayerImageActivity, (Class<?>) RemoveBackgroundActivity.class);
        // The state value is cast to Parcelable as it is; a null state is passed as a null extra.
        intent.putExtra("data", (Parcelable) homeLayerImageActivity.getViewModel().state.getValue());
        homeLayerImageActivity.removeBackgroundLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
