/*
 * Epoxy model that builds a ColorPickItemView in code and hands it one click listener. The
 * clickListener builder stores the listener after onMutation, and bind passes it to the view's
 * setClickListener. handlePostBind then installs the view's stored listener as its real View
 * listener, so a tap reaches the listener only after both steps. unbind clears the stored
 * listener, and withColorPickerItemId gives the tile the same id on every call.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.valvotec.customview.ColorPickItemView;

/**
 * Epoxy model for the colour-picker tile at the start of the colour tab.
 */
public final class AddColorItemViewModel extends EpoxyModel implements GeneratedModel<ColorPickItemView> {

  public View.OnClickListener clickListener = null;

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, ColorPickItemView object, int index) {
    // Epoxy's debug check compares the model with the state recorded by addWithDebugValidation in
    // addTo, and throws with this message if the model changed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public final void handlePostBind(ColorPickItemView view, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    view.setOnClickListener(view.getClickListener());
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final void bind(Object view) {
    ((ColorPickItemView) view).setClickListener(clickListener);
  }

  @Override
  public final void unbind(Object view) {
    ((ColorPickItemView) view).setClickListener(null);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    ColorPickItemView view = new ColorPickItemView(parent.getContext(), null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddColorItemViewModel)) return false;
    if (!super.equals(o)) return false;
    // The listener counts only by whether it is set, so replacing one non-null listener with
    // another leaves two models equal.
    return (clickListener == null) == (((AddColorItemViewModel) o).clickListener == null);
  }

  @Override
  public final int hashCode() {
    // 31 times the super hash, plus 1 when a listener is set and 0 otherwise, which matches
    // equals.
    return 31 * super.hashCode() + (clickListener != null ? 1 : 0);
  }

  @Override
  protected final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public final AddColorItemViewModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public final AddColorItemViewModel withColorPickerItemId() {
    // Every call sets the same id, so the controller sees this tile as one stable item across
    // rebuilds.
    id("color_picker_item");
    return this;
  }
}
