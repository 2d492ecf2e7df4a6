/*
 * Epoxy controller that shows one selectable item per crop ratio. Its ratio list, selected ratio
 * and callbacks are each held in an observable property, so changing any of them requests a model
 * rebuild. buildModels turns each ratio into a RatioItemViewModel_ with a stable id, a selected
 * flag and a click listener. A click sends the ratio to the callbacks and then marks it as
 * selected, which rebuilds the list with the new highlight.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import kotlin.NoWhenBranchMatchedException;
import kotlin.properties.ObservableProperty;

import java.util.List;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RatioEpoxyController extends EpoxyController {

    /**
     * Receives a ratio when the user taps its item; the selection is set afterwards by the
     * controller.
     */
    public interface Callbacks {

        void onRatioSelected(Ratio ratio);

    }

    /**
     * Property references passed to the delegates: index 0 is ratios, 1 is selectedRatio and 2 is
     * callbacks.
     */
    static final KProperty<Object>[] $$delegatedProperties;

    private final ReadWriteProperty ratios$delegate = new RatiosObservableProperty(this);
    /**
     * Starts as null, so no item is selected until a ratio is set.
     */
    private final ReadWriteProperty selectedRatio$delegate = new ObservableProperty<Object>(null) {

        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    /**
     * Starts as null, in which case clicks only change the selection.
     */
    private final ReadWriteProperty callbacks$delegate = new ObservableProperty<Object>(null) {

        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl ratiosProperty = new PropertyReference1Impl(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;", 0);
        properties[0] = ratiosProperty;
        properties[1] = new PropertyReference1Impl(RatioEpoxyController.class, "selectedRatio", "getSelectedRatio()Lsnapedit/app/valvotec/screen/removebg/crop/Ratio;", 0);
        properties[2] = new PropertyReference1Impl(RatioEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/valvotec/screen/removebg/crop/RatioEpoxyController$Callbacks;", 0);
        $$delegatedProperties = properties;
    }

    // Entry point for the click listener of a ratio item
    public static void onRatioClicked(RatioEpoxyController controller, Ratio ratio, View view) {
        // Forwards to the generated click handler with the controller, the tapped ratio and the
        // view.
        buildModels$lambda$4$lambda$3$lambda$2(controller, ratio, view);
    }

    /**
     * The callback runs before the selection changes, so the listener sees the selection that was
     * in place before the click.
     */
    private static final void buildModels$lambda$4$lambda$3$lambda$2(RatioEpoxyController this$0, Ratio $ratio, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($ratio, "$ratio");
        Callbacks callbacks = this$0.getCallbacks();
        if (callbacks != null) {
            callbacks.onRatioSelected($ratio);
        }
        this$0.setSelectedRatio($ratio);
    }

    @Override
    public void buildModels() {
        // An empty list, which is the starting value, builds no items.
        List<Ratio> ratios = getRatios();
        for (Ratio ratio : ratios) {
            String id;
            // Ids come from the ratio, so the list must not contain the same ratio twice; a fixed
            // 16:9 ratio gets the id "16-9".
            if (Intrinsics.areEqual(ratio, Ratio.FreeRatio.instance)) {
                id = "free";
            } else if (Intrinsics.areEqual(ratio, Ratio.OriginalRatio.instance)) {
                id = "original";
            } else if (ratio instanceof Ratio.FixedRatio) {
                Ratio.FixedRatio fixed = (Ratio.FixedRatio) ratio;
                id = fixed.aspectRatioX + "-" + fixed.aspectRatioY;
            } else {
                // Any other Ratio subtype stops the build with an exception.
                throw new NoWhenBranchMatchedException();
            }
            RatioItemViewModel_ model = new RatioItemViewModel_();
            model.id(id);
            model.setRatio(ratio);
            // Selection is matched by equality, so an equal FixedRatio instance is highlighted as
            // well.
            boolean selected = Intrinsics.areEqual(getSelectedRatio(), ratio);
            model.setItemSelected(selected);
            model.setClickListener(new RatioClickListener(this, ratio));
            add(model);
        }
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) callbacks$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final List<Ratio> getRatios() {
        return (List) ratios$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Ratio getSelectedRatio() {
        return (Ratio) selectedRatio$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks value) {
        callbacks$delegate.setValue(this, $$delegatedProperties[2], value);
    }

    public final void setRatios(List<? extends Ratio> list) {
        // The list must be non-null, and setting it rebuilds the models.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        ratios$delegate.setValue(this, $$delegatedProperties[0], list);
    }

    public final void setSelectedRatio(Ratio value) {
        selectedRatio$delegate.setValue(this, $$delegatedProperties[1], value);
    }
}
