/*
 * Writes a bitmap to a temp file as PNG inside a suspend block, which both saveBitmapToTempFile
 * overloads run on Dispatchers.IO. The overload without a suffix passes an empty string as
 * $fileName. invoke makes a fresh copy through create with the caller's continuation and then runs
 * it.
 */
package app.background;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ixvelio.app.valvotec.repository.RemoveBackgroundRepository$saveBitmapToTempFile$2", f = "RemoveBackgroundRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToTempFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundRepository repository;
    public final Bitmap $bitmap;
    public final String $fileName;

    public SaveBitmapToTempFileCoroutine(RemoveBackgroundRepository repository, Bitmap bitmap, String str, Continuation<? super SaveBitmapToTempFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.$bitmap = bitmap;
        this.$fileName = str;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToTempFileCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapToTempFileCoroutine(this.repository, this.$bitmap, this.$fileName, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // This block has no catch, so an exception from BitmapFiles.saveTempBitmap reaches the
        // suspending caller through withContext; the String it returns is the call's result.
        return BitmapFiles.saveTempBitmap(this.$bitmap, this.$fileName, Bitmap.CompressFormat.PNG);

    }
}
