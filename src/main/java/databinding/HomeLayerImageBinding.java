/*
 * Looks up the views of the home layer-image screen once and keeps them in fields. The constructor
 * is private, so inflate or bind is the only way to get an instance; callers then use getRoot as
 * the content view and the public fields for listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.HomeServiceEpoxyRecyclerView;

/** View binding of layout/activity_home_layer_image.xml. */
public final class HomeLayerImageBinding {
    private final ConstraintLayout rootView;
    public final Button btnBack;
    public final Button btnEdit;
    public final ImageView objectImage;
    public final HomeServiceEpoxyRecyclerView itemList;

    /**
     * Each lookup uses findViewById on the root. An id absent from the layout leaves its field
     * null rather than throwing.
     */
    private HomeLayerImageBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.btnEdit = rootView.findViewById(R.id.btn_edit);
        this.objectImage = rootView.findViewById(R.id.object_image);
        this.itemList = rootView.findViewById(R.id.item_list);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeLayerImageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home_layer_image, null, false));
    }

    public static HomeLayerImageBinding bind(View view) {
        return new HomeLayerImageBinding((ConstraintLayout) view);
    }
}
