/*
 * Handles the confirm action of a crop dialog shown for a ProcessResult. It closes the dialog and,
 * when the pending event is a crop request, launches the crop in the crop view model's scope using
 * the event's rectangle.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.app.Dialog;
import android.graphics.Rect;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import events.EditorEvent;
import events.ProcessResult;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Lambda;

public final class CropDialogHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final CropImageFragment fragment;
    public final ProcessResult state;

    public CropDialogHandler(CropImageFragment fragment, ProcessResult state) {
        super(1);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The dialog may be null, in which case only the event handling below runs.
        Dialog dialog = (Dialog) obj;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The state must be a ShowDialogEvent, or this cast throws.
        EditorEvent event = ((ProcessResult.ShowDialogEvent) state).event;
        // Only crop events start work; for any other event the handler just closes the dialog.
        if (event instanceof CropViewModel.CropAction.CropBitmap) {
            CropViewModel.CropAction.CropBitmap action = (CropViewModel.CropAction.CropBitmap) event;
            CropViewModel viewModel = fragment.getCropViewModel();
            Rect rect = action.rect;
            viewModel.getClass();
            // The crop runs in the view model's scope, so it is not cancelled when the dialog or
            // fragment goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new CropBitmapContinuation(rect, viewModel).cropBitmap(scope, cont));
        }
        return Unit.INSTANCE;
    }
}
