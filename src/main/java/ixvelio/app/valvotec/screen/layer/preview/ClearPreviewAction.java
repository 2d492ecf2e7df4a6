package ixvelio.app.valvotec.screen.layer.preview;

import android.view.View;

import app.error.Unit;

import functions.ZeroArgFunction;

import internal.Lambda;
import internal.ObjectRef;

/**
 * A no-argument callback that clears the preview for the stored view, then empties the shared
 * reference so the callback is not kept around.
 */
public final class ClearPreviewAction extends Lambda implements ZeroArgFunction {
    public final LayerPreview preview;
    public final View view;
    public final ObjectRef<ZeroArgFunction<Unit>> callback;

    public ClearPreviewAction(LayerPreview layerPreview, View view, ObjectRef<ZeroArgFunction<Unit>> callbackRef) {
        super(0);
        this.preview = layerPreview;
        this.view = view;
        this.callback = callbackRef;
    }

    @Override
    public final Object invoke() {
        // Triggers LayerPreview's static initialization
        int unused = LayerPreview.$r8$clinit;
        this.preview.clearPreview(this.view);
        // Clearing is done through the shared ObjectRef, so every holder of the same reference
        // sees null after one run.
        this.callback.element = null;
        return Unit.INSTANCE;
    }
}
