/*
 * Builds a rounded, elevated card for one color choice. It inflates its layout into itself and
 * collects three child views into a ColorItemBinding. The card holds the ColorType, a color
 * string, a selection flag and a click listener for other code to read; nothing in this class
 * draws the color or shows selection. colorType and color must be set before their getters are
 * read.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.ColorItemBinding;
import ig.Intrinsics;
import ne.ViewBindings;
import ixvelio.app.valvotec.R;

public final class ColorItemView extends CardView {
    public final ColorItemBinding binding;
    public BackgroundType.ColorType colorType;
    public String color;
    public OnClickListener clickListener;
    public boolean itemSelected;

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.color_item_view, this);
        // id always names the child being looked up, so the exception below reports the first
        // child that came back null.
        int id = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.f(R.id.image_view, this);
        if (imageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.f(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.f(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    // Reached only when all three lookups returned non-null. Any null skips to the
                    // throw below.
                    binding = new ColorItemBinding(this, imageView, selectedBg1, selectedBg2);
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        // Turns the failing id into its full resource name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final BackgroundType.ColorType getColorType() {
        // Never returns null. Before setColorType has run, this getter ends in the throw below.
        BackgroundType.ColorType colorType = this.colorType;
        if (colorType != null) {
            return colorType;
        }
        Intrinsics.l("colorType");
        throw null;
    }

    public final void setColorType(BackgroundType.ColorType colorType) {
        Intrinsics.f(colorType, "<set-?>");
        this.colorType = colorType;
    }

    public final String getColor() {
        // Same rule as getColorType: without a prior setColor call this getter throws instead of
        // returning.
        String str = this.color;
        if (str != null) {
            return str;
        }
        Intrinsics.l("color");
        throw null;
    }

    public final void setColor(String str) {
        Intrinsics.f(str, "<set-?>");
        this.color = str;
    }

    /**
     * Only stores the flag. Nothing in this class changes the card when it changes.
     */
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
