/*
 * A view that draws a dashed rectangle inset from its box by spacing, with a filled circle of
 * radius handleRadius centered on each corner. The constructor reads stroke width, handle radius
 * and spacing from styled attributes at indices 0, 2 and 3, builds the paints and computes
 * drawingRect. onLayout recomputes that rectangle once size and position are known, and onDraw
 * only paints what they produced. Spacing is clamped so it never drops below handleRadius.
 */
package ixvelio.app.valvotec.screen.layer.preview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.w_2;

import com.google.android.gms.internal.ads.r5_2;

import compat.ColorUtils;

import internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class LayerBoundaryView extends View {

    public final Paint borderPaint;
    public final Paint cornerPaint;
    public float spacing;
    public int borderCornerColor;
    public float strokeWidth;
    public float handleRadius;
    public RectF drawingRect;

    public LayerBoundaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        float defaultFloat = r5_2.c(1.5f, context);
        this.strokeWidth = defaultFloat;
        float defaultRadius = r5_2.c(4.0f, context);
        this.handleRadius = defaultRadius;
        Object lock = ColorUtils.lock;
        int color = ColorUtils.resolver.getColor(context, R.color.purple_400);
        this.borderCornerColor = ColorUtils.resolver.getColor(context, R.color.purple_400);
        this.spacing = defaultRadius;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, w_2.e, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…e.SnapBoundaryView, 0, 0)");
        try {
            this.strokeWidth = obtainStyledAttributes.getDimension(0, defaultFloat);
            float dimension = obtainStyledAttributes.getDimension(2, defaultRadius);
            // Spacing is first set to the default, clamped against the old handle radius.
            // handleRadius then takes the attribute value, and attribute 3 is clamped against it:
            // with a handle radius of 8 and a spacing attribute of 5, spacing ends at 8.
            setSpacing(defaultRadius);
            this.handleRadius = dimension;
            setSpacing(obtainStyledAttributes.getDimension(3, getSpacing()));
        } finally {
            obtainStyledAttributes.recycle();
        }
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 10 pixels drawn and 10 pixels skipped, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));
        paint.setAntiAlias(true);
        this.borderPaint = paint;
        int cornerColor = this.borderCornerColor;
        Paint paint2 = new Paint();
        paint2.setColor(cornerColor);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        this.cornerPaint = paint2;
        int fillColor = this.borderCornerColor;
        Paint paint3 = new Paint();
        paint3.setColor(fillColor);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setAntiAlias(true);
    }

    public final int getBorderCornerColor() {
        return this.borderCornerColor;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    public final void updateDrawingRect() {
        // The rectangle is built from getX and getY, the view's position in its parent, plus width
        // and height. Before layout both sizes are 0, so with spacing 4 at position (0,0) it runs
        // from (4,4) to (-4,-4).
        this.drawingRect = new RectF(getX() + this.spacing, getY() + this.spacing, (getWidth() + getX()) - this.spacing, (getHeight() + getY()) - this.spacing);
    }

    public final void setSpacing(float spacing) {
        // Keeping spacing at least handleRadius means a corner circle, centered spacing in from
        // the box edges, stays inside that box.
        this.spacing = Math.max(this.handleRadius, spacing);
        updateDrawingRect();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Reapplied on every draw so that a changed strokeWidth field takes effect without
        // rebuilding the paint.
        this.borderPaint.setStrokeWidth(this.strokeWidth);
        RectF rectF = this.drawingRect;
        if (rectF == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            throw null;
        }
        canvas.drawRect(rectF, this.borderPaint);
        RectF rectF2 = this.drawingRect;
        if (rectF2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingRect");
            throw null;
        }
        float left = rectF2.left;
        float top = rectF2.top;
        Paint paint2 = this.cornerPaint;
        float radius = this.handleRadius;
        canvas.drawCircle(left, top, radius, paint2);
        canvas.drawCircle(rectF2.right, rectF2.top, radius, paint2);
        canvas.drawCircle(rectF2.left, rectF2.bottom, radius, paint2);
        canvas.drawCircle(rectF2.right, rectF2.bottom, radius, paint2);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed here because width, height and position are only final after layout.
        updateDrawingRect();
    }

    public final void setBorderCornerColor(int color) {
        this.borderCornerColor = color;
    }
}
