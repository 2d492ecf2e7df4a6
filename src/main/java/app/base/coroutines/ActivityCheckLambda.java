/*
 * A no-argument callback that only touches its host activity and returns Unit; calling it throws
 * NullPointerException when the host is null.
 */
package app.base.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCheckLambda extends Lambda implements Function0 {
    public final BaseActivity host;

    public ActivityCheckLambda(BaseActivity host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        this.host.getClass();
        return Unit.INSTANCE;
    }
}
