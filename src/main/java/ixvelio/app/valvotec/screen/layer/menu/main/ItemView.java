/*
 * Row view for an image layer. The constructor inflates its layout, checks that every child is
 * present, builds the binding with the thumbnail and title, and paints a white background.
 * ItemViewModel stages the item and click listener on this view in bind. After binding it reads
 * them back to show the image and the title and to attach the listener.
 */
package ixvelio.app.valvotec.screen.layer.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.valvotec.R;

import app.valvotec.layer.ImageLayerItem;

import databinding.LayerMenuMainItemViewBinding;

public final class ItemView extends ConstraintLayout {
    /**
     * Throws Kotlin's uninitialized-property exception until an item is set, which ItemViewModel's
     * bind does before post-bind reads it.
     */
    public final ImageLayerItem getItem() {
        ImageLayerItem imageLayerItem = this.item;
        if (imageLayerItem != null) {
            return imageLayerItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setItem(ImageLayerItem imageLayerItem) {
        Intrinsics.checkNotNullParameter(imageLayerItem, "<set-?>");
        this.item = imageLayerItem;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final LayerMenuMainItemViewBinding binding;
    public ImageLayerItem item;
    /**
     * Staged by the model's bind, attached to the whole row after binding, and set to null on
     * unbind.
     */
    public OnClickListener clickListener;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layer_menu_main_item_view, this);
        // i follows the lookups so the exception names the first missing child, for example
        // R.id.ic_moving when both earlier icons exist.
        int i = R.id.ic_eye;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_eye);
        if (imageView != null) {
            i = R.id.ic_lock;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_lock);
            if (imageView2 != null) {
                i = R.id.ic_moving;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_moving);
                if (imageView3 != null) {
                    i = R.id.icon;
                    LayerThumbnailImageView layerThumbnailImageView = (LayerThumbnailImageView) ViewBindings.findChildViewById(this, R.id.icon);
                    if (layerThumbnailImageView != null) {
                        i = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (textView != null) {
                            // The eye, lock and moving icons are only checked for presence; the
                            // binding keeps the thumbnail and the title.
                            this.binding = new LayerMenuMainItemViewBinding(this, layerThumbnailImageView, textView);
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
