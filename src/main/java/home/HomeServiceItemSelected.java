package home;

import ig.k_2;

import ixvelio.app.valvotec.screen.home.HomeActivity;
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem;

public final class HomeServiceItemSelected extends ig.l_2 implements hg.l_2 {
    public final HomeActivity activity;

    public HomeServiceItemSelected(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceUseCaseItem item = (HomeServiceUseCaseItem) obj;
        k_2.f(item, "item");
        HomeActivity homeActivity = this.activity;
        // The item must be stored before startFlow, which reads the selection.
        homeActivity.selectedItem = item;
        // Starts the flow with the item just selected.
        homeActivity.startFlow();
        return vf.l_2.a;
    }
}
