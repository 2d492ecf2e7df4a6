/*
 * Paints text with a linear gradient that runs from the origin to (width, height) through a start
 * color, a fixed middle color and an end color.
 */
package app.util2;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final int endColor;
    public final int height;
    public final int startColor;
    public final int width;

    public GradientTextSpan(int startColor, int endColor, int width, int height) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        // The middle color sits at 20 percent of the gradient line, so most of the run blends from
        // it to the end color.
        int[] colors = new int[]{this.startColor, Color.parseColor("#0051EF"), this.endColor};
        float[] positions = new float[]{0.0f, 0.2f, 1.0f};
        // REPEAT tiling restarts the gradient past (width, height), so text wider than the span's
        // width cycles through the colors again.
        tp.setShader(new LinearGradient(0.0f, 0.0f, (float) this.width, (float) this.height, colors, positions, Shader.TileMode.REPEAT));
    }

}
