package home;

import android.view.View;

import ig.k_2;

import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class HomeRefreshClick extends ig.l_2 implements hg.l_2 {
    public final HomeActivity activity;

    public HomeRefreshClick(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Rejects a null view before starting the flow.
        k_2.f((View) obj, "it");
        int i = HomeActivity.CODE;
        // Starts the home flow with whatever item is currently selected.
        this.activity.startFlow();
        return vf.l_2.a;
    }
}
