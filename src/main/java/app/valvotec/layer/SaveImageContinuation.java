package app.valvotec.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "ixvelio.app.valvotec.screen.layer.LayerViewModel",
        f = "LayerViewModel.kt",
        l = {56, 57},
        m = "saveImageToGallery"
)
public final class SaveImageContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public LayerViewModel model;

    public Bitmap bitmap;
    public Object item;
    public Canvas canvas;
    public List list;

    public SaveImageContinuation(final LayerViewModel viewModel, final Continuation<? super SaveImageContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumed call, so renderAndSave continues from the stored state
        // and does not start again; the placeholder arguments are then ignored.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.renderAndSave(0.0F, null, null, null, null, this);
    }

    public final LayerViewModel viewModel;
}
