package epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Row holding only a progress indicator; nothing is bound.
 */
public abstract class LoadingModel extends EpoxyModelWithHolder<LoadingModel.LoadingHolder> {

    public static final class LoadingHolder extends EpoxyHolder {
        // the loading layout has no views to bind
        @Override
        protected void bindView(View view) {

        }
    }
}
