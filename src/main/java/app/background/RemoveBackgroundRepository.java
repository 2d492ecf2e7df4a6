/*
 * Gathers the bitmap work of background editing: loading from a path, saving to a temp file or the
 * gallery, cropping, blurring, drawing over a colour and applying a photo backdrop. The suspend
 * methods pass their work to withContext, with file work on Dispatchers.IO and cropping on
 * Dispatchers.Default, each through a block that captures its arguments. blurBitmap and
 * applyColorBackground run on the caller's thread. context supplies RenderScript in blurBitmap and
 * the app name for gallery saves.
 */
package app.background;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class RemoveBackgroundRepository {
    public final Context context;
    public final BitmapFiles bitmapHandler;


    /**
     * Both arguments are required, and a null one throws before any field is set.
     */
    public RemoveBackgroundRepository(Application application, BitmapFiles bitmapHandler) {
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        this.context = application;
        this.bitmapHandler = bitmapHandler;
    }

    /**
     * Reads the image at path on Dispatchers.IO and resumes the caller with the decoded Bitmap or
     * null.
     */
    public final Object getBitmapFromFilePath(String path, Continuation<? super Bitmap> continuation) {
        @DebugMetadata(c = "ixvelio.app.valvotec.repository.RemoveBackgroundRepository$getBitmapFromFilePath$2", f = "RemoveBackgroundRepository.kt", l = {}, m = "invokeSuspend")
        final class GetBitmapFromFilePathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            GetBitmapFromFilePathCoroutine(Continuation<? super GetBitmapFromFilePathCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new GetBitmapFromFilePathCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((GetBitmapFromFilePathCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.ResultKt.throwOnFailure(obj);
                Bitmap bitmap = null;
                try {
                    // Any Exception from the load is swallowed, which leaves bitmap null as the
                    // result.
                    bitmap = BitmapFiles.loadBitmapFromPath(path);
                } catch (Exception e) {
                }
                return bitmap;
            }
        }

        return BuildersKt.withContext(Dispatchers.getIO(), new GetBitmapFromFilePathCoroutine(null), continuation);

    }

    /**
     * Saves the bitmap as a PNG temp file on the IO dispatcher, always passing an empty file
     * name.
     */
    public Object saveBitmapToTempFile(Bitmap bitmap, Continuation<? super String> continuation) {

        return BuildersKt.withContext(
                Dispatchers.getIO(), new SaveBitmapToTempFileCoroutine(
                        this, bitmap, "", null), continuation);
    }

    /** Saves the bitmap as a PNG temp file whose name ends in the given suffix. */
    public Object saveBitmapToTempFile(Bitmap bitmap, String suffix, Continuation<? super String> continuation) {
        // The suffix is passed to the block as its $fileName, and the String the block returns is
        // what the caller resumes with.
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveBitmapToTempFileCoroutine(this, bitmap, suffix, null), continuation);
    }

    /** The part of the bitmap inside rect, or null when rect leaves the bitmap or is empty. */
    public Object cropBitmap(Bitmap bitmap, android.graphics.Rect rect, Continuation<? super Bitmap> continuation) {
        // The lambda ignores its scope argument and reads bitmap and rect from this call.
        return BuildersKt.withContext(Dispatchers.getDefault(), (Function2) (scope, cont) -> {
            try {
                return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            } catch (IllegalArgumentException e) {
                return null;
            }
        }, continuation);
    }


    /**
     * Blurs bitmap in place with RenderScript's intrinsic blur and uses the repository only for
     * its context. The call blocks until the result is copied back, and the U8_4 element means the
     * bitmap needs four bytes per pixel, as ARGB_8888 has.
     */
    public static final void blurBitmap(final RemoveBackgroundRepository removeBackgroundRepository, final Bitmap bitmap, float blurPercent) {
        RenderScript renderScript = null;
        Allocation inputAllocation = null;
        Allocation outputAllocation = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        try {
            renderScript = RenderScript.create(removeBackgroundRepository.context);
            float percent = blurPercent;
            // Maps a 0-100 percentage onto RenderScript's maximum blur radius of 25.
            float radius = (percent / 100) * 25f;
            inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // For example, blurPercent 40 gives a radius of (40 / 100) * 25 = 10.
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(inputAllocation);
            scriptIntrinsicBlur.forEach(outputAllocation);
            // The blurred pixels overwrite the caller's bitmap, and nothing new is returned.
            outputAllocation.copyTo(bitmap);
        } finally {
            // Each RenderScript object that was created is released, even when a step throws, and
            // any object never reached is skipped.
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            if (scriptIntrinsicBlur != null) {
                scriptIntrinsicBlur.destroy();
            }
        }
    }

    /**
     * Draws the bitmap over a backdrop of the given colour, its alpha scaled by opacity (0-100).
     */
    public final Bitmap applyColorBackground(Bitmap bitmap, String colorHex, float opacity) {
        try {
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(result);
            // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
            // otherwise, which the catch below turns into a logged null.
            int color = android.graphics.Color.parseColor(colorHex);
            // opacity scales the colour's own alpha: #80FF0000 (alpha 128) at opacity 50 gives
            // round(128 * 50 / 100) = 64, and a #RRGGBB colour starts at 255.
            int alpha = Math.round(android.graphics.Color.alpha(color) * opacity / 100f);
            // The RGB bits are kept, and the scaled alpha replaces the top byte before the whole
            // canvas is filled.
            canvas.drawColor((color & 0x00FFFFFF) | (alpha << 24));
            // The bitmap is drawn over the fill, so the colour shows through its transparent
            // areas.
            canvas.drawBitmap(bitmap, 0f, 0f, new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG));
            return result;
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return null;
        }
    }

    public final Object applyPhotoBackground(String imagePath, Bitmap bitmap, ixvelio.app.valvotec.customview.layer.SnapTransformInfo transformInfo, float blur, Continuation<? super Bitmap> continuation) {
        // Builds a BackgroundEditJob from the arguments and runs it with the caller's
        // continuation, so the job's result is this call's result.
        return new BackgroundEditJob(this, imagePath, bitmap, transformInfo, blur).invoke(continuation);
    }

    public final Object saveImageToGallery(Bitmap bitmap, Bitmap.CompressFormat format, Continuation<? super ixvelio.app.valvotec.data.SaveImageResult> continuation) {
        // The block turns failures into a null result instead of throwing here.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                new SaveBitmapToGalleryCoroutine(this, bitmap, format, null), continuation);
    }
}
