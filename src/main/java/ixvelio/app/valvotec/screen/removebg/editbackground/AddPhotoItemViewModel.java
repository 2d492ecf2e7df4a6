package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * A custom Epoxy model for representing a {@link AddPhotoItemView}.
 */
public final class AddPhotoItemViewModel extends EpoxyModel implements GeneratedModel<AddPhotoItemView> {

  public View.OnClickListener clickListener = null;

  public AddPhotoItemViewModel() {
    super();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, AddPhotoItemView object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public final void handlePostBind(AddPhotoItemView addPhotoItemView, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    // Reads the listener from the view, so the field must be set before this bind.
    addPhotoItemView.setOnClickListener(addPhotoItemView.getClickListener());

  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final void bind(Object object, EpoxyModel previousModel) {
    AddPhotoItemView addPhotoItemView = (AddPhotoItemView) object;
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
  public final View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    AddPhotoItemView view = new AddPhotoItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddPhotoItemViewModel)) return false;
    if (!super.equals(o)) return false;
    AddPhotoItemViewModel that = (AddPhotoItemViewModel) o;
    // Listener identity is ignored; only null versus set is compared.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final void bind(Object view) {
    ((AddPhotoItemView) view).setClickListener(clickListener);
  }

  @Override
  public final int getSpanSize(int position, int adapterPosition, int itemCount) {
    return position;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(Object view) {
    ((AddPhotoItemView) view).setClickListener(null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public final AddPhotoItemViewModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;

    return this;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  public final AddPhotoItemViewModel withPhotoPickerId() {
    // Fixed id; a second small add-photo item in the same controller would clash with this one.
    id("photo_picker_item");
    return this;
  }

  @Override
  public final String toString() {
    return "AddPhotoItemViewModel_{clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }


}
