/*
 * Inflates the home screen layout and looks up its settings, add photo, ratio and continue buttons
 * and its service list once, in the constructor, keeping them as fields. inflate parses the layout
 * with no parent, then bind casts the root to ConstraintLayout and runs the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.HomeServiceEpoxyRecyclerView;

/** View binding of layout/activity_home.xml. */
public final class ActivityHomeBinding {
    private final ConstraintLayout rootView;
    public final Button btnSetting;
    public final Button btnAddPhoto;
    public final Button btnRatio;
    public final Button btnContinue;
    public final HomeServiceEpoxyRecyclerView serviceList;

    private ActivityHomeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.btnSetting = rootView.findViewById(R.id.btn_setting);
        this.btnAddPhoto = rootView.findViewById(R.id.btn_add_photo);
        this.btnRatio = rootView.findViewById(R.id.btn_ratio);
        this.btnContinue = rootView.findViewById(R.id.btn_continue);
        this.serviceList = rootView.findViewById(R.id.service_list);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are dropped until the caller attaches
        // the view.
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    public static ActivityHomeBinding bind(View view) {
        // A root that is not a ConstraintLayout throws ClassCastException; a missing id leaves its
        // field null instead of failing.
        return new ActivityHomeBinding((ConstraintLayout) view);
    }
}
