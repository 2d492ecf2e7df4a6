/*
 * Builds a list of color swatches: buildModels adds an optional picker item and then one item per
 * color string, each with the icon size and a click listener. Five values (selectedItem,
 * callbacks, colors, iconSizeDp, enablePicker) are kept in delegate objects. Getters read through
 * b and setters write through a, each passing the matching entry of delegatedProperties. Every
 * delegate's c override calls requestModelBuild. Clicking a swatch stores it as selectedItem and
 * then reports it to Callbacks; clicking the picker only reports onColorPickerRequested.
 */
package ixvelio.app.valvotec.customview;

import ac.s_2;
import ac.u0_2;

import android.view.View;

import com.airbnb.epoxy.q;
import com.google.android.gms.internal.ads.jm;

import ig.n_2;
import ig.y_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IxveLioColorEpoxyController extends q {
    /**
     * Both anonymous delegates are built with null and, like the three named property classes,
     * answer c by calling requestModelBuild on this controller.
     */
    private final kg.a_2 selectedItemDelegate = new jm(null) {
        @Override
        public final void c(KProperty kProperty) {
            Intrinsics.checkNotNullParameter(kProperty, "property");
            IxveLioColorEpoxyController.this.requestModelBuild();
        }
    };
    private final kg.a_2 callbacksDelegate = new jm(null) {
        @Override
        public final void c(KProperty kProperty) {
            Intrinsics.checkNotNullParameter(kProperty, "property");
            IxveLioColorEpoxyController.this.requestModelBuild();
        }
    };
    private final kg.a_2 colorsDelegate = new ColorsProperty(this);
    private final kg.a_2 iconSizeDpDelegate = new IconSizeProperty(Float.valueOf(32.0F), this);
    private final kg.a_2 enablePickerDelegate = new EnablePickerProperty(Boolean.TRUE, this);
    /**
     * The static initializer fixes the order: 0 selectedItem, 1 callbacks, 2 colors, 3 iconSizeDp,
     * 4 enablePicker. Each getter and setter must pass the entry for its own property.
     */
    static final KProperty<Object>[] delegatedProperties;

    static {
        n_2 selectedItemProperty = new n_2(IxveLioColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;");
        y_2.a.getClass();
        delegatedProperties = new KProperty[]{selectedItemProperty, new n_2(IxveLioColorEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/valvotec/customview/IxveLioColorEpoxyController$Callbacks;"), new n_2(IxveLioColorEpoxyController.class, "colors", "getColors()Ljava/util/List;"), new n_2(IxveLioColorEpoxyController.class, "iconSizeDp", "getIconSizeDp()F"), new n_2(IxveLioColorEpoxyController.class, "enablePicker", "getEnablePicker()Z")};
    }

    /**
     * onColorClick and onColorPickerClick forward their arguments unchanged to the private bodies,
     * giving code outside this class a way to reach them.
     */
    public static void onColorClick(IxveLioColorEpoxyController controller, String color, ColorItemModel model, ColorItemView itemView, View view, int position) {
        colorViews$lambda$6$lambda$5$lambda$4(controller, color, model, itemView, view, position);
    }

    public static void onColorPickerClick(IxveLioColorEpoxyController controller, ColorPickItemModel model, ColorPickItemView itemView, View view, int position) {
        colorPickerView$lambda$8$lambda$7(controller, model, itemView, view, position);
    }

    /**
     * Adds one item with defaultId, the current icon size and a listener built from this
     * controller. Because buildModels calls this first, the picker comes before the swatches.
     */
    private final void colorPickerView() {
        ColorPickItemModel colorPickItemModel = new ColorPickItemModel();
        colorPickItemModel.defaultId();
        colorPickItemModel.iconSizeDp(this.getIconSizeDp());
        colorPickItemModel.clickListener(new s_2(this));
        this.add(colorPickItemModel);
    }

    /**
     * Only the controller argument is used; model, view and position are ignored. With no
     * Callbacks set, the click does nothing.
     */
    private static final void colorPickerView$lambda$8$lambda$7(IxveLioColorEpoxyController this$0, ColorPickItemModel model, ColorPickItemView itemView, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.onColorPickerRequested();
        }
    }

    /**
     * Each color string is used as its own model id. An empty list adds no swatches, so with the
     * picker disabled the list is empty.
     */
    private final void colorViews() {
        if (this.getColors().isEmpty()) {
            return;
        }
        Iterator it = this.getColors().iterator();
        while (it.hasNext()) {
            String color = (String) it.next();
            ColorItemModel colorItemModel = new ColorItemModel();
            colorItemModel.id(color);
            // selected is true only for the entry equal to selectedItem. For example, colors
            // ["#000000", "#FFFFFF"] with selectedItem "#FFFFFF" mark only the second item, and a
            // null selectedItem marks none.
            colorItemModel.selected(Intrinsics.areEqual(color, this.getSelectedItem()));
            colorItemModel.color(color);
            colorItemModel.iconSizeDp(this.getIconSizeDp());
            colorItemModel.clickListener(new u0_2(this, color));
            this.add(colorItemModel);
        }
    }

    /**
     * The color is stored before notifying, so getSelectedItem already returns it inside
     * onColorSelected. The color is reported even if it was already selected.
     */
    private static final void colorViews$lambda$6$lambda$5$lambda$4(IxveLioColorEpoxyController this$0, String $it, ColorItemModel model, ColorItemView itemView, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($it, "$it");
        this$0.setSelectedItem($it);
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.onColorSelected($it);
        }
    }

    @Override
    public void buildModels() {
        if (this.getEnablePicker()) {
            this.colorPickerView();
        }
        this.colorViews();
    }

    public final Callbacks getCallbacks() {
        // The casts assume each delegate holds a value of its getter's type. getEnablePicker and
        // getIconSizeDp unbox the value, so they need a non-null one stored.
        return (Callbacks) this.callbacksDelegate.b(this, delegatedProperties[1]);
    }

    public final List<String> getColors() {
        return (List) this.colorsDelegate.b(this, delegatedProperties[2]);
    }

    public final boolean getEnablePicker() {
        return (Boolean) this.enablePickerDelegate.b(this, delegatedProperties[4]);
    }

    public final float getIconSizeDp() {
        return ((Number) this.iconSizeDpDelegate.b(this, delegatedProperties[3])).floatValue();
    }

    public final String getSelectedItem() {
        return (String) this.selectedItemDelegate.b(this, delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.a(callbacks, delegatedProperties[1]);
    }

    public final void setColors(List<String> list) {
        // A null list is rejected here before it reaches the delegate. setCallbacks and
        // setSelectedItem accept null: clicks then go unreported, or no swatch is marked selected.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.colorsDelegate.a(list, delegatedProperties[2]);
    }

    public final void setEnablePicker(boolean enablePicker) {
        this.enablePickerDelegate.a(enablePicker, delegatedProperties[4]);
    }

    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDpDelegate.a(iconSizeDp, delegatedProperties[3]);
    }

    public final void setSelectedItem(String str) {
        this.selectedItemDelegate.a(str, delegatedProperties[0]);
    }

    /**
     * Both methods are called from the click handlers above. onColorSelected receives the exact
     * string taken from the colors list.
     */
    public interface Callbacks {

        void onColorPickerRequested();

        void onColorSelected(String str);
    }
}
