package app.valvotec.layer;

import android.view.View;

import functions.Function1;
import ig.Intrinsics;
import ig.Lambda;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import app.error.Unit;

/**
 * Header back button; it forwards the click to the activity's back handling.
 */
public final class BackPressedAction extends Lambda implements Function1 {



    @Override
    public final Object invoke(Object obj) {

        Intrinsics.f((View) obj, "it");
            this.activity.onBackPressed();
        return Unit.a;
    }



    public BackPressedAction(LayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final LayerActivity activity;
}
