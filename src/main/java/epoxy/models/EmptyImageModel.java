/*
 * Binds the empty-gallery placeholder; its only job is to put clickListener on the add-photo view,
 * found through a ViewHolderBase property.
 */
package epoxy.models;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;

import app.util2.ViewHolderBase;

import ixvelio.app.valvotec.R;

public abstract class EmptyImageModel extends EpoxyModelWithHolder<EmptyImageModel.EmptyImageHolder> {

    public View.OnClickListener clickListener;

    @Override
    public final void bind(EmptyImageHolder holder) {
        ((LinearLayout) holder.addPhotoButton.getValue(holder, EmptyImageHolder.properties[0]))
                .setOnClickListener(clickListener);
    }

    /**
     * Holder with one bound view; properties[0] is the KProperty that bind passes to getValue
     * along with addPhotoButton.
     */
    public static final class EmptyImageHolder extends ViewHolderBase {

        public static final KProperty<Object>[] properties;

        static {
            // The descriptor says the getter returns a LinearLayout, which matches the cast in
            // bind.
            PropertyReference1Impl mutablePropertyReference1Impl = new PropertyReference1Impl(
                    EmptyImageHolder.class,
                    "ibAddPhoto",
                    "getIbAddPhoto()Landroid/widget/LinearLayout;",
                    0);
            ReflectionFactory factory = new ReflectionFactory();
            factory.getClass();
            properties = new KProperty[]{mutablePropertyReference1Impl};
        }

        /**
         * Must point at a view that is a LinearLayout, or the cast in bind throws
         * ClassCastException.
         */
        public final ViewHolderBase.ViewProperty addPhotoButton = ViewHolderBase.bindView(R.id.vAddPhoto);
    }
}
