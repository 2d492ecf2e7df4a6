/*
 * Item-selection handler that records the chosen service item on the home activity and then starts
 * its flow.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.home.HomeActivity;
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem;

public final class HomeServiceItemSelected extends Lambda implements Function1 {
    public final HomeActivity activity;

    public HomeServiceItemSelected(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceUseCaseItem item = (HomeServiceUseCaseItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        HomeActivity homeActivity = this.activity;
        // Stored before startFlow is called, so any read of selectedItem during the flow sees this
        // item.
        homeActivity.selectedItem = item;
        homeActivity.startFlow();
        return Unit.INSTANCE;
    }
}
