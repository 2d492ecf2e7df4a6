package ixvelio.app.valvotec.screen.removebg.crop;

import android.view.View;

import com.airbnb.epoxy.l0_2;
import com.airbnb.epoxy.q;
import com.google.android.gms.internal.ads.jm;

import java.util.List;

import properties.PropertyDelegate;

import reflect.KProperty;

import runtime.DelegatedPropertyReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds one item per ratio; a change to the ratio list, the selection or the callbacks requests a
 * model rebuild.
 */
public final class RatioEpoxyController extends q {

    public interface Callbacks {

        void onRatioSelected(Ratio ratio);

    }

    static final KProperty<Object>[] $$delegatedProperties;

    private final PropertyDelegate ratios$delegate = new RatiosObservableProperty(this);
    /**
     * Starts as null, so no item is marked selected until a ratio is set.
     */
    private final PropertyDelegate selectedRatio$delegate = new jm(null) {

        @Override
        public final void c(KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };
    private final PropertyDelegate callbacks$delegate = new jm(null) {

        @Override
        public final void c(KProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            requestModelBuild();
        }
    };

    static {
        // Indexes 0, 1 and 2 map to ratios, selectedRatio and callbacks; the getters and setters
        // rely on this order.
        KProperty[] properties = new KProperty[3];
        DelegatedPropertyReference ratiosProperty = new DelegatedPropertyReference(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;");
        Reflection.factory.getClass();
        properties[0] = ratiosProperty;
        properties[1] = new DelegatedPropertyReference(RatioEpoxyController.class, "selectedRatio",
                "getSelectedRatio()Lsnapedit/app/valvotec/screen/removebg/crop/Ratio;");
        properties[2] = new DelegatedPropertyReference(RatioEpoxyController.class, "callbacks",
                "getCallbacks()Lsnapedit/app/valvotec/screen/removebg/crop/RatioEpoxyController$Callbacks;");
        $$delegatedProperties = properties;
    }

    // Entry point for the click listener of a ratio item
    public static void handleRatioClick(RatioEpoxyController controller, Ratio ratio, View view) {
        buildModels$lambda$4$lambda$3$lambda$2(controller, ratio, view);
    }

    /**
     * The callback runs before the selection changes, so the fragment applies the ratio before the
     * list is rebuilt.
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
        List<Ratio> ratios = getRatios();
        for (Ratio ratio : ratios) {
            String id;
            if (Intrinsics.areEqual(ratio, Ratio.FreeRatio.instance)) {
                id = "free";
            } else if (Intrinsics.areEqual(ratio, Ratio.OriginalRatio.instance)) {
                id = "original";
            } else if (ratio instanceof Ratio.FixedRatio) {
                Ratio.FixedRatio fixed = (Ratio.FixedRatio) ratio;
                id = fixed.aspectRatioX + "-" + fixed.aspectRatioY;
            } else {
                // Only the three known kinds are handled; any other Ratio throws.
                throw new l0_2();
            }
            RatioItemViewModel model = new RatioItemViewModel();
            model.m(id);
            model.setRatio(ratio);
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
        callbacks$delegate.setValue(value, $$delegatedProperties[2]);
    }

    public final void setRatios(List<? extends Ratio> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        ratios$delegate.setValue(list, $$delegatedProperties[0]);
    }

    public final void setSelectedRatio(Ratio value) {
        selectedRatio$delegate.setValue(value, $$delegatedProperties[1]);
    }
}
