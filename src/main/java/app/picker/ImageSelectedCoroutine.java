package app.picker;

import android.content.Intent;
import android.net.Uri;

import app.background.BitmapFiles;

import continuations.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.TwoArgFunction;

import jvminternal.Intrinsics;

import java.io.File;

import kotlinx.coroutines.e0_2;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import app.error.Unit;

/**
 * Runs once when an image is picked and returns it to the caller as this activity's result.
 */
@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$handleImageSelected$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class ImageSelectedCoroutine extends SuspendLambda implements TwoArgFunction {
    public final ImagePickerActivity activity;
    public final Uri uri;

    public ImageSelectedCoroutine(ImagePickerActivity imagePickerActivity, Uri uri, Continuation<? super ImageSelectedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = imagePickerActivity;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageSelectedCoroutine(this.activity, this.uri, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageSelectedCoroutine) (Object) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.gms.internal.ads.e_2.m(obj);
        ImagePickerActivity imagePickerActivity = this.activity;
        Uri uri = this.uri;
        // A sample image is first written to a temp file and that file is returned instead
        if (imagePickerActivity.isSampleImage) {
            ImagePickerSession viewModel = imagePickerActivity.getViewModel();
            viewModel.getClass();
            Intrinsics.f(uri, "uri");
            BitmapFiles bitmapFiles = viewModel.bitmapHandler4;
            bitmapFiles.getClass();
            File newTempFile = BitmapFiles.newTempFile();
            BitmapFiles.scale(bitmapFiles, uri, 5500, newTempFile);
            Uri fromFile = Uri.fromFile(newTempFile);
            Intrinsics.e(fromFile, "fromFile(this)");
            uri = fromFile;
        }
        int i = ImagePickerActivity.REQUEST_CODE;
        Intent intent = new Intent();
        intent.setData(uri);
        // The flag lets the caller tell a sample image from a user's own picture, since both
        // arrive as a plain URI.
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", imagePickerActivity.isSampleImage);
        Unit unit = Unit.a;
        // -1 is Activity.RESULT_OK; the result must be set before finish() for the caller to
        // receive it.
        imagePickerActivity.setResult(-1, intent);
        imagePickerActivity.finish();
        return Unit.a;
    }
}
