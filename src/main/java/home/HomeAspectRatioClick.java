/*
 * Click handler that checks the clicked view is non-null and restarts the home screen through
 * HomeActivity.startWithRatio with a fixed 3:4 ratio.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;


import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class HomeAspectRatioClick extends Lambda implements Function1 {
    public final HomeActivity activity;

    public HomeAspectRatioClick(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Only the ratio string is supplied; both nullable arguments are left null.
        HomeActivity.startWithRatio(this.activity, null, null, "3:4", 7);
        return Unit.INSTANCE;
    }
}
