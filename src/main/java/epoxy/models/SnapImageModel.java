package epoxy.models;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.z_2;

import coil.target.ImageViewTarget;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.y_2;

import m0.n_2;

import ixvelio.app.valvotec.R;

/**
 * Grid image cell: loads imageUri and forwards taps to clickListener.
 */
public abstract class SnapImageModel extends y_2<SnapImageModel.SnapImageHolder> {

    public Uri imageUri;
    public View.OnClickListener clickListener;

    @Override
    public final void f(SnapImageHolder holder) {
        // build the image request and hand it to the image loader
        u2.g_2 imageLoader = n_2.a(holder.image.getContext());
        // Request is built from the view's context; a null imageUri goes to the loader as is.
        e3.g_2.a_2 request = new e3.g_2.a_2(holder.image.getContext());
        request.c = imageUri;
        request.d = new ImageViewTarget(holder.image);
        request.M = null;
        request.N = null;
        request.O = 0;
        request.n = new i3.a_2.a_3(100, 2);

        imageLoader.a(request.a());

        // The tap handler reads clickListener when tapped, so a null listener just ignores the
        // tap.
        z_2.f(
                holder.image, it -> {
                    View view = (View) it;
                    if (clickListener != null) clickListener.onClick(view);
                    return vf.l_2.a;
                });
    }

    public static final class SnapImageHolder extends t_2 {
        public ImageView image;

        @Override
        public void a(View itemView) {
            // The view is resolved once when the holder is created and reused on each bind.
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
