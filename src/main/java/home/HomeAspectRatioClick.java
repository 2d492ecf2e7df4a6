package home;

import android.view.View;

import ig.k_2;

import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class HomeAspectRatioClick extends ig.l_2 implements hg.l_2 {
    public final HomeActivity activity;

    public HomeAspectRatioClick(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        k_2.f((View) obj, "it");
        // Opens the editor with a fixed 3:4 ratio; the null arguments and 7 leave other options at
        // defaults.
        HomeActivity.startWithRatio(this.activity, null, null, "3:4", 7);
        return vf.l_2.a;
    }
}
