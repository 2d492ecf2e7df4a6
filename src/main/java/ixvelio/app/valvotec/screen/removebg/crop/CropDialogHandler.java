package ixvelio.app.valvotec.screen.removebg.crop;

import android.app.Dialog;
import android.graphics.Rect;

import app.error.Unit;

import com.google.android.gms.internal.ads.ss0;

import editor.EditorEvent;
import editor.ProcessResult;

import functions.OneArgFunction;

import kotlinx.coroutines.h;

import runtime.Lambda;

/**
 * Dismisses the dialog, which may be null, and if the shown event was a crop action it starts the
 * crop with that rect on the view model's scope.
 */
public final class CropDialogHandler extends Lambda implements OneArgFunction {

    public final CropImageFragment fragment;
    public final ProcessResult state;

    public CropDialogHandler(CropImageFragment fragment, ProcessResult state) {
        super(1);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast assumes this handler is only built for a ShowDialogEvent state; any other state
        // throws a ClassCastException.
        EditorEvent event = ((ProcessResult.ShowDialogEvent) state).event;
        if (event instanceof CropViewModel.CropAction.CropBitmap) {
            CropViewModel.CropAction.CropBitmap action = (CropViewModel.CropAction.CropBitmap) event;
            CropViewModel viewModel = fragment.getCropViewModel();
            Rect rect = action.rect;
            viewModel.getClass();
            h.g(ss0.j(viewModel), null, 0, new CropBitmapContinuation(rect, viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
