/*
 * Binds the edit background fragment's layer view, tabs, list, label, slider, block view and
 * compare, back, save, undo and redo buttons, all found once in the private constructor. inflate
 * hands attachToParent straight to the inflater and then binds whatever view it returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.removebg.customview.EditBackgroundView;

public final class FragmentEditBackgroundBinding {
    public final View root;
    public final EditBackgroundView layerView;
    public final TabLayout tabLayout;
    public final EpoxyRecyclerView recyclerView;
    public final TextView label;
    public final Slider slider;
    public final View blockView;
    public final Button compareButton;
    public final Button backButton;
    public final Button saveButton;
    public final Button undoButton;
    public final Button redoButton;

    /**
     * No lookup is checked; an id missing from the layout leaves its field null until a caller
     * touches it.
     */
    private FragmentEditBackgroundBinding(View root) {
        this.root = root;
        this.layerView = root.findViewById(R.id.layerView);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.label = root.findViewById(R.id.label);
        this.slider = root.findViewById(R.id.slider);
        this.blockView = root.findViewById(R.id.blockView);
        this.compareButton = root.findViewById(R.id.compareButton);
        this.backButton = root.findViewById(R.id.backButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.undoButton = root.findViewById(R.id.undoButton);
        this.redoButton = root.findViewById(R.id.redoButton);
    }

    public static FragmentEditBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent, so root is the parent and
        // every lookup searches it, including its other children.
        return bind(inflater.inflate(R.layout.fragment_edit_background, parent, attachToParent));
    }

    public static FragmentEditBackgroundBinding bind(View root) {
        return new FragmentEditBackgroundBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
