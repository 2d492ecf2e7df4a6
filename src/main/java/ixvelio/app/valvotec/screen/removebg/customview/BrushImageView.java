/*
 * Shows an image masked by an editable alpha layer that the user paints on with restore and erase
 * strokes. addPoint turns each touch into a dot or a line segment and stores it in the open stroke
 * on the strokes stack, relative to imageBounds. It then notifies onBrushChange and redraws.
 * onDraw rebuilds the layer every frame from maskBitmap plus every stroke in order, and composites
 * it over the drawn image with DST_IN, so only areas with layer alpha stay visible.
 * createResultBitmap replays the same strokes at the drawable's intrinsic size, so imageBounds and
 * maskRect must match the laid-out image.
 */
package ixvelio.app.valvotec.screen.removebg.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import obvetro.BrushAction;
import obvetro.BrushMode;
import obvetro.BrushShape;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import ixvelio.app.valvotec.R;

public final class BrushImageView extends AppCompatImageView {
    public final Paint bitmapPaint;
    public final Paint brushFillPaint;
    public final Paint brushStrokePaint;
    /**
     * Radius of dots and half the width of lines, in view pixels; 35 by default.
     */
    public float brushSize;
    public Bitmap layerBitmap;
    public Canvas layerCanvas;
    public final Paint circleStrokePaint;
    public BrushAction currentStroke;
    public RectF drawBounds;
    public final Paint eraserFillPaint;
    public final Paint eraserStrokePaint;
    /**
     * Last touch in view coordinates; (0, 0) means no touch yet, which both addPoint and onDraw
     * treat specially.
     */
    public final PointF lastTouch;
    public final Paint maskPaint;
    public Bitmap maskBitmap;
    /**
     * Destination of maskBitmap inside the layer, in layer coordinates.
     */
    public final RectF maskRect;
    public final Paint cursorFillPaint;
    /**
     * Strokes oldest first; onDraw replays them in this order, so a later erase clears an earlier
     * restore and a later restore paints back over an earlier erase.
     */
    public Stack<BrushAction> strokes;
    public Function2<? super Stack<BrushAction>, ? super Stack<BrushAction>, Unit> onBrushChange;
    public BrushMode brushMode;
    public RectF imageBounds;
    /**
     * Outline width of the brush cursor at zoom 1, taken from a dimension resource.
     */
    public final float strokeWidth;
    /**
     * Cleared by ensureStroke whenever a new stroke opens, and passed with strokes to
     * onBrushChange.
     */
    public Stack<BrushAction> redoStrokes;
    /**
     * Divides the cursor outline width; 1 by default.
     */
    public float zoom;

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        maskPaint = new Paint();
        // DST_IN keeps the destination only where the source has alpha, so opaque layer pixels
        // reveal the image and cleared ones hide it.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setAntiAlias(true);

        eraserStrokePaint = new Paint();
        eraserStrokePaint.setColor(0);
        eraserStrokePaint.setStyle(Paint.Style.STROKE);
        eraserStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        eraserStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        eraserStrokePaint.setAntiAlias(true);
        // CLEAR wipes layer pixels under erase strokes, removing alpha laid down by the mask or by
        // earlier restores.
        eraserStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        eraserFillPaint = new Paint();
        eraserFillPaint.setColor(0);
        eraserFillPaint.setStyle(Paint.Style.FILL);
        eraserFillPaint.setStrokeWidth(1.0f);
        eraserFillPaint.setAntiAlias(true);
        eraserFillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        brushFillPaint = new Paint();
        // Opaque white restores; under DST_IN only the layer's alpha matters, not its colour.
        brushFillPaint.setColor(-1);
        brushFillPaint.setStyle(Paint.Style.FILL);
        brushFillPaint.setStrokeWidth(1.0f);
        brushFillPaint.setAntiAlias(true);

        brushStrokePaint = new Paint();
        brushStrokePaint.setColor(-1);
        brushStrokePaint.setStyle(Paint.Style.STROKE);
        brushStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        brushStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        brushStrokePaint.setAntiAlias(true);

        circleStrokePaint = new Paint();
        circleStrokePaint.setColor(-1);
        circleStrokePaint.setStrokeWidth(strokeWidth);
        circleStrokePaint.setStyle(Paint.Style.STROKE);
        circleStrokePaint.setAntiAlias(true);

        cursorFillPaint = new Paint();
        // Semi-transparent fill so the image stays visible under the cursor.
        cursorFillPaint.setColor(Color.parseColor("#66FFFFFF"));
        cursorFillPaint.setStrokeWidth(strokeWidth);
        cursorFillPaint.setStyle(Paint.Style.FILL);
        cursorFillPaint.setAntiAlias(true);

