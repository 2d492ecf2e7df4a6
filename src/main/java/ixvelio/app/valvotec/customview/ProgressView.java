/*
 * Draws a rounded background bar with a rounded foreground bar over it; colors, corner radius, an
 * animating flag and a starting progress come from XML attributes. A ValueAnimator goes from 0 to
 * 1 and back every 800 ms and feeds ProgressAnimatorUpdateListener. It starts on attach, or on
 * setVisibility(VISIBLE), when animating is set, and it is cancelled on detach or any other
 * visibility. progress survives state saving in a Bundle that also nests the parent's state.
 */
package ixvelio.app.valvotec.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.os.BundleKt;

import ixvelio.app.valvotec.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressView extends View {
    public static final int DEFAULT_PROGRESS = 0;
    public final ValueAnimator animator;
    public final boolean animating;
    public int progress;
    public final Paint backgroundPaint;
    public final Paint foregroundPaint;
    public final RectF backgroundBounds;
    public final RectF foregroundBounds;
    public final float cornerRadius;
    public float animatedFraction;

    /**
     * Width of the sliding indicator in percent of the view width, read by
     * ProgressAnimatorUpdateListener: the progress value.
     */
    public int getIndicatorWidthPercent() {
        return progress;
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.backgroundBounds = new RectF();
        this.foregroundBounds = new RectF();
        // Infinite repeats in REVERSE mode make each pass alternate 0 to 1, then 1 to 0, without a
        // jump; linear interpolation keeps the speed even.
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        Intrinsics.checkNotNullParameter(context, "context");
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.setDuration(800L);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.REVERSE);
        this.animator.addUpdateListener(new ProgressAnimatorUpdateListener(this));

        // The index arguments below are positions in the R.styleable.ProgressView array and must
        // follow that array's order: 0 background color, 1 animating, 2 progress, 3 foreground
        // color, 4 corner radius.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ProgressView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.theme.obtainStyl\u2026eable.ProgressView, 0, 0)");
        int backgroundColor;
        int foregroundColor;
        try {
            backgroundColor = typedArray.getColor(0, Color.parseColor("#E8EAED"));
            foregroundColor = typedArray.getColor(3, Color.parseColor("#C393FF"));
            this.cornerRadius = typedArray.getDimension(4, 0.0F);
            this.animating = typedArray.getBoolean(1, false);
            this.progress = typedArray.getInteger(2, DEFAULT_PROGRESS);
        } finally {
            typedArray.recycle();
        }
        // The background paint is set to FILL; the foreground paint keeps Paint's default style,
        // which is also FILL.
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = paint;

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(foregroundColor);
        this.foregroundPaint = paint2;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // animating is final and fixed from XML, so whether the bar moves is decided at inflation.
        if (this.animating) {
            this.animator.start();
        } else {
            this.animator.cancel();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the infinitely repeating animator from running on after the view
        // leaves the window.
        this.animator.cancel();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = this.cornerRadius;
        if(canvas != null) {
            // The background is drawn first so the foreground is painted over it with the same
            // corner radius.
            canvas.drawRoundRect(this.backgroundBounds, radius, radius, this.backgroundPaint);
        }
        if(canvas != null) {
            canvas.drawRoundRect(this.foregroundBounds, radius, radius, this.foregroundPaint);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Only a Bundle is unpacked, and a missing progress key reads as 0. Any other Parcelable
        // goes to the parent unchanged.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            this.progress = bundle.getInt("progress");
            Parcelable superState = bundle.getParcelable("superState");
            super.onRestoreInstanceState(superState);
        } else {
            super.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The parent's state is nested under superState so that onRestoreInstanceState can hand it
        // back to View.
        Pair [] pairsArray = new Pair[2];
        pairsArray[0] = new Pair<>("progress", this.progress);
        Parcelable superState = super.onSaveInstanceState();
        pairsArray[1] = new Pair<>("superState", superState);
        return BundleKt.bundleOf(pairsArray);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The background fills the whole view; for example, a 300x12 view gets bounds (0, 0, 300,
        // 12).
        this.backgroundBounds.set(0.0F, 0.0F, (float) width, (float) height);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both cancel. A later VISIBLE call then starts the animator again from
        // the beginning.
        boolean visible = visibility == View.VISIBLE;
        if (visible && this.animating) {
            this.animator.start();
        } else {
            this.animator.cancel();
        }
    }

}
