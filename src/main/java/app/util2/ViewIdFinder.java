package app.util2;

import android.view.View;

import common.StringBuilders;

import functions.Function2;

import jvm.Intrinsics;
import jvm.Lambda;

import reflect.KProperty;

/**
 * Two-argument function used by ViewBindingDelegate to find a child by id inside the holder's
 * bound view.
 */
public final class ViewIdFinder extends Lambda implements Function2 {
    public final int viewId;

    public ViewIdFinder(int i) {
        super(2);
        this.viewId = i;
    }

    @Override
    public final Object invoke(Object receiver, Object property) {
        ViewBindingHolder holder = (ViewBindingHolder) receiver;
        KProperty prop = (KProperty) property;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        View view = holder.view;
        // Reading before bindView fails with an uninitialized-property error. A missing id throws
        // IllegalStateException naming the property and the id.
        if (view != null) {
            int id = this.viewId;
            View findViewById = view.findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
            throw new IllegalStateException(StringBuilders.concat("View ID ", id, " for '").append(prop.getName()).append("' not found.").toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

}
