/*
 * Holds the three props a ratio tile needs and pushes them onto a RatioItemView when Epoxy binds
 * it. Each setter calls onMutation before writing, so Epoxy's validation can catch a change made
 * after the model was added. Views are built in code at wrap-content size, so the layout-resource
 * path throws. Equality compares ratio and selection by value but the listener only by whether it
 * is set, so swapping one listener for another does not by itself make the models differ.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * The Epoxy model of the @ModelView RatioItemView, as Epoxy's annotation processor would generate
 * it (no processor runs in this build): its props, bound in order, then the view's @AfterPropsSet.
 */
public class RatioItemViewModel_ extends EpoxyModel<RatioItemView> {
    private Ratio ratio;
    private boolean itemSelected;
    private View.OnClickListener clickListener;

    public RatioItemViewModel_ setRatio(Ratio ratio) {
        onMutation();
        this.ratio = ratio;
        return this;
    }

    public RatioItemViewModel_ setItemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public RatioItemViewModel_ setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        RatioItemView view = new RatioItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getViewType() {
        // 0: Epoxy gives each programmatic model class its own view type.
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void bind(RatioItemView view) {
        super.bind(view);
        view.ratio = ratio;
        view.setItemSelected(itemSelected);
        view.setClickListener(clickListener);
        view.bindView();
    }

    @Override
    public void unbind(RatioItemView view) {
        super.unbind(view);
        // Only the listener is cleared here, so a recycled view keeps no click target from its old
        // model. Ratio and selection are overwritten on the next bind.
        view.setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RatioItemViewModel_) || !super.equals(o)) {
            return false;
        }
        RatioItemViewModel_ that = (RatioItemViewModel_) o;
        // Objects.equals accepts a null ratio on either side. For FixedRatio it compares the two
        // sides, and for the singletons it compares identity.
        return java.util.Objects.equals(ratio, that.ratio) && itemSelected == that.itemSelected
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(super.hashCode(), ratio, itemSelected, clickListener != null);
    }
}
