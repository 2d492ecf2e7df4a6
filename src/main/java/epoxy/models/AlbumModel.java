/*
 * Binds a SnapAlbum to an album row: the name and image count go into text views, the click
 * listener onto the root layout, and the thumbnail loads asynchronously through Coil. Each view is
 * reached through a ViewHolderBase property, read with getValue and the KProperty at its slot in
 * AlbumHolder.properties. The array order and the field paired with each slot must stay in step.
 */
package epoxy.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import coil.target.ImageViewTarget;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;

import app.model.SnapAlbum;
import app.util2.ViewHolderBase;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transition.CrossfadeTransition;

import ixvelio.app.valvotec.R;

public abstract class AlbumModel
        extends EpoxyModelWithHolder<AlbumModel.AlbumHolder> {

    /**
     * Must be set before bind, which reads albumName, imageCount and thumbnailUri from it without
     * a null check.
     */
    public SnapAlbum album;
    /**
     * Put straight onto the root layout; a null value clears any listener left on a recycled row
     * by an earlier bind.
     */
    public View.OnClickListener listener;

    @Override
    public final void bind(AlbumHolder holder) {
        // Slots follow the static array, not field order: 0 title, 1 thumbnail, 2 count, 3 root.
        KProperty<Object>[] properties = AlbumHolder.properties;
        TextView titleView = (TextView) holder.tvTitle.getValue(holder, properties[0]);
        titleView.setText(album.albumName);
        TextView countView = (TextView) holder.tvCount.getValue(holder, properties[2]);
        // String.valueOf turns the count into text, so for example 12 is shown as "12".
        countView.setText(String.valueOf(album.imageCount));
        ((ConstraintLayout) holder.root.getValue(holder, properties[3])).setOnClickListener(listener);
        ImageView thumbnailView = (ImageView) holder.ivThumbnail.getValue(holder, properties[1]);

        // build the thumbnail request with a placeholder and hand it to the image loader
        ImageLoader imageLoader = Coil.imageLoader(thumbnailView.getContext());
        // Request builder for the thumbnail; fields are filled before build() makes the request.
        ImageRequest.Builder request = new ImageRequest.Builder(thumbnailView.getContext());
        request.data(album.thumbnailUri);
        request.target(new ImageViewTarget(thumbnailView));
        request.transitionFactory(new CrossfadeTransition.Factory(100, false));
        request.placeholder(R.drawable.ic_image_place_holder);
        // The request is enqueued, not run inline, so bind returns before the image arrives. The
        // placeholder drawable shows until then, and a 100 ms crossfade replaces it.
        imageLoader.enqueue(request.build());
    }

    public static final class AlbumHolder extends ViewHolderBase {
        public static final KProperty<Object>[] properties;

        static {
            // Built once when the class loads; the slot numbers here are the ones bind passes to
            // getValue for each view.
            KProperty[] propertyArr = new KProperty[4];
            ReflectionFactory factory = new ReflectionFactory();
            factory.getClass();
            propertyArr[0] = new PropertyReference1Impl(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            propertyArr[1] = new PropertyReference1Impl(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0);
            propertyArr[2] = new PropertyReference1Impl(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0);
            propertyArr[3] = new PropertyReference1Impl(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties = propertyArr;
        }

        public final ViewHolderBase.ViewProperty tvTitle = ViewHolderBase.bindView(R.id.tvName);
        public final ViewHolderBase.ViewProperty ivThumbnail = ViewHolderBase.bindView(R.id.ivThumbnail);
        public final ViewHolderBase.ViewProperty tvCount = ViewHolderBase.bindView(R.id.tvCount);
        public final ViewHolderBase.ViewProperty root = ViewHolderBase.bindView(R.id.rootLayout);
    }
}
