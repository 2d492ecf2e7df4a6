/*
 * A no-argument Kotlin function object that refreshes a LayerPreview's selection bounds for one
 * view and then clears whatever held the pending callback. Each constructor fills exactly one
 * target: the ObjectRef form has invoke set the ref's slot to null, and the other form has invoke
 * call the given clearing function.
 */
package ixvelio.app.valvotec.screen.layer.preview;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ClearPreviewAction extends Lambda<Unit> implements Function0<Unit> {
    public final LayerPreview preview;
    public final View view;
    public final ObjectRef<Function0<Unit>> callback;
    /** What empties the caller's reference when it is a Kotlin local (the lambda form). */
    public final Function0<Unit> clearReference;

    public ClearPreviewAction(LayerPreview layerPreview, View view, ObjectRef<Function0<Unit>> callbackRef) {
        super(0);
        this.preview = layerPreview;
        this.view = view;
        this.callback = callbackRef;
        this.clearReference = null;
    }

    public ClearPreviewAction(LayerPreview layerPreview, View view, Function0<Unit> clearReference) {
        super(0);
        this.preview = layerPreview;
        this.view = view;
        this.callback = null;
        this.clearReference = clearReference;
    }

    @Override
    public final Unit invoke() {
        this.preview.updateSelectionBounds(this.view);
        // A null callback marks an object built by the second constructor; if null was also passed
        // there as the clearing function, clearReference is null and this call throws.
        if (this.callback == null) {
            this.clearReference.invoke();
        } else {
            this.callback.element = null;
        }
        return Unit.INSTANCE;
    }
}
