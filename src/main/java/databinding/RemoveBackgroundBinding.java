/*
 * Wraps the mask editor screen: toolbar buttons, undo and redo, a tab bar, a slider, a brush-size
 * view, a minimap, the mode thumbnails and the editor view. The constructor looks every view up by
 * id, then fills a second set of fields that point at the same objects. Finally it reaches into
 * the editor view's own binding to expose its original image and brush layout through small holder
 * classes. inflate and bind both end in that constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.MiniMapImageView;
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;
import xi.RemoveBackgroundEditorBinding;

/** View binding of layout remove_background (the mask editor). */
public final class RemoveBackgroundBinding {
    public final ConstraintLayout root;
    public final ImageButton back;
    public final Button save;
    public final Button btnRefresh;
    public final Button btnCrop;
    public final Button preview;
    public final Button undo;
    public final Button redo;
    public final TabLayout tabLayout;
    public final Slider slider;
    public final View brushSize;
    public final MiniMapImageView minimap;
    public final Button editBackground;
    public final ImageView cutoutImage;
    public final ImageView originalImage;
    public final TextView tvCutoutLayer;
    public final ImageView resultImage;
    public final View blockView;
    public final Button btnRetry;
    public final RemoveBackgroundEditorView vSnapPad;

    // The same views under the other names the editor's code reads them by.
    public final RemoveBackgroundEditorView editorView;
    /**
     * editorView and brushEditorView are the same object as vSnapPad, so a listener or state set
     * through one is seen through the others.
     */
    public final RemoveBackgroundEditorView brushEditorView;
    public final Button saveButton;
    public final Button compareButton;
    public final View brushSizeView;
    public final Button retryButton;
    /** The cut-out (erase tab) and original (restore tab) thumbnails. */
    public final ImageView firstModeButton;
    public final ImageView secondModeButton;
    /** editorContainer.compareOverlay.originalImage: the editor's original image, shown while Compare is held. */
    public final EditorContainer editorContainer;
    /** editorLayout.brushLayout: the editor view's own binding (brushImageView). */
    public final EditorLayout editorLayout;

    /**
     * CompareOverlay, EditorContainer and EditorLayout only nest references, so callers can reach
     * editor views by a dotted path. Each has a package-private constructor and is built once in
     * the outer constructor.
     */
    public static final class CompareOverlay {
        public final ImageView originalImage;

        CompareOverlay(ImageView originalImage) {
            this.originalImage = originalImage;
        }
    }

    public static final class EditorContainer {
        public final CompareOverlay compareOverlay;

        EditorContainer(CompareOverlay compareOverlay) {
            this.compareOverlay = compareOverlay;
        }
    }

    public static final class EditorLayout {
        public final RemoveBackgroundEditorBinding brushLayout;

        EditorLayout(RemoveBackgroundEditorBinding brushLayout) {
            this.brushLayout = brushLayout;
        }
    }

    /**
     * Lookups here use findViewById without a presence check, so an absent id leaves its field
     * null. The root cast throws ClassCastException for a root that is not a ConstraintLayout.
     */
    public RemoveBackgroundBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.back = root.findViewById(R.id.back);
        this.save = root.findViewById(R.id.save);
        this.btnRefresh = root.findViewById(R.id.btn_refresh);
        this.btnCrop = root.findViewById(R.id.btn_crop);
        this.preview = root.findViewById(R.id.preview);
        this.undo = root.findViewById(R.id.undo);
        this.redo = root.findViewById(R.id.redo);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.slider = root.findViewById(R.id.slider);
        this.brushSize = root.findViewById(R.id.brush_size);
        this.minimap = root.findViewById(R.id.minimap);
        this.editBackground = root.findViewById(R.id.edit_background);
        this.cutoutImage = root.findViewById(R.id.cutout_image);
        this.originalImage = root.findViewById(R.id.original_image);
        this.tvCutoutLayer = root.findViewById(R.id.tv_cutout_layer);
        this.resultImage = root.findViewById(R.id.result_image);
        this.blockView = root.findViewById(R.id.block_view);
        this.btnRetry = root.findViewById(R.id.btn_retry);
        this.vSnapPad = root.findViewById(R.id.v_snap_pad);
        // The alias assignments copy references from the lookups above and must stay below them,
        // because reading a final field before its assignment does not compile.
        this.editorView = vSnapPad;
        this.brushEditorView = vSnapPad;
        this.saveButton = save;
        this.compareButton = preview;
        this.brushSizeView = brushSize;
        this.retryButton = btnRetry;
        this.firstModeButton = cutoutImage;
        this.secondModeButton = originalImage;
        // This reads vSnapPad.binding, so v_snap_pad must be present and its binding already set
        // when this constructor runs; otherwise a NullPointerException is thrown here.
        // editorLayout then shares the same binding object.
        this.editorContainer = new EditorContainer(new CompareOverlay(vSnapPad.binding.imgOriginal));
        this.editorLayout = new EditorLayout(vSnapPad.binding);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with parent supplying layout params and adds the root by hand only when
     * attachToParent is true; parent must then be non-null. The returned binding's root is the new
     * layout.
     */
    public static RemoveBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.remove_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemoveBackgroundBinding bind(View root) {
        return new RemoveBackgroundBinding(root);
    }
}
