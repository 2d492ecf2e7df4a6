package ixvelio.app.valvotec.screen.premium;

import app.error.Unit;
import functions.ZeroArgFunction;
import runtime.Lambda;

/**
 * Zero-argument function that does nothing and always returns Unit, shared through a single
 * instance.
 */
public final class PremiumUnitSupplier extends Lambda implements ZeroArgFunction {

    public static final PremiumUnitSupplier INSTANCE = new PremiumUnitSupplier();

    public PremiumUnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
