/*
 * Epoxy model for the background layer row. Callers set the item and an optional click listener
 * and add the model to a controller; Epoxy then builds a BackgroundItemView, binds it and runs
 * post-bind. bind copies the item and listener onto the view, diffing against the previous model
 * when one of the same class is given. handlePostBind reads them back from the view to fill the
 * thumbnail, the title and the click targets. equals and hashCode cover the item and only whether
 * a listener is present, which matches what the diffing bind compares.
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
import com.google.android.gms.internal.ads.ss0;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import app.valvotec.layer.BackgroundLayerItem;

import databinding.LayerMenuMainItemBackgroundViewBinding;

public final class BackgroundItemViewModel extends EpoxyModel implements GeneratedModel {
    public BackgroundLayerItem item;
    /**
     * Bit 0 records that setItem was called; addTo checks it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public WrappedEpoxyModelClickListener clickListener = null;

    public final BackgroundItemViewModel setClickListener(OnModelClickListener clickListener) {
        // onMutation is Epoxy's check against changing a model after it has been added to a
        // controller.
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is added, so a model built without setItem fails with
        // IllegalStateException while the controller builds its models.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void handlePostBind(Object target, int position) {
        BackgroundItemView view = (BackgroundItemView) target;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        LayerMenuMainItemBackgroundViewBinding binding = view.binding;
        LayerThumbnailImageView icon = binding.icon;
        // Hands the thumbnail view and the bound item to ss0.k.
        ss0.k(icon, view.getItem());
        String str = view.getItem().title;
        binding.title.setText(str);
        view.setOnClickListener(view.clickListener);
        // The replace icon shares the row's listener, so tapping either one reaches the same
        // OnModelClickListener.
        binding.icReplace.setOnClickListener(view.clickListener);
    }

    /**
     * Null is accepted here, but the full bind path passes the item to BackgroundItemView.setItem,
     * which rejects null.
     */
    public final BackgroundItemViewModel setItem(BackgroundLayerItem item) {
        this.requiredFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object target, int i) {
        BackgroundItemView view = (BackgroundItemView) target;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void bind(Object target, EpoxyModel previousModel) {
        BackgroundItemView view = (BackgroundItemView) target;
        boolean z = previousModel instanceof BackgroundItemViewModel;
        if (!z) {
            view.setClickListener(this.clickListener);
            view.setItem(this.item);
            return;
        }
        BackgroundItemViewModel other = (BackgroundItemViewModel) previousModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Listeners are compared only by presence, so one non-null listener replacing another
        // leaves the view's listener unchanged.
        if ((listener == null) != (other.clickListener == null)) {
            view.setClickListener(listener);
        }
        BackgroundLayerItem item = this.item;
        // Null-safe equality: the item is pushed only when it differs from the previous model's
        // item.
        if (!(item != null ? item.equals(other.item) : other.item == null)) {
            view.setItem(this.item);
        }
    }

    @Override
    public final void bind(Object target) {
        BackgroundItemView view = (BackgroundItemView) target;
        view.setClickListener(this.clickListener);
        view.setItem(this.item);
    }

    @Override
    public final void unbind(Object target) {
        ((BackgroundItemView) target).setClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder equalsString = new StringBuilder("LayerMainMenuItemBackgroundViewModel_{item_BackgroundLayerItem=");
        equalsString.append(this.item);
        equalsString.append(", clickListener_OnClickListener=");
        equalsString.append(this.clickListener);
        equalsString.append("}");
        equalsString.append(super.toString());
        return equalsString.toString();
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        BackgroundLayerItem item = this.item;
        // Folds the super hash with three constant zeros and the item hash, then adds 1 for a
        // present listener. With super hash 1, no item and a listener, this gives 31^5 + 1 =
        // 28629152, and large values wrap silently.
        int result3 = ((((((((result * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (item != null ? item.hashCode() : 0)) * 31;
        return (this.clickListener != null ? 1 : 0) + result3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackgroundItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BackgroundItemViewModel other = (BackgroundItemViewModel) obj;
        if (this.item != null ?
                !this.item.equals(other.item) :
                other.item != null) {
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
        BackgroundItemView view = new BackgroundItemView(context, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    protected final int getDefaultLayout() {
        // The view comes from buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // Returning the full width makes the row span every column in a grid.
        return width;
    }

    @Override
    protected final int getViewType() {
        return 0;
    }

    @Override
    public final BackgroundItemViewModel id(long id) {
        super.id(id);
        return this;
    }
}
