/*
 * EpoxyRecyclerView for the layer list, built with default style 0. LayerMenuMainView hands it a
 * LayerItemEpoxyController and attaches drag and swipe helpers to it.
 */
package ixvelio.app.valvotec.screen.layer.menu.main;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LayerMainMenuEpoxyRecyclerView extends EpoxyRecyclerView {
    public LayerMainMenuEpoxyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
