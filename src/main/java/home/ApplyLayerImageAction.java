/*
 * One-argument callback that takes a removal result and, when there is one, shows its object image
 * on the layer screen and passes the same URI to the item list.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.removebg2.RemovingImageData;

import ixvelio.app.valvotec.screen.home.HomeLayerImageActivity;

public final class ApplyLayerImageAction extends Lambda implements Function1 {
    public final HomeLayerImageActivity activity;

    public ApplyLayerImageAction(HomeLayerImageActivity homeLayerImageActivity) {
        super(1);
        this.activity = homeLayerImageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RemovingImageData removingImageData = (RemovingImageData) obj;
        // A null result leaves the screen unchanged, and Unit is still returned.
        if (removingImageData != null) {
            int i = HomeLayerImageActivity.CODE;
            HomeLayerImageActivity homeLayerImageActivity = this.activity;
            homeLayerImageActivity.getBinding().objectImage.setImageURI(removingImageData.objectUri);
            homeLayerImageActivity.getBinding().itemList.updateItemPaths(removingImageData.objectUri);
        }
        return Unit.INSTANCE;
    }
}
