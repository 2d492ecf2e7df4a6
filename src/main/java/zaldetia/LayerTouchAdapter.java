/*
 * Turns a single tap on the layer preview into a selection. It runs onTap, then hit-tests the
 * layer views from the topmost child down, drawing each into a bitmap the size of the preview with
 * the layer's centring, scale, rotation and translation, and reading the pixel under the tap. The
 * first layer with a non-transparent pixel there is passed to the preview's single-tap listener;
 * if none is found, the preview background is passed instead. The tap is always reported as
 * handled.
 */
package zaldetia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;

import ixvelio.app.valvotec.screen.layer.preview.LayerLayout;
import ixvelio.app.valvotec.screen.layer.preview.LayerPreview;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayerTouchAdapter extends GestureDetector.SimpleOnGestureListener {

    public final Function0<Unit> onTap;
    public final LayerPreview layerPreview;

    public LayerTouchAdapter(
            final Function0<Unit> onTap,
            final LayerPreview layerPreview
    ) {
        this.onTap = onTap;
        this.layerPreview = layerPreview;
    }

    @Override
    public final boolean onSingleTapUp(@NonNull final MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // onTap runs on every single tap, before any hit test and whether or not a layer is found.
        onTap.invoke();

        final LayerPreview layerPreview = this.layerPreview;

        final LayerLayout layout = layerPreview.getLayersLayout();

        final ArrayList<Object> children = new ArrayList<>();
        // The children are copied into a list so they can be walked in reverse; a ViewGroup draws
        // later children over earlier ones, so the topmost layer is tested first.
        final Iterator<?> iterator = ViewGroupKt.getChildren(layout).iterator();
        while (iterator.hasNext()) {
            children.add(iterator.next());
        }

        // Each layer is rendered with its transform into a preview-sized bitmap;
        // the first one with a non-transparent pixel under the tap is reported
        for (final Object child : (Iterable<?>) CollectionsKt.reversed(children)) {
            // Children that are not LayerImageView, such as other overlay views, are skipped and
            // can never be selected.
            if ((child instanceof LayerImageView)) {
                final View layer = (LayerImageView) child;
                Intrinsics.checkNotNullParameter(layer, "layer");
                final Bitmap viewBitmap = Bitmap.createBitmap(layerPreview.getWidth(), layerPreview.getHeight(), Bitmap.Config.ARGB_8888);
                final float bx = viewBitmap.getWidth() / 2f;
                final float by = viewBitmap.getHeight() / 2f;
                final Matrix matrix = new Matrix();
                // Centres the layer in the preview-sized bitmap. Example: preview 1000x800 and
                // layer 400x200 give an offset of (300, 300); scale and rotation then pivot on the
                // preview centre (500, 400), which is also the centred layer's middle.
                matrix.postTranslate(
                        (viewBitmap.getWidth() - layer.getWidth()) / 2f,
                        (viewBitmap.getHeight() - layer.getHeight()) / 2f
                );
                matrix.postScale(layer.getScaleX(), layer.getScaleY(), bx, by);
                matrix.postRotate(layer.getRotation(), bx, by);
                final Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Drawing needs a laid-out view; this exception is not caught and leaves
                // onSingleTapUp.
                if (!ViewCompat.isLaidOut(layer)) {
                    throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
                }
                final Bitmap originalBitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), config);
                final Canvas layerCanvas = new Canvas(originalBitmap);
                // Shifting by the scroll offset draws the content that is visible on screen rather
                // than the unscrolled origin.
                layerCanvas.translate(-(float) layer.getScrollX(), -(float) layer.getScrollY());
                layer.draw(layerCanvas);
                // originalBitmap has exactly the layer's width and height, so both ratios are 1
                // and this scale leaves the matrix as it was.
                final float ratio = Math.min(
                        ((float) layer.getWidth()) / originalBitmap.getWidth(),
                        ((float) layer.getHeight()) / originalBitmap.getHeight()
                );
                matrix.postScale(ratio, ratio, bx, by);
                // Translation is added last, so it is neither scaled nor rotated.
                matrix.postTranslate(layer.getTranslationX(), layer.getTranslationY());
                final Canvas canvas = new Canvas(viewBitmap);
                canvas.drawBitmap(originalBitmap, matrix, null);
                // The tap coordinates are used directly as pixel positions in the preview-sized
                // bitmap; Bitmap.getPixel throws if they fall outside it.
                final boolean visible = viewBitmap.getPixel((int) e.getX(), (int) e.getY()) != Color.TRANSPARENT;

                if (visible) {
                    final Function1<View, Unit> onSingTapListener = layerPreview.getOnSingTapListener();
                    if (onSingTapListener != null) {
                        onSingTapListener.invoke(layer);
                    }
                    // The first hit ends the loop, so layers below it are not tested.
                    return true;
                }
            }
        }

        final Function1<View, Unit> onSingTapListener = layerPreview.getOnSingTapListener();
        if (onSingTapListener != null) {
            onSingTapListener.invoke(layerPreview.getPreviewBackground());
        }
        return true;
    }

}