        brushSize = 35.0f;
        zoom = 1.0f;
        imageBounds = new RectF();
        drawBounds = new RectF();
        brushMode = BrushMode.ERASE;
        lastTouch = new PointF(0.0f, 0.0f);
        strokes = new Stack<>();
        redoStrokes = new Stack<>();
        maskRect = new RectF();

        // Gives the view its own layer, so the DST_IN composite in onDraw combines with the image
        // drawn by super.onDraw and not with whatever lies behind the view.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Lazily opens a stroke in the current mode and size and pushes it onto strokes. A new stroke
     * drops the redo stack, because redoing past a newly started history would replay stale
     * actions.
     */
    public final void ensureStroke() {
        if (currentStroke == null) {
            currentStroke = new BrushAction(brushMode, new ArrayList<>(), brushSize);
            this.strokes.add(currentStroke);
            if (!this.redoStrokes.isEmpty()) {
                this.redoStrokes.clear();
            }
        }
    }

    public final void addPoint(float x, float y) {
        float lastX = this.lastTouch.x;
        float lastY = this.lastTouch.y;
        double d = 2;
        // Distance from the last touch. For example, going from (100,100) to (106,108) gives 10,
        // which is not above 10, so a dot is added; going to (112,116) gives 20, so a line is
        // added. The lastTouch checks make the first touch, while lastTouch is still (0,0), always
        // a dot.
        float sqrt = (float) Math.sqrt((float) Math.pow(x - lastX, d) + (float) Math.pow(y - lastY, d));
        // A touch far enough from the previous one is joined to it with a line, otherwise a dot is added
        if (!(sqrt > 10.0f && this.lastTouch.x > 0.0f && this.lastTouch.y > 0.0f)) {
            ensureStroke();
            BrushAction lastAction = (BrushAction) CollectionsKt.lastOrNull(this.strokes);
            if (lastAction != null) {
                // Dot radius is brushSize, and coordinates are shifted by imageBounds so they
                // match the layer drawn at imageBounds.left/top.
                lastAction.paths.add(new BrushShape.Point(x - imageBounds.left, y - imageBounds.top, this.brushSize));
            }
        } else {
            ensureStroke();
            Paint paint = this.eraserFillPaint;
            float brushSize = this.brushSize;
            // Twice brushSize, so a line's half-width equals the dot radius.
            paint.setStrokeWidth(brushSize * 2);
            this.eraserStrokePaint.setStrokeWidth(this.brushSize * 2);
            BrushAction lastAction = (BrushAction) CollectionsKt.lastOrNull(this.strokes);
            if (lastAction != null) {
                lastAction.paths.add(new BrushShape.Line(this.lastTouch.x - imageBounds.left, this.lastTouch.y - imageBounds.top, x - imageBounds.left, y - imageBounds.top));
            }
        }
        // Stored after the shape is added, so the next call joins from this point.
        this.lastTouch.set(x, y);
        Function2<? super Stack<BrushAction>, ? super Stack<BrushAction>, Unit> function2 = this.onBrushChange;
        if (function2 != null) {
            function2.invoke(this.strokes, this.redoStrokes);
        }
        invalidate();
    }

    public final BrushMode getBrushMode() {
        return this.brushMode;
    }

    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    public final Function2<Stack<BrushAction>, Stack<BrushAction>, Unit> getOnBrushChange() {
        return (Function2<Stack<BrushAction>, Stack<BrushAction>, Unit>) (Function2) this.onBrushChange;
    }

    @Override // androidx.appcompat.widget.AppCompatImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The mask and all strokes are drawn into the offscreen layer, which is then composited with DST_IN
        Canvas layer = this.layerCanvas;
        if (layer != null) {
            // The layer is rebuilt from scratch each frame; without clearing it, shapes from
            // earlier frames would remain after strokes leave the stack.
            layer.drawColor(0, PorterDuff.Mode.CLEAR);
        }

        Bitmap bitmap = this.maskBitmap;
        if (bitmap != null && this.layerCanvas != null) {
            // The mask is stretched into maskRect and gives the base alpha that the strokes then
            // add to or clear.
            this.layerCanvas.drawBitmap(bitmap, null, this.maskRect, this.bitmapPaint);
        }

