/*
 * Kotlin function object that, when invoked with a View, calls the stored LayerActivity's
 * onBackPressed and returns Unit.
 */
package app.valvotec.layer;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;

public final class BackPressedAction extends Lambda implements Function1 {



    @Override
    public final Object invoke(Object obj) {

        // The argument must be a View; a null or a wrong type fails here, before back handling
        // runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
            this.activity.onBackPressed();
        return Unit.INSTANCE;
    }



    public BackPressedAction(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
