package ixvelio.app.valvotec.screen.layer.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ig.k_2;

import ne.w_2;

import ixvelio.app.valvotec.R;

import app.valvotec.layer.ImageLayerItem;

import databinding.LayerMenuMainItemViewBinding;

/**
 * Row view for an image layer. getItem never returns null: with no item set, it ends in a throw.
 */
public final class ItemView extends ConstraintLayout {
    public final ImageLayerItem getItem() {
        ImageLayerItem imageLayerItem = this.item;
        if (imageLayerItem != null) {
            return imageLayerItem;
        }
        k_2.l("item");
        throw null;
    }

    public final void setItem(ImageLayerItem imageLayerItem) {
        k_2.f(imageLayerItem, "<set-?>");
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
    public OnClickListener clickListener;

    /**
     * The eye, lock and moving icons are looked up only so that a missing one fails here. The
     * binding keeps just the thumbnail and title.
     */
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layer_menu_main_item_view, this);
        // i always holds the ID looked up last, so the exception names the first missing child.
        int i = R.id.ic_eye;
        ImageView imageView = (ImageView) w_2.f(R.id.ic_eye, this);
        if (imageView != null) {
            i = R.id.ic_lock;
            ImageView imageView2 = (ImageView) w_2.f(R.id.ic_lock, this);
            if (imageView2 != null) {
                i = R.id.ic_moving;
                ImageView imageView3 = (ImageView) w_2.f(R.id.ic_moving, this);
                if (imageView3 != null) {
                    i = R.id.icon;
                    LayerThumbnailImageView layerThumbnailImageView = (LayerThumbnailImageView) w_2.f(R.id.icon, this);
                    if (layerThumbnailImageView != null) {
                        i = R.id.title;
                        TextView textView = (TextView) w_2.f(R.id.title, this);
                        if (textView != null) {
                            this.binding = new LayerMenuMainItemViewBinding(this, layerThumbnailImageView, textView);
                            Object ignored = e0.a_2.a;
                            setBackgroundColor(e0.a_2.d_2.a(context, R.color.white));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
