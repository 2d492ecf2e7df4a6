/*
 * Shared no-argument factory that builds a new RatioEpoxyController each time it is invoked, for
 * use in a lazy property.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatioControllerFactory extends Lambda implements Function0 {

    public static final RatioControllerFactory INSTANCE = new RatioControllerFactory();

    public RatioControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RatioEpoxyController();
    }
}
