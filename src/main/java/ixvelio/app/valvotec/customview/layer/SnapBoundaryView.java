/*
 * Draws a white frame inset inside the view, with filled circles at its four corners and, when
 * showHandles is set, small bars at its edge midpoints. The constructor reads sizes from XML
 * attributes and builds three paints. setSpacing and onLayout rebuild drawingRect, which onDraw
 * reads, and spacing is kept at or above handleRadius.
 */
package ixvelio.app.valvotec.customview.layer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ixvelio.app.valvotec.R;

import com.google.android.gms.internal.ads.r5_2;

public final class SnapBoundaryView extends View {
    public boolean showHandles = true;
    public final float strokeWidth;
    public final float handleLength;
    public final float handleWidth;
    public float handleRadius;
    public float spacing;

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint handlePaint;
    public RectF drawingRect;

    public SnapBoundaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultStrokeWidth = r5_2.c(1.5f, context);
        handleRadius = spacing = r5_2.c(4f, context);
        handleLength = r5_2.c(16f, context);
        handleWidth = r5_2.c(3f, context);

        // Indexes below refer to attributes of the SnapBoundaryView styleable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SnapBoundaryView, 0, 0);
        try {
            showHandles = ta.getBoolean(4, true);
            strokeWidth = ta.getDimension(0, defaultStrokeWidth);
            float radius = ta.getDimension(2, handleRadius);
            // Runs while handleRadius still holds its default, so this first clamp uses that value
            // and drawingRect exists before any draw.
            setSpacing(handleRadius);
            handleRadius = radius;
            // Clamped against the attribute radius just stored: a radius of 6 with a spacing
            // attribute of 4 ends with spacing 6.
            setSpacing(ta.getDimension(3, spacing));
            this.strokePaint = preparePaint(strokeWidth, true);
            this.fillPaint = preparePaint(0, false);
            this.handlePaint = preparePaint(0, false);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Every paint is white and antialiased; the width argument is applied only when stroke is
     * true, so fill paints ignore it.
     */
    private Paint preparePaint(float strokeWidth, boolean stroke) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setAntiAlias(true);
        if (stroke) {
            paint.setStrokeWidth(strokeWidth);
        }
        return paint;
    }

    /**
     * Centers a width-by-height rectangle on the point: point (50, 10), width 16, height 3 covers
     * x 42..58 and y 8.5..11.5.
     */
    public final void drawHandle(Canvas canvas, PointF point, float width, float height) {
        RectF handle = new RectF(point.x - width / 2, point.y - height / 2, point.x + width / 2, point.y + height / 2);
        canvas.drawRect(handle, this.handlePaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawRect(drawingRect, strokePaint);
        // Each circle is centered on a corner of drawingRect, so part of it lies outside the
        // frame, in the spacing band.
        canvas.drawCircle(drawingRect.left, drawingRect.top, handleRadius, this.fillPaint);
        canvas.drawCircle(drawingRect.right, drawingRect.top, handleRadius, this.fillPaint);
        canvas.drawCircle(drawingRect.left, drawingRect.bottom, handleRadius, this.fillPaint);
        canvas.drawCircle(drawingRect.right, drawingRect.bottom, handleRadius, this.fillPaint);
        if (showHandles) {
            PointF topHandlePoint = new PointF((drawingRect.left + drawingRect.right) / 2, drawingRect.top);
            PointF bottomHandlePoint = new PointF((drawingRect.left + drawingRect.right) / 2, drawingRect.bottom);
            PointF leftHandlePoint = new PointF(drawingRect.left, (drawingRect.top + drawingRect.bottom) / 2);
            PointF rightHandlePoint = new PointF(drawingRect.right, (drawingRect.top + drawingRect.bottom) / 2);
            // Top and bottom bars lie along the edge (handleLength wide, handleWidth tall); the
            // left and right calls swap the two sizes.
            drawHandle(canvas, topHandlePoint, handleLength, handleWidth);
            drawHandle(canvas, bottomHandlePoint, handleLength, handleWidth);
            drawHandle(canvas, leftHandlePoint, handleWidth, handleLength);
            drawHandle(canvas, rightHandlePoint, handleWidth, handleLength);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.updateDrawingRect();
    }

    public final void setSpacing(float spacing) {
        // A request below handleRadius is raised to it; with radius 4, setSpacing(2) stores 4.
        this.spacing = Math.max(handleRadius, spacing);
        this.updateDrawingRect();
    }

    public final float getSpacing() {
        return spacing;
    }

    /**
     * Insets by spacing on every side a box offset by getX and getY; a 100 by 60 view at 0, 0 with
     * spacing 4 gives left 4, top 4, right 96, bottom 56.
     */
    public final void updateDrawingRect() {
        this.drawingRect = new RectF(
                this.getX() + spacing,
                this.getY() + spacing,
                this.getX() + getWidth() - spacing,
                this.getY() + getHeight() - spacing
        );
    }
}
