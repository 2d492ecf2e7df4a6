package zaldetia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared callback whose invoke only returns Unit.INSTANCE.
 */
public final class LayerTouchNoOp extends Lambda implements Function0 {

    public static final LayerTouchNoOp INSTANCE = new LayerTouchNoOp();

    public LayerTouchNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
