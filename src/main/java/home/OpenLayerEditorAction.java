/*
 * Handles a service item choice on the layer image screen by starting LayerActivity with two
 * extras: a background built from the item's colour and the current object data from the view
 * model. The object extra is built from the held removal result, carrying its URI, model and both
 * boxes, or is null when no result is held yet.
 */
package home;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.valvotec.layer.BackgroundExtra;
import app.valvotec.layer.ObjectData;
import app.removebg2.RemovingImageData;

import ixvelio.app.valvotec.screen.home.HomeLayerImageActivity;
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.app.valvotec.screen.layer.LayerActivity;

public final class OpenLayerEditorAction extends Lambda implements Function1 {
    public final HomeLayerImageActivity activity;

    public OpenLayerEditorAction(HomeLayerImageActivity homeLayerImageActivity) {
        super(1);
        this.activity = homeLayerImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceUseCaseItem item = (HomeServiceUseCaseItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        BackgroundExtra backgroundExtra = new BackgroundExtra(item.getBackgroundColor());
        int i = HomeLayerImageActivity.CODE;
        HomeLayerImageActivity homeLayerImageActivity = this.activity;
        homeLayerImageActivity.getClass();
        Intent intent = new Intent(homeLayerImageActivity, (Class<?>) LayerActivity.class);
        intent.putExtra("background", backgroundExtra);
        // Reads the view model's value once, at tap time; later changes are not reflected in this
        // intent.
        RemovingImageData removingImageDataValue = (RemovingImageData) homeLayerImageActivity.getViewModel().mutableState.getValue();
        // ObjectData takes four fields of the removal result; with no result the "object" key is
        // still put, holding null.
        intent.putExtra("object", removingImageDataValue != null ? new ObjectData(removingImageDataValue.objectUri, removingImageDataValue.model, removingImageDataValue.originBox, removingImageDataValue.objectBox) : null);
        homeLayerImageActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
