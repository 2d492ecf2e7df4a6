/*
 * Coroutine body that sets up the background layer when the layer screen starts. It reads an
 * optional BackgroundExtra from the activity's intent under "background" and falls back to white.
 * It then builds a BackgroundLayerItem tied to the preview's background view id and the localised
 * background title, applies it, and shows it in the background item view. create makes a fresh
 * copy per launch, and invoke runs it at once.
 */
package app.valvotec.layer;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.layer.LayerActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.layer.LayerActivity$initData$1",
        f = "LayerActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class InitDataAction extends SuspendLambda
        implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any UI work.
        kotlin.ResultKt.throwOnFailure(result);
        BackgroundExtra extra = (BackgroundExtra) this.activity.getIntent().getParcelableExtra("background");
        String color = extra != null ? extra.color : null;
        // A missing extra and an extra whose colour is null both end up as "#ffffff".
        if (color == null) {
            color = "#ffffff";
        }

        LayerActivity activity = this.activity;
        String title = activity.getString(R.string.common_background);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.common_background)");
        // The Uri is null, so LayerOptionHandler treats this background as a non-image and ignores
        // flip and rotate for it.
        BackgroundLayerItem rootItem = new BackgroundLayerItem(this.activity.getBinding().layerPreview.getBackgroundId(), null, color, title);
        LayerActivity.applyBackgroundItem(this.activity, rootItem, 2);
        activity.getBinding().backgroundItemView.setItem(rootItem);

        return Unit.INSTANCE;
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InitDataAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public InitDataAction(LayerActivity activity, Continuation<? super InitDataAction> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitDataAction(this.activity, (Continuation) completion);
    }

    public final LayerActivity activity;
}
