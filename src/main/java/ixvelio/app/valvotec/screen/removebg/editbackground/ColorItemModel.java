/*
 * Epoxy model that binds one color swatch to a ColorItemView: a color string, its ColorType, a
 * selected flag and an optional click listener. The color and colorType setters record themselves
 * in a BitSet, and adding the model to a controller throws unless both were set. On rebinding, e
 * copies to the view only the properties that differ from the previous model, while f sets all
 * four. equals and hashCode cover the same four properties, with the listener counted only by
 * whether it is set.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import databinding.ColorItemBinding;
import listener.ColorItemClickListener;
import ixvelio.app.valvotec.R;

public final class ColorItemModel extends EpoxyModel implements GeneratedModel<ColorItemView> {

    /**
     * Rejected as null by color(), which also sets bit 0.
     */
    public String color;

    public BackgroundType.ColorType colorType;

    /**
     * Bit 0 records that color was set and bit 1 that colorType was set; c checks both.
     */
    public final BitSet assignedAttributes = new BitSet(4);

    public boolean itemSelected = false;

    /**
     * Stays null until clickListener(...) wraps a listener; equality, hashing and the diff only
     * look at whether it is null.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void a(Object object, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        // b reads color and selection from the view's own getter and fields, not from this model's
        // fields.
        ColorItemView view = (ColorItemView) object;
        s(position, "The model was changed during the bind call.");
        ColorItemBinding binding = view.binding;
        ShapeableImageView colorImage = binding.colorImage;
        String colorValue = view.getColor();
        int visible = 0;
        int parsedColor = 0;
        // Any exception from parseColor, for example on text without a leading '#', is swallowed
        // so binding never fails on bad color text; parsedColor then stays 0.
        try {
            parsedColor = Color.parseColor(colorValue);
        } catch (Exception e) {}
        // Unparsable or fully transparent colors show the transparent placeholder
        if (parsedColor == 0) {
            colorImage.setBackgroundResource(R.drawable.ic_transparent_circle);
        } else {
            // #000000 parses to 0xFF000000, not 0, so opaque black still takes this branch.
            colorImage.setBackgroundColor(parsedColor);
        }
        View selectedBg1 = binding.selectedBg1;
        ig.k_2.e(selectedBg1, "binding.selectedBg1");
        // 0 is View.VISIBLE and 8 is View.GONE; both selection layers follow itemSelected.
        selectedBg1.setVisibility(view.itemSelected ? 0 : 8);
        View selectedBg2 = binding.selectedBg2;
        ig.k_2.e(selectedBg2, "binding.selectedBg2");
        // visible holds 0, so this gives the same result as the layer above.
        selectedBg2.setVisibility(!view.itemSelected ? 8 : visible);
        // A null listener clears whatever the view had before.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void c(EpoxyController controller) {
        // The model is registered through addInternal and d first, then IllegalStateException is
        // thrown if bit 0 (color) or bit 1 (colorType) is clear.
        controller.addInternal(this);
        d(controller);
        BitSet attributes = assignedAttributes;
        if (!attributes.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
        if (!attributes.get(1)) {
            throw new IllegalStateException("A value is required for setColorType");
        }
    }

    @Override
    public final void e(EpoxyModel previousModel, Object object) {
        ColorItemView view = (ColorItemView) object;
        // With no earlier ColorItemModel to compare against, all four properties are pushed to the
        // view, as f does.
        if (!(previousModel instanceof ColorItemModel)) {
            view.setColor(this.color);
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setColorType(this.colorType);
        } else {
            ColorItemModel that = (ColorItemModel) previousModel;
            String color = this.color;
            // Null-aware comparison: two null colors count as equal and the setter is skipped.
            if (color != null ? !color.equals(that.color) : that.color != null) {
                view.setColor(this.color);
            }
            WrappedEpoxyModelClickListener clickListener = this.clickListener;
            // Only rebind the listener when it changes between set and unset
            if ((clickListener == null ? 1 : 0) != (that.clickListener != null ? 0 : 1)) {
                // When both models have a listener, the view keeps the one it already holds even
                // if the instances differ.
                view.setClickListener(clickListener);
            }
            boolean itemSelected = this.itemSelected;
            if (itemSelected != that.itemSelected) {
                view.setItemSelected(itemSelected);
            }
            BackgroundType.ColorType colorType = this.colorType;
            BackgroundType.ColorType previousColorType = that.colorType;
            if (colorType != null ? !colorType.equals(previousColorType) : previousColorType != null) {
                view.setColorType(this.colorType);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ColorItemModel)) {
            return false;
        }
        // The base EpoxyModel equality must hold before the fields here are compared.
        if (!super.equals(o)) {
            return false;
        }
        ColorItemModel that = (ColorItemModel) o;
        String color = this.color;
        if (color != null ? !color.equals(that.color) : that.color != null) {
            return false;
        }
        BackgroundType.ColorType colorType = this.colorType;
        if (colorType != null ? !colorType.equals(that.colorType) : that.colorType != null) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        // Listeners are compared by presence only, matching the diff in e and the 1/0 term in
        // hashCode.
        return (clickListener == null ? 1 : 0) == (that.clickListener == null ? 1 : 0);
    }

    @Override
    public void f(Object object) {
        ColorItemView view = (ColorItemView) object;
        view.setColor(color);
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setColorType(colorType);
    }

    @Override
    public final View h(ViewGroup group) {
        Context context = group.getContext();
        ig.k_2.f(context, "context");
        View view = new ColorItemView(context, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        String color = this.color;
        // The zero terms add nothing, so before the color hash is added the value is
        // super.hashCode() times 31 to the fifth power.
        int partial = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (color != null ? color.hashCode() : 0)) * 31;
        BackgroundType.ColorType colorType = this.colorType;
        return ((partial + (colorType != null ? colorType.hashCode() : 0)) * 31 + (itemSelected ? 1 : 0)) * 31
                + (clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Views come from h in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    /**
     * r clears the view's click listener; it is the only cleanup this model does on the view.
     */
    @Override
    public final void r(Object object) {
        ((ColorItemView) object).setClickListener(null);
    }

    public final ColorItemModel clickListener(ColorItemClickListener listener) {
        // Each call wraps the given listener in a new WrappedEpoxyModelClickListener; o() runs
        // before the write, as in the other setters.
        o();
        clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public final String toString() {
        return "ColorItemViewModel_{color_String=" + color + ", colorType_Color=" + colorType + ", itemSelected_Boolean="
                + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }

    public final ColorItemModel color(String color) {
        // Null is rejected before bit 0 is set, so the bit marks only a real string.
        if (color == null) {
            throw new IllegalArgumentException("color cannot be null");
        }
        assignedAttributes.set(0);
        o();
        this.color = color;
        return this;
    }

    public final ColorItemModel colorType(BackgroundType.ColorType colorType) {
        if (colorType == null) {
            throw new IllegalArgumentException("colorType cannot be null");
        }
        assignedAttributes.set(1);
        o();
        this.colorType = colorType;
        return this;
    }

    /**
     * itemSelected has no required bit and defaults to false.
     */
    public final ColorItemModel itemSelected(boolean itemSelected) {
        o();
        this.itemSelected = itemSelected;
        return this;
    }
}
