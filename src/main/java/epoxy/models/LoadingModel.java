package epoxy.models;

import android.view.View;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.y_2;

/**
 * Row holding only a progress indicator; nothing is bound.
 */
public abstract class LoadingModel extends y_2<LoadingModel.LoadingHolder> {

    public static final class LoadingHolder extends t_2 {
        // the loading layout has no views to bind
        @Override
        public void a(View view) {

        }
    }
}
