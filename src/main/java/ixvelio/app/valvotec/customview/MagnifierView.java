/*
 * Draws a magnified copy of another view inside a rounded-corner frame, with an optional circular
 * marker on top. Outside code sets magnifiedView, magnifierMatrix, panX, panY, showMagnifier and
 * magnifierRadius. draw reads them on every frame, and onSizeChanged rebuilds the clip outline for
 * the new size.
 */
package ixvelio.app.valvotec.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;

public final class MagnifierView extends View {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path clipPath = new Path();
    public final Matrix magnifierMatrix = new Matrix();
    public boolean showMagnifier;
    public View magnifiedView;
    public float magnifierRadius;
    public final float cornerRadius;
    public float panX;
    public float panY;

    public MagnifierView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The outline paint is opaque white with the stroke width from the dimension resource; the
        // fill paint below is translucent white.
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.strokePaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#66FFFFFF"));
        paint2.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        this.fillPaint = paint2;
        this.cornerRadius = (float) getResources().getDimensionPixelSize(R.dimen.magnifier_radius_2dp);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save();
        // Until onSizeChanged has run, the path is empty, which clips away everything drawn before
        // the restore.
        canvas.clipPath(this.clipPath);
        super.draw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        View view = this.magnifiedView;
        if (view != null) {
            // setMatrix replaces the canvas transform with magnifierMatrix, then translate moves
            // point (panX, panY) of the magnified view to this view's center. For example, a
            // 200x200 view with pan (50, 80) draws it offset by (50, 20).
            canvas.setMatrix(this.magnifierMatrix);
            canvas.translate(centerX - this.panX, centerY - this.panY);
            view.draw(canvas);
        }
        canvas.restore();

        // The marker is drawn after restore, so it is not clipped, with the fill first and the
        // outline over it. Its center is (min/2, min/2) of the canvas size, so in a 200x300 canvas
        // it sits at (100, 100).
        if (this.showMagnifier && this.magnifiedView != null) {
            float radius = this.magnifierRadius;
            float min = (float) Integer.min(canvas.getWidth(), canvas.getHeight());
            PointF pointF = new PointF(min / 2.0f, min / 2.0f);
            canvas.drawCircle(pointF.x, pointF.y, radius, this.fillPaint);
            canvas.drawCircle(pointF.x, pointF.y, radius, this.strokePaint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.clipPath.rewind();
        this.clipPath.addRoundRect(0.0f, 0.0f, (float) width, (float) height, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
    }
}
