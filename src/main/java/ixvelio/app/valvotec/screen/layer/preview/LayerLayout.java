/*
 * A FrameLayout that adds no behaviour, supplying only the constructor used when inflating from
 * XML, with default style attribute 0.
 */
package ixvelio.app.valvotec.screen.layer.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LayerLayout extends FrameLayout {
    public LayerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
