/*
 * Slider that sets the HSV value of the current color, painting a gradient from black to the full
 * brightness of its hue and saturation.
 */
package ixvelio.app.valvotec.screen.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import colorwidgets.BaseSlideBar;

import ig.Intrinsics;

public final class BrightnessSlideBar extends BaseSlideBar {
    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int buildColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(getColor(), hsv);
        // The selector position replaces value outright; a position of 0 gives black whatever the
        // hue.
        hsv[2] = getSelectorPosition();
        // When a picker with an alpha bar is attached, alpha comes from that bar's selector;
        // otherwise HSVToColor makes the color fully opaque.
        if (getColorPickerView() != null && getColorPickerView().getAlphaSlideBar() != null) {
            return Color.HSVToColor((int) (getColorPickerView().getAlphaSlideBar().getSelectorPosition() * 255), hsv);
        }
        return Color.HSVToColor(hsv);
    }

    @Override
    public final void placeSelectorAtEnd() {
        getSelector().setX(getMeasuredWidth() - getSelectorSize());
    }

    @Override
    public final void updateColorPaint(Paint colorPaint) {
        Intrinsics.f(colorPaint, "colorPaint");
        float[] hsv = new float[3];
        Color.colorToHSV(getColor(), hsv);

        // Value 0 is black for any hue, and value 1 is the brightest color of this hue and
        // saturation.
        hsv[2] = 0;
        int startColor = Color.HSVToColor(hsv);
        hsv[2] = 1;
        int endColor = Color.HSVToColor(hsv);

        Shader shader = new LinearGradient(0, 0, this.getWidth(), this.getHeight(),
                startColor, endColor, Shader.TileMode.CLAMP);
        colorPaint.setShader(shader);
    }
}
