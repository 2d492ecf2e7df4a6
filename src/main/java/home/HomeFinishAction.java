/*
 * Zero-argument action that closes the held HomeActivity when invoked and returns Unit to its
 * Kotlin caller.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.home.HomeActivity;

public final class HomeFinishAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public HomeFinishAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        int i = HomeActivity.CODE;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
