/*
 * Epoxy model for an image layer row, the only row type the layer list lets users drag and swipe.
 * Callers set a non-null item and optionally a click listener, then add the model to a controller.
 * Epoxy builds an ItemView and bind copies the item and listener onto it. handlePostBind reads
 * them back to load the image from the item's uri, set the title and attach the listener to the
 * whole row. equals and hashCode cover the item and only whether a listener exists, the same
 * fields the diffing bind compares.
 */
package ixvelio.app.valvotec.screen.layer.menu.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import app.valvotec.layer.ImageLayerItem;

import databinding.LayerMenuMainItemViewBinding;

public final class ItemViewModel extends EpoxyModel
        implements GeneratedModel {
    public ImageLayerItem item;
    public final BitSet requiredFlags = new BitSet(2);
    public WrappedEpoxyModelClickListener clickListener = null;

    /**
     * Wraps the Epoxy listener so it can be set on a view as a plain click listener; onMutation is
     * Epoxy's check against changing an already added model.
     */
    public final ItemViewModel setClickListener(OnModelClickListener clickListener) {
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without setItem fails here with IllegalStateException while the controller
        // builds its models.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void handlePostBind(Object target, int position) {
        ItemView view = (ItemView) target;
        // Epoxy checks that the model's hash is unchanged since it was added, so no setter may run
        // during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        LayerMenuMainItemViewBinding binding = view.binding;
        // Reads the item back from the view rather than the model, because bind has already stored
        // it there.
        binding.icon.setImageURI(view.getItem().uri);
        String title = view.getItem().title;
        binding.title.setText(title);
        view.setOnClickListener(view.clickListener);
    }

    public final ItemViewModel setItem(ImageLayerItem item) {
        // Null is refused at once, so a missing item never reaches ItemView.setItem.
        if (item != null) {
            this.requiredFlags.set(0);
            onMutation();
            this.item = item;
            return this;
        }
        throw new IllegalArgumentException("item cannot be null");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object target, int i) {
        ItemView view = (ItemView) target;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void bind(Object target, EpoxyModel previousModel) {
        ItemView view = (ItemView) target;
        boolean z = previousModel instanceof ItemViewModel;
        if (!z) {
            view.setClickListener(this.clickListener);
            view.setItem(this.item);
            return;
        }
        ItemViewModel other = (ItemViewModel) previousModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Listeners are compared only by presence, so one non-null listener replacing another
        // leaves the view's listener unchanged.
        if ((listener == null) != (other.clickListener == null)) {
            view.setClickListener(listener);
        }
        ImageLayerItem item = this.item;
        // Pushes the item only when it differs from the previous model's item by equals.
        if (!(item != null ? item.equals(other.item) : other.item == null)) {
            view.setItem(this.item);
        }
    }

    @Override
    public final void bind(Object target) {
        ItemView view = (ItemView) target;
        view.setClickListener(this.clickListener);
        view.setItem(this.item);
    }

    @Override
    public final void unbind(Object target) {
        ((ItemView) target).setClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder epoxyString = new StringBuilder("LayerMainMenuItemViewModel_{item_ImageLayerItem=");
        epoxyString.append(this.item);
        epoxyString.append(", clickListener_OnClickListener=");
        epoxyString.append(this.clickListener);
        epoxyString.append("}");
        epoxyString.append(super.toString());
        return epoxyString.toString();
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        ImageLayerItem item = this.item;
        int result2 = (((((((result * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (item != null ? item.hashCode() : 0);
        // With super hash h, item hash k and listener flag f, the result is h*31^5 + k*31 + f. For
        // h = 1, k = 0 and a present listener this gives 28629152, and overflow wraps.
        return 31 * result2 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemViewModel other = (ItemViewModel) o;
        if (this.item != null ? !this.item.equals(other.item) : other.item != null) {
            return false;
        }
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        ItemView view = new ItemView(context, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so rows fill the list's width.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    protected final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // The full width is returned, so the row spans every column in a grid.
        return width;
    }

    @Override
    protected final int getViewType() {
        return 0;
    }

    @Override
    public final ItemViewModel id(long id) {
        super.id(id);
        return this;
    }
}
