/*
 * Zero-argument factory that builds a new HomeServiceEpoxyController on each invoke; the shared
 * INSTANCE holds no state, so one copy serves every caller.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.home.service.HomeServiceEpoxyController;

public final class HomeServiceControllerFactory extends Lambda implements Function0 {
    public static final HomeServiceControllerFactory INSTANCE = new HomeServiceControllerFactory();

    public HomeServiceControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HomeServiceEpoxyController();
    }
}
