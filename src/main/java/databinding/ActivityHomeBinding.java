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
    public final HomeServiceEpoxyRecyclerView serviceList;

    private ActivityHomeBinding(ConstraintLayout rootView, Button btnSetting, Button btnAddPhoto, HomeServiceEpoxyRecyclerView serviceList) {
        this.rootView = rootView;
        this.btnSetting = btnSetting;
        this.btnAddPhoto = btnAddPhoto;
        this.serviceList = serviceList;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    public static ActivityHomeBinding bind(View view) {
        return new ActivityHomeBinding((ConstraintLayout) view, view.findViewById(R.id.btn_setting),
                view.findViewById(R.id.btn_add_photo), view.findViewById(R.id.service_list));
    }
}
