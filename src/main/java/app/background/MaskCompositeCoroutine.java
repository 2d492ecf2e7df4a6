/*
 * Cuts an image out by keeping $bitmap's pixels only where $alpha is opaque, as a suspend block
 * that returns a new ARGB_8888 bitmap or null. invoke makes a fresh copy through create, carrying
 * both captured bitmaps and the caller's continuation, then runs invokeSuspend on that copy.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ixvelio.app.valvotec.repository.RemoveBackgroundRepository$removeBackground$2", f = "RemoveBackgroundRepository.kt", l = {}, m = "invokeSuspend")
public final class MaskCompositeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final Bitmap $alpha;

    public MaskCompositeCoroutine(Bitmap bitmap, Bitmap bitmap2, Continuation<? super MaskCompositeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$bitmap = bitmap;
        this.$alpha = bitmap2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaskCompositeCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MaskCompositeCoroutine(this.$bitmap, this.$alpha, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.$bitmap;
        Bitmap bitmap2 = this.$alpha;
        Bitmap bitmap3 = null;
        try {
            // The output takes $bitmap's size, and both bitmaps are later drawn unscaled at the
            // origin.
            bitmap3 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap3);
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            // DST_IN scales what is already on the canvas by the alpha of the next bitmap drawn,
            // so mask alpha 0 clears a pixel and alpha 255 keeps it; the photo must be drawn
            // before the mode is set.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
        } catch (Exception e) {
            // Any Exception, such as createBitmap rejecting a zero width, yields null instead of
            // failing the coroutine.
            bitmap3 = null;
        }
        return bitmap3;
    }
}
