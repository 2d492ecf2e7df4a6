/*
 * Epoxy click listener for picker photos. It passes the model, holder, view and adapter position
 * unchanged to ImagePickerController.onImageClick, with the controller it was built with as the
 * first argument.
 */
package listeners;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import epoxy.models.SnapImageEpoxyModel;
import epoxy.models.SnapImageModel;

import ixvelio.app.valvotec.screen.picker.ImagePickerController;

/**
 * A tap on a picker photo.
 */
public final class ImageClickListener implements OnModelClickListener<SnapImageEpoxyModel, SnapImageModel.SnapImageHolder> {
    public final ImagePickerController controller;

    public ImageClickListener(ImagePickerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(SnapImageEpoxyModel model, SnapImageModel.SnapImageHolder holder, View view, int position) {
        ImagePickerController.onImageClick(controller, model, holder, view, position);
    }
}
