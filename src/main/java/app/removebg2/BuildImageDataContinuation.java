/*
 * Carries a BackgroundRemover and public slots for an origin URI, bitmap, mask URI and
 * intermediate values; q records the result it is given and calls BackgroundRemover.buildResult
 * again with this object.
 */
package app.removebg2;

import android.graphics.Bitmap;
import android.net.Uri;

import bg.c_2;
import bg.e_2;

import zf.d_2;

@e_2(c = "ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundViewModel", f = "RemovingBackgroundViewModel.kt", l = { 87, 102 }, m = "buildImageData")
public final class BuildImageDataContinuation extends c_2 {

    public Object origin;

    public Object pending;

    public Object result;

    public BackgroundRemover model;

    public int label;

    public final BackgroundRemover viewModel;

    public Uri originUri;

    public Bitmap bitmap;

    public Uri maskUri;

    public BuildImageDataContinuation(BackgroundRemover viewModel, d_2<? super BuildImageDataContinuation> d_) {
        super((d_2) d_);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return BackgroundRemover.buildResult(viewModel, null, null, null, null, this);
    }

}
