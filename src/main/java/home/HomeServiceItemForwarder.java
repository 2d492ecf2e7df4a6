/*
 * Relays an item tap from the recycler view to whatever callback the view exposes at that moment,
 * so the handler can be set or swapped after this forwarder is created.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.home.HomeServiceEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem;

public final class HomeServiceItemForwarder extends Lambda implements Function1 {
    public final HomeServiceEpoxyRecyclerView view;

    public HomeServiceItemForwarder(HomeServiceEpoxyRecyclerView homeServiceEpoxyRecyclerView) {
        super(1);
        this.view = homeServiceEpoxyRecyclerView;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceUseCaseItem it = (HomeServiceUseCaseItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The callback is read again on each call; when none is set the tap is dropped and Unit is
        // still returned.
        Function1<HomeServiceUseCaseItem, Unit> callback = this.view.getCallback();
        if (callback != null) {
            callback.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
