/*
 * Epoxy click listener for the picker's camera tile. On a click it passes its stored controller,
 * plus the clicked model, holder, view and adapter position, to the controller's static camera
 * click handler, so the handling itself stays in the controller.
 */
package com.applovin.exoplayer2.e.b;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import epoxy.models.CameraEpoxyModel;
import epoxy.models.CameraModel;

import ixvelio.app.valvotec.screen.picker.ImagePickerController;

/**
 * The picker's camera tile click (the app's own lambda, under this name).
 */
public final class c_2 implements OnModelClickListener<CameraEpoxyModel, CameraModel.CameraHolder> {
    public final ImagePickerController controller;

    public c_2(ImagePickerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(CameraEpoxyModel model, CameraModel.CameraHolder holder, View view, int position) {
        ImagePickerController.onCameraClick(controller, model, holder, view, position);
    }
}
