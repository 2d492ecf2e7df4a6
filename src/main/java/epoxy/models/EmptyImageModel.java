package epoxy.models;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.y_2;

import ig.s_2;
import ig.z_2;

import app.util2.ViewHolderBase;

import ixvelio.app.valvotec.R;

/**
 * Placeholder row shown with no images, offering an add-photo button.
 */
public abstract class EmptyImageModel extends y_2<EmptyImageModel.EmptyImageHolder> {

    public View.OnClickListener clickListener;

    @Override
    public final void f(EmptyImageHolder holder) {
        ((LinearLayout) holder.addPhotoButton.getValue(holder, EmptyImageHolder.properties[0]))
                .setOnClickListener(clickListener);
    }

    public static final class EmptyImageHolder extends ViewHolderBase {

        public static final og.f_2<Object>[] properties;

        static {
            s_2 mutablePropertyReference1Impl = new s_2(
                    EmptyImageHolder.class,
                    "ibAddPhoto",
                    "getIbAddPhoto()Landroid/widget/LinearLayout;",
                    0);
            z_2 factory = ig.y_2.a;
            factory.getClass();
            // A single entry; the bind code reads index 0.
            properties = new og.f_2[]{mutablePropertyReference1Impl};
        }

        /**
         * Resolved from id vAddPhoto; the cast in bind requires a LinearLayout.
         */
        public final ViewHolderBase.ViewProperty addPhotoButton = ViewHolderBase.bindView(R.id.vAddPhoto);
    }
}
