package ixvelio.app.valvotec.screen.layer.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument wrapper. It runs the given callback and returns Unit.INSTANCE as its result.
 */
public final class LayerMenuDraggingCallback extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public LayerMenuDraggingCallback(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
