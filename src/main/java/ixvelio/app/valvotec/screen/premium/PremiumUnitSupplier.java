/*
 * Supplies Kotlin's Unit as a shared no-argument function object that does nothing else when
 * invoked.
 */
package ixvelio.app.valvotec.screen.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PremiumUnitSupplier extends Lambda implements Function0 {

    public static final PremiumUnitSupplier INSTANCE = new PremiumUnitSupplier();

    public PremiumUnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
