/*
 * Makes the whole camera item clickable: bindView keeps the inflated root, and bind puts
 * clickListener on it.
 */
package epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class CameraModel
        extends EpoxyModelWithHolder<CameraModel.CameraHolder> {

    public View.OnClickListener clickListener;

    @Override
    public final void bind(CameraHolder holder) {
        // A null listener clears one left from a previous bind of a recycled view.
        holder.root.setOnClickListener(clickListener);
    }

    public static final class CameraHolder extends EpoxyHolder {

        public View root;

        @Override
        protected void bindView(View view) {
            root = view;
        }
    }
}
