/*
 * Holds the enablePicker flag for IxveLioColorEpoxyController, starting from the Boolean given to
 * the constructor, and in c asks the stored controller to rebuild, so buildModels adds or drops
 * the picker item to match.
 */
package ixvelio.app.valvotec.customview;

import com.google.android.gms.internal.ads.jm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EnablePickerProperty extends jm {

    public final IxveLioColorEpoxyController controller;

    public EnablePickerProperty(Boolean bool, IxveLioColorEpoxyController ixveLioColorEpoxyController) {
        super(bool);
        this.controller = ixveLioColorEpoxyController;
    }

    @Override
    public final void c(KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.controller.requestModelBuild();
    }
}
