package app.valvotec.layer;

import bg.DebugMetadata;
import bg.SuspendLambda;
import functions.Function2;
import ig.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import app.error.Unit;
import zf.Continuation;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.layer.LayerActivity$initData$1",
        f = "LayerActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class InitDataAction extends SuspendLambda
        implements Function2 {

    @Override
    public final Object q(Object result) {
        // Runs once with no suspension points, so the whole body executes in one step.
        com.google.android.gms.internal.ads.e_2.m(result);
        BackgroundExtra extra = (BackgroundExtra) this.activity.getIntent().getParcelableExtra("background");
        String color = extra != null ? extra.color : null;
        // Falls back to white when the intent has no background extra or the extra has a null
        // colour.
        if (color == null) {
            color = "#ffffff";
        }

        LayerActivity activity = this.activity;
        String title = activity.getString(R.string.common_background);
        Intrinsics.e(title, "getString(R.string.common_background)");
        // The root background starts with no image uri, so it is colour only and tied to the
        // preview's background view id.
        BackgroundLayerItem rootItem = new BackgroundLayerItem(this.activity.getBinding().layerPreview.getBackgroundId(), null, color, title);
        LayerActivity.applyBackgroundItem(this.activity, rootItem, 2);
        // The same item is shown in the background row once it has been applied to the preview.
        activity.getBinding().backgroundItemView.setItem(rootItem);

        return Unit.a;
    }


    @Override
    public final Object n(Object scope, Object completion) {
        return ((InitDataAction) (Object) k((CoroutineScope) scope, (Continuation) completion)).q(Unit.a);
    }

    public InitDataAction(LayerActivity activity, Continuation<? super InitDataAction> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> k(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitDataAction(this.activity, (Continuation) completion);
    }

    public final LayerActivity activity;
}
