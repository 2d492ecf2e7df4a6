/*
 * Epoxy holder that keeps the bound item view and hands out lazily resolved view properties.
 * bindView(View) stores the view, and bindView(int) returns a delegate whose getValue runs a
 * finder with the holder and the property on the first read, then returns the stored result.
 */
package app.util2;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.KProperty;

/**
 * Epoxy holder that keeps the bound item view, so bindView(id) delegates can look up children lazily.
 */
public abstract class ViewHolderBase extends EpoxyHolder {

    /**
     * Set by bindView and null until Epoxy binds the holder.
     */
    public View view;

    /**
     * Final, so a subclass cannot skip storing the view.
     */
    @Override
    public final void bindView(@NotNull View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.view = itemView;
    }

    /**
     * Returns a delegate that finds the view with this id on first read and reuses that result
     * afterwards.
     */
    public static ViewProperty bindView(int id) {
        // Each call makes a new delegate with its own cache, so each property looks up its view at
        // most once.
        return new ViewProperty<>(new ViewIdFinder(id));
    }

    public static final class ViewProperty<V> {

        @NotNull
        public final Function2<ViewHolderBase, KProperty<?>, V> finder;
        public Object cached;

        public ViewProperty(ViewIdFinder finder) {
            // Unchecked cast: the finder is kept as a function of the holder and the property.
            this.finder = (Function2<ViewHolderBase, KProperty<?>, V>) finder;
            // A sentinel marks "not looked up yet", so null never doubles as the unset marker.
            this.cached = UninitializedValue.INSTANCE;
        }

        public final Object getValue(Object ref, KProperty property) {
            ViewHolderBase thisRef = (ViewHolderBase) ref;
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            // The first lookup is kept for the delegate's lifetime. A later bindView with another
            // view doesn't refresh it.
            if (Intrinsics.areEqual(this.cached, UninitializedValue.INSTANCE)) {
                // A null result from the finder is cached as well, since only the sentinel
                // triggers a lookup.
                this.cached = this.finder.invoke(thisRef, property);
            }
            return this.cached;
        }

        public static final class UninitializedValue {
            /**
             * Single sentinel instance; areEqual falls back to identity because this class does
             * not override equals.
             */
            public static final UninitializedValue INSTANCE = new UninitializedValue();
        }

    }

}
