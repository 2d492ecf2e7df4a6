package home;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import ig.k_2;

import ixvelio.app.valvotec.screen.home.HomeLayerImageActivity;
import ixvelio.app.valvotec.screen.removebg.RemoveBackgroundActivity;

public final class OpenRemoveBackgroundAction extends ig.l_2 implements hg.l_2 {
    public final HomeLayerImageActivity activity;

    public OpenRemoveBackgroundAction(HomeLayerImageActivity homeLayerImageActivity) {
        super(1);
        this.activity = homeLayerImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        k_2.f((View) obj, "it");
        HomeLayerImageActivity homeLayerImageActivity = this.activity;
        Intent intent = new Intent(homeLayerImageActivity, (Class<?>) RemoveBackgroundActivity.class);
        // Passes the current view model state as a Parcelable; the cast fails if the state is not
        // one.
        intent.putExtra("data", (Parcelable) homeLayerImageActivity.getViewModel().state.getValue());
        // Launched through the registered launcher so the result returns to this activity.
        homeLayerImageActivity.removeBackgroundLauncher.b(intent);
        return vf.l_2.a;
    }
}
