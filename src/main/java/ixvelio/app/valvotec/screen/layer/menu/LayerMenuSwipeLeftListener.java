package ixvelio.app.valvotec.screen.layer.menu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.valvotec.layer.LayerItem;

/**
 * One-argument wrapper. It passes the swiped LayerItem on to the callback and returns Unit.INSTANCE as
 * its result.
 */
public final class LayerMenuSwipeLeftListener extends Lambda implements Function1 {
    public final Function1<LayerItem, Unit> callback;

    public LayerMenuSwipeLeftListener(Function1<? super LayerItem, Unit> callback) {
        super(1);
        this.callback = (Function1<LayerItem, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        LayerItem it = (LayerItem) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }
}
