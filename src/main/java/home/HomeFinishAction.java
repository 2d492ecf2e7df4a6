package home;

import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class HomeFinishAction extends ig.l_2 implements hg.a_2 {
    public final HomeActivity activity;

    public HomeFinishAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        // Ends the home screen and returns the unit value.
        int i = HomeActivity.CODE;
        this.activity.finish();
        return vf.l_2.a;
    }
}
