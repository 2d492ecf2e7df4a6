package home;

import ixvelio.app.valvotec.screen.home.service.HomeServiceEpoxyController;

public final class HomeServiceControllerFactory extends ig.l_2 implements hg.a_2 {
    public static final HomeServiceControllerFactory INSTANCE = new HomeServiceControllerFactory();

    public HomeServiceControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Creates a new controller on every call; nothing is cached.
        return new HomeServiceEpoxyController();
    }
}
