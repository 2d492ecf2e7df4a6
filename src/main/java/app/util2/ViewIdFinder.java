/*
 * Looks up a child view by a fixed id inside a holder's bound view when a delegated property is
 * read. It fails with a message naming the id and the property when the lookup finds nothing.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

/**
 * Two-argument function used by ViewProperty to find a child by id inside the holder's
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
        ViewHolderBase holder = (ViewHolderBase) receiver;
        KProperty prop = (KProperty) property;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        // The holder's view must already be set before the property is read. Otherwise the
        // uninitialized-property exception names "view".
        View view = holder.view;
        if (view != null) {
            int id = this.viewId;
            View findViewById = view.findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
            // For example, id 42 on property "title" gives the message: View ID 42 for 'title' not
            // found.
            throw new IllegalStateException(new StringBuilder("View ID ").append(id).append(" for '").append(prop.getName()).append("' not found.").toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

}
