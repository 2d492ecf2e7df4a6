/*
 * Describes one large add-photo card to an EpoxyController. It builds the card in code at full
 * width and compares models only by whether a click listener is present. The listener moves in two
 * steps: f or e stores it in the view's clickListener field, then b passes the view's stored value
 * to setOnClickListener. The current listener is installed only if f or e ran before b. r sets the
 * stored field back to null.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.clicklisteners.SelectionClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * A custom Epoxy model for representing a {@link AddPhotoItemViewLarge}.
 */
public final class AddPhotoItemViewLargeModel extends EpoxyModel implements GeneratedModel<AddPhotoItemViewLarge> {

  /**
   * Only the null-ness of this listener counts in equals, hashCode and e. Swapping one non-null
   * listener for another keeps the models equal, and e does not copy the new one.
   */
  public View.OnClickListener clickListener = null;

  public AddPhotoItemViewLargeModel() {
    super();
  }

  @Override
  public final void a(AddPhotoItemViewLarge object, int index) {
    s(index, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int i, AddPhotoItemViewLarge addPhotoItemViewLarge) {
    s(i, "The model was changed during the bind call.");
    // Reads the listener back from the view rather than from this model, so it installs whatever f
    // or e last stored there.
    addPhotoItemViewLarge.setOnClickListener(addPhotoItemViewLarge.getClickListener());

  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final void e(EpoxyModel previousModel, Object object) {
    AddPhotoItemViewLarge addPhotoItemViewLarge = (AddPhotoItemViewLarge) object;
    // instanceof is also false for a null previous model. Any model that cannot be compared gets
    // its listener copied unconditionally.
    if (!(previousModel instanceof AddPhotoItemViewLargeModel)) {
      addPhotoItemViewLarge.setClickListener(clickListener);
      return;
    }
    AddPhotoItemViewLargeModel that = (AddPhotoItemViewLargeModel) previousModel;
    // In case onClickListener was set in one model and not the other, make sure to override it
    if ((clickListener == null) != (that.clickListener == null)) {
      addPhotoItemViewLarge.setClickListener(clickListener);
    }
  }

  @Override
  public final View h(ViewGroup parent) {
    Context context = parent.getContext();
    AddPhotoItemViewLarge view = new AddPhotoItemViewLarge(context, null);
    // Fills the parent's width and takes its height from content. AddPhotoItemViewModel wraps
    // content in both directions instead.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddPhotoItemViewLargeModel)) return false;
    if (!super.equals(o)) return false;
    AddPhotoItemViewLargeModel that = (AddPhotoItemViewLargeModel) o;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final void f(Object view) {
    ((AddPhotoItemViewLarge) view).setClickListener(clickListener);
  }

  @Override
  public final int j(int position) {
    return position;
  }

  @Override
  public final EpoxyModel l(long id) {
    super.l(id);
    return this;
  }

  @Override
  public final void r(Object view) {
    ((AddPhotoItemViewLarge) view).setClickListener(null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Each zero term still multiplies the result by 31. With no listener the result is
    // super.hashCode() * 31^5; with one it is that value plus 1.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int i() {
    // h builds every instance in code instead of from a layout, so there is no layout id to
    // return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public final AddPhotoItemViewLargeModel setClickListener(
      SelectionClickListener clickListener) {
    o();
    this.clickListener = clickListener;

    return this;
  }

  @Override
  public final int k() {
    return 0;
  }

  public final AddPhotoItemViewLargeModel withPhotoPickerId() {
    // Uses a fixed string that differs from the "photo_picker_item" in AddPhotoItemViewModel, so
    // the two kinds of add-photo model never share it.
    m("photo_picker_item_large");
    return this;
  }

  @Override
  public final String toString() {
    return "AddPhotoItemViewLargeModel_{clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }


}
