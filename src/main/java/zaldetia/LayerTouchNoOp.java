/*
 * Its zero arity given to Lambda matches Function0, so it fits any empty Function0<Unit> callback
 * such as onTap or onRelease.
 */
package zaldetia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared callback whose invoke only returns Unit.INSTANCE.
 */
public final class LayerTouchNoOp extends Lambda<Unit> implements Function0<Unit> {

    public static final LayerTouchNoOp INSTANCE = new LayerTouchNoOp();

    public LayerTouchNoOp() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

}
