package epoxy.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import coil.target.ImageViewTarget;

import com.airbnb.epoxy.y_2;

import ig.s_2;
import ig.z_2;

import app.model.SnapAlbum;
import app.util2.ViewHolderBase;

import m0.n_2;

import ixvelio.app.valvotec.R;

/**
 * Binds one album row: title, item count, click target and a loaded thumbnail.
 */
public abstract class AlbumModel
        extends y_2<AlbumModel.AlbumHolder> {

    public SnapAlbum album;
    public View.OnClickListener listener;

    @Override
    public final void f(AlbumHolder holder) {
        // Each lookup passes the matching entry, so the index must agree with the static array
        // order below.
        og.f_2<Object>[] properties = AlbumHolder.properties;
        TextView titleView = (TextView) holder.tvTitle.getValue(holder, properties[0]);
        titleView.setText(album.name);
        // The count entry is at index 2, not 1, because the array lists title, thumbnail, count,
        // root.
        TextView countView = (TextView) holder.tvCount.getValue(holder, properties[2]);
        countView.setText(String.valueOf(album.count));
        ((ConstraintLayout) holder.root.getValue(holder, properties[3])).setOnClickListener(listener);
        ImageView thumbnailView = (ImageView) holder.ivThumbnail.getValue(holder, properties[1]);

        // build the thumbnail request with a placeholder and hand it to the image loader
        u2.g_2 imageLoader = n_2.a(thumbnailView.getContext());
        // Request builder for the thumbnail; fields are filled before a() builds the request.
        e3.g_2.a_2 request = new e3.g_2.a_2(thumbnailView.getContext());
        request.c = album.thumbnail;
        request.d = new ImageViewTarget(thumbnailView);
        request.M = null;
        request.N = null;
        request.O = 0;
        request.n = new i3.a_2.a_3(100, 2);
        // Placeholder drawable shown until the thumbnail arrives.
        request.D = R.drawable.ic_image_place_holder;
        request.E = null;
        // Enqueues the built request; loading finishes after this bind method returns.
        imageLoader.a(request.a());
    }

    public static final class AlbumHolder extends ViewHolderBase {
        /**
         * Property references indexed 0..3 as title, thumbnail, count, root; the bind code depends
         * on this order.
         */
        public static final og.f_2<Object>[] properties;

        static {
            og.f_2[] propertyArr = new og.f_2[4];
            z_2 factory = ig.y_2.a;
            factory.getClass();
            propertyArr[0] = new s_2(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            propertyArr[1] = new s_2(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0);
            propertyArr[2] = new s_2(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0);
            propertyArr[3] = new s_2(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties = propertyArr;
        }

        /**
         * Each binding resolves its view by id from the inflated row layout.
         */
        public final ViewHolderBase.ViewProperty tvTitle = ViewHolderBase.bindView(R.id.tvName);
        public final ViewHolderBase.ViewProperty ivThumbnail = ViewHolderBase.bindView(R.id.ivThumbnail);
        public final ViewHolderBase.ViewProperty tvCount = ViewHolderBase.bindView(R.id.tvCount);
        public final ViewHolderBase.ViewProperty root = ViewHolderBase.bindView(R.id.rootLayout);
    }
}
