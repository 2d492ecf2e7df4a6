/*
 * A FrameLayout made from a context alone, with no attributes, whose only content is the inflated
 * 8dp space layout.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ig.Intrinsics;
import ixvelio.app.valvotec.R;

public final class SpaceView extends FrameLayout {
    public SpaceView(Context context) {
        super(context, null);
        Intrinsics.f(context, "context");
        LayoutInflater.from(context).inflate(R.layout.space_8dp, this);
    }
}
