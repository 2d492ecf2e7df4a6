/*
 * Slider that picks the alpha of the current color: it draws a cached checker bitmap, then the
 * base drawing, and supplies a transparent-to-opaque gradient of that color through
 * updateColorPaint. onSizeChanged must run with a positive size before onDraw, since onDraw draws
 * that bitmap.
 */
package ixvelio.app.valvotec.screen.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import colorwidgets.BaseSlideBar;
import colorwidgets.CheckerDrawable;

import ig.Intrinsics;

public final class AlphaSlideBar extends BaseSlideBar {
    public final CheckerDrawable checkerDrawable = new CheckerDrawable();
    public Bitmap gradientBitmap;

    public AlphaSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int buildColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(getColor(), hsv);
        // Keeps hue, saturation and value and takes alpha from the selector position times 255,
        // truncated: a position of 0.5 gives alpha 127.
        return Color.HSVToColor((int) (getSelectorPosition() * 255), hsv);
    }

    @Override
    public final void placeSelectorAtEnd() {
        // The selector's left edge goes to the width minus its size, so its right edge meets the
        // bar's end.
        getSelector().setX(getMeasuredWidth() - getSelectorSize());
    }

    @Override
    public final void updateColorPaint(Paint colorPaint) {
        Intrinsics.f(colorPaint, "colorPaint");
        float[] hsv = new float[3];
        Color.colorToHSV(getColor(), hsv);

        int startColor = Color.HSVToColor(0, hsv);
        int endColor = Color.HSVToColor(255, hsv);

        // Runs diagonally from the top-left corner to the measured bottom-right corner; CLAMP
        // holds the end colors beyond it.
        Shader shader = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                startColor, endColor, Shader.TileMode.CLAMP);
        colorPaint.setShader(shader);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.f(canvas, "canvas");
        Intrinsics.c(gradientBitmap);
        canvas.drawBitmap(gradientBitmap, 0, 0, null);
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized layout skips rebuilding, leaving any earlier bitmap in place.
        if (w > 0 && h > 0) {
            gradientBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Intrinsics.c(gradientBitmap);
            Canvas canvas = new Canvas(gradientBitmap);
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            checkerDrawable.setBounds(0, 0, width, height);
            checkerDrawable.draw(canvas);
        }
    }
}
