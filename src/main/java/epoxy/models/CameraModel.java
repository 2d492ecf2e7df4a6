package epoxy.models;

import android.view.View;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.y_2;

/**
 * Row that opens the camera when tapped; its only bound view is the root.
 */
public abstract class CameraModel
        extends y_2<CameraModel.CameraHolder> {

    public View.OnClickListener clickListener;

    @Override
    public final void f(CameraHolder holder) {
        // Binding a null listener clears any click handler left from an earlier use.
        holder.root.setOnClickListener(clickListener);
    }

    public static final class CameraHolder extends t_2 {

        public View root;

        @Override
        public void a(View view) {
            // The row layout itself is the tap target, so no lookup by id is needed.
            root = view;
        }
    }
}
