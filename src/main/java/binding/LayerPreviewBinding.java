/*
 * Looks up the two preview frames of a layer preview layout once and keeps them beside the root,
 * so callers read fields instead of repeating lookups.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import ixvelio.app.valvotec.R;

/**
 * Binding of layer_preview_view: the preview's outer frame and its content.
 */
public final class LayerPreviewBinding {
    public final View root;
    public final FrameLayout previewFrame;
    public final FrameLayout previewContent;

    private LayerPreviewBinding(View root, FrameLayout previewFrame, FrameLayout previewContent) {
        this.root = root;
        this.previewFrame = previewFrame;
        this.previewContent = previewContent;
    }

    public static LayerPreviewBinding bind(View root) {
        // findViewById returns null for an id absent from the layout, so either frame field can be
        // null; nothing here checks it.
        return new LayerPreviewBinding(root, root.findViewById(R.id.preview_frame), root.findViewById(R.id.preview_content));
    }

    public View getRoot() {
        return root;
    }
}
