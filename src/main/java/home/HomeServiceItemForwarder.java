package home;

import ig.k_2;

import ixvelio.app.valvotec.screen.home.HomeServiceEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem;

public final class HomeServiceItemForwarder extends ig.l_2 implements hg.l_2 {
    public final HomeServiceEpoxyRecyclerView view;

    public HomeServiceItemForwarder(HomeServiceEpoxyRecyclerView homeServiceEpoxyRecyclerView) {
        super(1);
        this.view = homeServiceEpoxyRecyclerView;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceUseCaseItem it = (HomeServiceUseCaseItem) obj;
        k_2.f(it, "it");
        // The callback is optional; with none set, the selected item is dropped silently.
        hg.l_2<HomeServiceUseCaseItem, vf.l_2> callback = this.view.getCallback();
        if (callback != null) {
            callback.invoke(it);
        }
        return vf.l_2.a;
    }
}
