/*
 * Describes one add-photo item to an EpoxyController and builds an AddPhotoItemView in code that
 * wraps its content in both directions. f or e hands the listener to the view's setClickListener.
 * b then passes the view's getClickListener result to setOnClickListener, so the current listener
 * is installed only when one of those calls came first. Models compare only by whether a listener
 * is set, and r passes null to the view's setClickListener.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.clicklisteners.UndoClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * A custom Epoxy model for representing a {@link AddPhotoItemView}.
 */
public final class AddPhotoItemViewModel extends EpoxyModel implements GeneratedModel<AddPhotoItemView> {

  /**
   * Only the null-ness of this listener counts in equals, hashCode and e. Replacing one listener
   * with another keeps the models equal, and e leaves the view's value as it was.
   */
  public View.OnClickListener clickListener = null;

  public AddPhotoItemViewModel() {
    super();
  }

  @Override
  public final void a(AddPhotoItemView object, int index) {
    s(index, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int i, AddPhotoItemView addPhotoItemView) {
    s(i, "The model was changed during the bind call.");
    // Installs the value the view reports, not this model's field.
    addPhotoItemView.setOnClickListener(addPhotoItemView.getClickListener());

  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final void e(EpoxyModel previousModel, Object object) {
    AddPhotoItemView addPhotoItemView = (AddPhotoItemView) object;
    // This branch also covers a null previous model, because instanceof is false for null.
    if (!(previousModel instanceof AddPhotoItemViewModel)) {
      addPhotoItemView.setClickListener(clickListener);
      return;
    }
    AddPhotoItemViewModel that = (AddPhotoItemViewModel) previousModel;
    // In case onClickListener was set in one model and not the other, make sure to override it
    if ((clickListener == null) != (that.clickListener == null)) {
      addPhotoItemView.setClickListener(clickListener);
    }
  }

  @Override
  public final View h(ViewGroup parent) {
    Context context = parent.getContext();
    AddPhotoItemView view = new AddPhotoItemView(context, null);
    // Wraps content in both directions, unlike the full-width large model.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddPhotoItemViewModel)) return false;
    if (!super.equals(o)) return false;
    AddPhotoItemViewModel that = (AddPhotoItemViewModel) o;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final void f(Object view) {
    ((AddPhotoItemView) view).setClickListener(clickListener);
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
    ((AddPhotoItemView) view).setClickListener(null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Five multiplications by 31 follow super.hashCode(). The result is super.hashCode() * 31^5,
    // plus 1 when a listener is set.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int i() {
    // h creates every instance in code, so no layout id exists to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Narrows the accepted type to UndoClickListener while the field keeps the plain listener type.
   * Returns this for chaining.
   */
  public final AddPhotoItemViewModel setClickListener(UndoClickListener clickListener) {
    o();
    this.clickListener = clickListener;

    return this;
  }

  @Override
  public final int k() {
    return 0;
  }

  public final AddPhotoItemViewModel withPhotoPickerId() {
    // This fixed string differs from the large model's "photo_picker_item_large", which keeps the
    // two kinds apart.
    m("photo_picker_item");
    return this;
  }

  @Override
  public final String toString() {
    return "AddPhotoItemViewModel_{clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }


}
