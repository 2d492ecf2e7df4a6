/*
 * Click handler that checks the clicked view is non-null and then starts the home activity's flow.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;


import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class HomeRefreshClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    public HomeRefreshClick(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        int i = HomeActivity.CODE;
        // Unlike the item-selection handler, this leaves the activity's selectedItem as it is
        // before starting the flow.
        this.activity.startFlow();
        return Unit.INSTANCE;
    }
}
