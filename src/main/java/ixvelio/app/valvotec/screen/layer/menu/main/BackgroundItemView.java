/*
 * Row view for the background layer. The constructor inflates its layout, checks that every child
 * is present, builds the binding and paints a white background. BackgroundItemViewModel stores the
 * item and click listener on this view during bind. Its post-bind step then reads them back to
 * fill the thumbnail, the title and the listeners.
 */
package ixvelio.app.valvotec.screen.layer.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.valvotec.R;

import app.valvotec.layer.BackgroundLayerItem;

import databinding.LayerMenuMainItemBackgroundViewBinding;

public final class BackgroundItemView extends ConstraintLayout {
    /**
     * Throws Kotlin's uninitialized-property exception while no item has been set, which is the
     * state right after construction.
     */
    public final BackgroundLayerItem getItem() {
        BackgroundLayerItem backgroundLayerItem = this.item;
        if (backgroundLayerItem != null) {
            return backgroundLayerItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    /**
     * Rejects null, so the model must hold an item before it binds this view.
     */
    public final void setItem(BackgroundLayerItem backgroundLayerItem) {
        Intrinsics.checkNotNullParameter(backgroundLayerItem, "<set-?>");
        this.item = backgroundLayerItem;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final LayerMenuMainItemBackgroundViewBinding binding;
    public BackgroundLayerItem item;
    /**
     * Staged by the model's bind and attached to the row and the replace icon after binding; set
     * to null on unbind.
     */
    public View.OnClickListener clickListener;

    public BackgroundItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layer_menu_main_item_background_view, this);
        // i tracks the id being looked up so the exception names the first missing child, for
        // example R.id.ic_lock when the eye icon exists but the lock does not.
        int i = R.id.ic_eye;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_eye);
        if (imageView != null) {
            i = R.id.ic_lock;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_lock);
            if (imageView2 != null) {
                i = R.id.ic_replace;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_replace);
                if (imageView3 != null) {
                    i = R.id.icon;
                    LayerThumbnailImageView layerThumbnailImageView = (LayerThumbnailImageView) ViewBindings.findChildViewById(this, R.id.icon);
                    if (layerThumbnailImageView != null) {
                        i = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (textView != null) {
                            // The eye and lock icons are only checked for presence; the binding
                            // keeps the replace icon, the thumbnail and the title.
                            this.binding = new LayerMenuMainItemBackgroundViewBinding(this, imageView3, layerThumbnailImageView, textView);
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
