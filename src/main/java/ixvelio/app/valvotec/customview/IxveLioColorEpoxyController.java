package ixvelio.app.valvotec.customview;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Epoxy controller that builds an optional picker entry followed by one entry per color; changing
 * any property rebuilds the models.
 */
public final class IxveLioColorEpoxyController extends EpoxyController {
    private final ReadWriteProperty selectedItemDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(kProperty, "property");
            IxveLioColorEpoxyController.this.requestModelBuild();
        }
    };
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(kProperty, "property");
            IxveLioColorEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Every delegate calls requestModelBuild on change, so setting any property rebuilds the list.
     */
    private final ReadWriteProperty colorsDelegate = new ColorsProperty(this);
    private final ReadWriteProperty iconSizeDpDelegate = new IconSizeProperty(Float.valueOf(32.0F), this);
    private final ReadWriteProperty enablePickerDelegate = new EnablePickerProperty(Boolean.TRUE, this);
    /**
     * Indices 0 to 4 are selectedItem, callbacks, colors, iconSizeDp and enablePicker; the getters
     * and setters rely on this order.
     */
    static final KProperty<Object>[] delegatedProperties;

    static {
        MutablePropertyReference1Impl selectedItemProperty = new MutablePropertyReference1Impl(IxveLioColorEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(selectedItemProperty);
        delegatedProperties = new KProperty[]{selectedItemProperty, new MutablePropertyReference1Impl(IxveLioColorEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/valvotec/customview/IxveLioColorEpoxyController$Callbacks;", 0), new MutablePropertyReference1Impl(IxveLioColorEpoxyController.class, "colors", "getColors()Ljava/util/List;", 0), new MutablePropertyReference1Impl(IxveLioColorEpoxyController.class, "iconSizeDp", "getIconSizeDp()F", 0), new MutablePropertyReference1Impl(IxveLioColorEpoxyController.class, "enablePicker", "getEnablePicker()Z", 0)};
    }

    public static void onColorClick(IxveLioColorEpoxyController controller, String color, IxveLioColorItemViewModel model, ColorItemView itemView, View view, int position) {
        colorViews$lambda$6$lambda$5$lambda$4(controller, color, model, itemView, view, position);
    }

    public static void onColorPickerClick(IxveLioColorEpoxyController controller, IxveLioColorPickerItemViewModel model, ColorPickItemView itemView, View view, int position) {
        colorPickerView$lambda$8$lambda$7(controller, model, itemView, view, position);
    }

    private final void colorPickerView() {
        IxveLioColorPickerItemViewModel colorPickItemModel = new IxveLioColorPickerItemViewModel();
        colorPickItemModel.withDefaultId();
        colorPickItemModel.iconSizeDp(this.getIconSizeDp());
        colorPickItemModel.clickListener((model, itemView, view, position) -> onColorPickerClick(this, model, itemView, view, position));
        this.add(colorPickItemModel);
    }

    private static final void colorPickerView$lambda$8$lambda$7(IxveLioColorEpoxyController this$0, IxveLioColorPickerItemViewModel model, ColorPickItemView itemView, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.onColorPickerRequested();
        }
    }

    private final void colorViews() {
        // An empty list adds no color entries; the picker entry can still be built.
        if (this.getColors().isEmpty()) {
            return;
        }
        Iterator it = this.getColors().iterator();
        while (it.hasNext()) {
            String color = (String) it.next();
            IxveLioColorItemViewModel colorItemModel = new IxveLioColorItemViewModel();
            // The color string is the model id, so duplicate colors in the list give duplicate
            // ids.
            colorItemModel.id(color);
            // Selection is matched by string equality, so a selection spelled differently from the
            // list entry never shows as selected.
            colorItemModel.itemSelected(Intrinsics.areEqual(color, this.getSelectedItem()));
            colorItemModel.color(color);
            colorItemModel.iconSizeDp(this.getIconSizeDp());
            colorItemModel.clickListener((model, itemView, view, position) -> onColorClick(this, color, model, itemView, view, position));
            this.add(colorItemModel);
        }
    }

    private static final void colorViews$lambda$6$lambda$5$lambda$4(IxveLioColorEpoxyController this$0, String $it, IxveLioColorItemViewModel model, ColorItemView itemView, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($it, "$it");
        // Selection is set before the callback, which rebuilds models and so shows the new
        // selection without the callback doing it.
        this$0.setSelectedItem($it);
        Callbacks callbacks = this$0.getCallbacks();
        // Callbacks may be null; clicks then only change the selection.
        if (callbacks != null) {
            callbacks.onColorSelected($it);
        }
    }

    @Override
    public void buildModels() {
        // When enabled, the picker entry is added first and so comes before every color entry.
        if (this.getEnablePicker()) {
            this.colorPickerView();
        }
        this.colorViews();
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, delegatedProperties[1]);
    }

    public final List<String> getColors() {
        return (List) this.colorsDelegate.getValue(this, delegatedProperties[2]);
    }

    public final boolean getEnablePicker() {
        return (Boolean) this.enablePickerDelegate.getValue(this, delegatedProperties[4]);
    }

    public final float getIconSizeDp() {
        return ((Number) this.iconSizeDpDelegate.getValue(this, delegatedProperties[3])).floatValue();
    }

    public final String getSelectedItem() {
        return (String) this.selectedItemDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue(this, delegatedProperties[1], callbacks);
    }

    public final void setColors(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.colorsDelegate.setValue(this, delegatedProperties[2], list);
    }

    public final void setEnablePicker(boolean enablePicker) {
        this.enablePickerDelegate.setValue(this, delegatedProperties[4], enablePicker);
    }

    public final void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDpDelegate.setValue(this, delegatedProperties[3], iconSizeDp);
    }

    public final void setSelectedItem(String str) {
        this.selectedItemDelegate.setValue(this, delegatedProperties[0], str);
    }

    public interface Callbacks {

        void onColorPickerRequested();

        void onColorSelected(String str);
    }
}
