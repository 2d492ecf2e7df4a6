/*
 * Finishes the picker with the chosen image: for a sample image it first writes a scaled JPEG copy
 * to a new temp file and returns that file's uri, otherwise the picked uri, as the activity result
 * with the sample flag attached.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.background.BitmapFiles;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import kotlin.Unit;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$handleImageSelected$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class ImageSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    public final Uri uri;

    public ImageSelectedCoroutine(ImagePickerActivity imagePickerActivity, Uri uri, Continuation<? super ImageSelectedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = imagePickerActivity;
        this.uri = uri;
    }

    // Convenience constructor for callers that have no continuation yet.
    public ImageSelectedCoroutine(ImagePickerActivity imagePickerActivity, Uri uri) {
        this(imagePickerActivity, uri, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same activity and uri, bound to the supplied
        // continuation.
        return (Continuation<Unit>) (Continuation) new ImageSelectedCoroutine(this.activity, this.uri, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageSelectedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /** Runs the work at once on the caller's scope (an IO launch). */
    public final Object invoke(CoroutineScope scope) {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with before any file is written.
        kotlin.ResultKt.throwOnFailure(obj);
        ImagePickerActivity imagePickerActivity = this.activity;
        Uri uri = this.uri;
        // A sample image is first written to a temp file and that file is returned instead
        if (imagePickerActivity.isSampleImage) {
            ImagePickerSession viewModel = imagePickerActivity.getViewModel();
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(uri, "uri");
            BitmapFiles bitmapFiles = viewModel.bitmapHandler4;
            bitmapFiles.getClass();
            // A fresh temp file receives the scaled copy, so the returned uri points at a file
            // this app wrote rather than at the picked source.
            File newTempFile = BitmapFiles.newTempFile();
            bitmapFiles.saveScaledJpeg(uri, 5500, newTempFile);
            Uri fromFile = Uri.fromFile(newTempFile);
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
            uri = fromFile;
        }
        int i = ImagePickerActivity.REQUEST_CODE;
        Intent intent = new Intent();
        // The data uri is the file copy for samples and the picked uri otherwise.
        intent.setData(uri);
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", imagePickerActivity.isSampleImage);
        Unit unit = Unit.INSTANCE;
        // -1 is RESULT_OK; the result is set before finish so it is delivered to the screen that
        // launched the picker.
        imagePickerActivity.setResult(-1, intent);
        imagePickerActivity.finish();
        return Unit.INSTANCE;
    }
}