        Iterator<BrushAction> iterator = this.strokes.iterator();
        while (true) {

            float factor = 2;
            if (iterator.hasNext()) {
                BrushAction action = iterator.next();
                for (BrushShape shape : action.paths) {
                    if (shape instanceof BrushShape.Line) {
                        Paint paint = action.brushMode == BrushMode.ERASE ? this.eraserStrokePaint : this.brushStrokePaint;
                        // Width comes from the action's own size and not the current brushSize, so
                        // later size changes leave past strokes as they were.
                        paint.setStrokeWidth(action.brushSize * factor);
                        if (this.layerCanvas != null) {
                            BrushShape.Line line = (BrushShape.Line) shape;
                            this.layerCanvas.drawLine(line.startX, line.startY, line.endX, line.endY, paint);
                        }
                    } else if (shape instanceof BrushShape.Point) {
                        Paint pointPaint = action.brushMode == BrushMode.ERASE ? this.eraserFillPaint : this.brushFillPaint;
                        pointPaint.setStrokeWidth(action.brushSize * factor);
                        if (this.layerCanvas != null) {
                            BrushShape.Point point = (BrushShape.Point) shape;
                            this.layerCanvas.drawCircle(point.startX, point.startY, point.radius, pointPaint);
                        }
                    }
                }
            } else {
                // With no mask and no strokes the composite is skipped, leaving the image from
                // super.onDraw fully visible instead of hidden by an empty layer.
                if (this.maskBitmap != null || !this.strokes.isEmpty()) {
                    Bitmap layerBitmap = this.layerBitmap;
                    if (layerBitmap != null && canvas != null) {
                        // Placed at the imageBounds origin, matching the image-relative shape
                        // coordinates.
                        canvas.drawBitmap(layerBitmap, this.imageBounds.left, this.imageBounds.top, maskPaint);
                    }
                }
                float touchX = this.lastTouch.x;
                float touchY = this.lastTouch.y;
                // The cursor stays hidden until the first touch; a touch at x or y of exactly 0
                // also hides it.
                if (touchX != 0.0f && touchY != 0.0f && canvas != null) {
                    canvas.drawCircle(touchX, touchY, this.brushSize, this.cursorFillPaint);
                    float size = this.brushSize;
                    // For example, strokeWidth 4 at zoom 2 gives a 2-pixel outline.
                    this.circleStrokePaint.setStrokeWidth(this.strokeWidth / this.zoom);
                    canvas.drawCircle(touchX, touchY, size, this.circleStrokePaint);
                    return;
                }
                return;
            }

        }
    }

    /**
     * The edited mask at the image's own size: the mask, then every stroke scaled from the view's
     * image bounds to the image's pixels. Null before the image is laid out.
     */
    public final Bitmap createResultBitmap() {
        // Returns null when there is no drawable or before imageBounds has a width, which also
        // keeps the scale below from dividing by zero.
        if (getDrawable() == null || imageBounds.width() <= 0f) {
            return null;
        }
        int width = getDrawable().getIntrinsicWidth();
        int height = getDrawable().getIntrinsicHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (maskBitmap != null) {
            // The mask is stretched to the full image size.
            canvas.drawBitmap(maskBitmap, null, new RectF(0f, 0f, width, height), bitmapPaint);
        }
        float scale = width / imageBounds.width();
        canvas.scale(scale, scale);
        for (BrushAction action : strokes) {
            boolean erase = action.brushMode == BrushMode.ERASE;
            for (BrushShape shape : action.paths) {
                if (shape instanceof BrushShape.Line) {
                    Paint paint = erase ? eraserStrokePaint : brushStrokePaint;
                    // Point shapes keep their stored radius and are scaled by the canvas, so only
                    // line widths are set here.
                    paint.setStrokeWidth(action.brushSize * 2);
                    BrushShape.Line line = (BrushShape.Line) shape;
                    canvas.drawLine(line.startX, line.startY, line.endX, line.endY, paint);
                } else if (shape instanceof BrushShape.Point) {
                    BrushShape.Point point = (BrushShape.Point) shape;
                    canvas.drawCircle(point.startX, point.startY, point.radius, erase ? eraserFillPaint : brushFillPaint);
                }
            }
        }
        return result;
    }

    public final void setBrushMode(BrushMode brushMode) {
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        // Only strokes opened afterwards by ensureStroke use the new mode; existing strokes keep
        // their own.
        this.brushMode = brushMode;
    }

    public final void setMaskBitmap(Bitmap bitmap) {
        this.maskBitmap = bitmap;
        // Redraws so onDraw rebuilds the layer from the new mask.
        invalidate();
    }

    public final void setOnBrushChange(Function2<? super Stack<BrushAction>, ? super Stack<BrushAction>, Unit> function2) {
        this.onBrushChange = function2;
    }
}
