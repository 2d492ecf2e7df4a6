/*
 * Saves a bitmap to the device gallery as a suspend block, which
 * RemoveBackgroundRepository.saveImageToGallery runs on Dispatchers.IO. The block reads the app
 * name from the repository's context and passes it, together with the bitmap and compression
 * format, to BitmapFiles.saveBitmapToGallery. invoke makes a fresh copy through create with the
 * caller's continuation and runs it, so the captured repository, bitmap and format carry over
 * unchanged.
 */
package app.background;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.data.SaveImageResult;

import timber.log.Timber;

@DebugMetadata(c = "ixvelio.app.valvotec.repository.RemoveBackgroundRepository$saveBitmapToGallery$2", f = "RemoveBackgroundRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundRepository repository;
    public final Bitmap $bitmap;
    public final Bitmap.CompressFormat $format;

    public SaveBitmapToGalleryCoroutine(RemoveBackgroundRepository repository, Bitmap bitmap, Bitmap.CompressFormat compressFormat, Continuation<? super SaveBitmapToGalleryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.$bitmap = bitmap;
        this.$format = compressFormat;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToGalleryCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapToGalleryCoroutine(this.repository, this.$bitmap, this.$format, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the block is resumed with a failed result, before any
        // saving starts.
        kotlin.ResultKt.throwOnFailure(obj);

        SaveImageResult saveImageResult = null;
        try {
            Bitmap bitmap = this.$bitmap;
            String appName = repository.context.getString(com.karumi.dexter.R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
            saveImageResult = BitmapFiles.saveBitmapToGallery(bitmap, appName, this.$format);
        } catch (Exception e) {
            // Every Exception, including a null app name caught by the check above, is logged and
            // leaves the result null, so callers get null rather than an exception.
            Timber.e(e);
        }
        return saveImageResult;
    }
}
