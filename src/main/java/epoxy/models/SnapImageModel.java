/*
 * Loads imageUri into the holder's ImageView through Coil with a 100 ms crossfade, and routes
 * clicks on that image to clickListener through z_2.f. The holder looks up the ImageView once in
 * bindView, and every bind reuses it.
 */
package epoxy.models;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.z_2;

import coil.target.ImageViewTarget;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transition.CrossfadeTransition;

import ixvelio.app.valvotec.R;

public abstract class SnapImageModel extends EpoxyModelWithHolder<SnapImageModel.SnapImageHolder> {

    public Uri imageUri;
    public View.OnClickListener clickListener;

    @Override
    public final void bind(SnapImageHolder holder) {
        // build the image request and hand it to the image loader
        ImageLoader imageLoader = Coil.imageLoader(holder.image.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(holder.image.getContext());
        request.data(imageUri);
        request.target(new ImageViewTarget(holder.image));
        request.transitionFactory(new CrossfadeTransition.Factory(100, false));

        imageLoader.enqueue(request.build());

        // The lambda casts its argument to a View and forwards it to clickListener only when one
        // is set. It returns kotlin.Unit.INSTANCE, as a Kotlin function called from Java must.
        z_2.f(
                holder.image, it -> {
                    View view = (View) it;
                    if (clickListener != null) clickListener.onClick(view);
                    return kotlin.Unit.INSTANCE;
                });
    }

    public static final class SnapImageHolder extends EpoxyHolder {
        public ImageView image;

        @Override
        protected void bindView(View itemView) {
            // The layout must contain ivImage; otherwise image stays null and bind fails on
            // getContext().
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
