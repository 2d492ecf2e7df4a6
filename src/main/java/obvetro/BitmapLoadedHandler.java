/*
 * A one-argument callback that passes a received Bitmap to the editor view model's
 * removeBackgroundWithMask; a null argument is ignored, and Unit is always returned.
 */
package obvetro;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapLoadedHandler extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BitmapLoadedHandler(RemoveBackgroundMainEditorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Bitmap argument fails here with ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
            this.fragment.getEditorViewModel().removeBackgroundWithMask(bitmap);
        }
        return Unit.INSTANCE;
    }
}
