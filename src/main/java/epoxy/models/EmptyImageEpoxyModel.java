/*
 * Concrete Epoxy model for the empty-gallery item, built on the view_empty_image_layout layout and
 * a new EmptyImageHolder per view. Its only state beyond the base model is whether a click
 * listener is set. That state is hashed when the model is added and checked again before and after
 * bind. Setting clickListener after addTo can therefore fail those checks.
 */
package epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.R;

public final class EmptyImageEpoxyModel extends EmptyImageModel
  implements GeneratedModel<EmptyImageModel.EmptyImageHolder> {


  @Override
  public int getDefaultLayout() {
    return R.layout.view_empty_image_layout;
  }

  @Override
  public EmptyImageHolder createNewHolder(ViewParent parent) {
    return new EmptyImageHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, EmptyImageHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(EmptyImageHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyImageEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    EmptyImageEpoxyModel that = (EmptyImageEpoxyModel) o;
    // Equality looks only at whether clickListener is null, never at which listener is held.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // fixed zero terms
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Example: with super hash h, four zero steps give h·923521, and one more step gives
    // h·28629151, plus 1 if a listener is set.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmptyImageEpoxyModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * super.addTo adds the model to the controller; addWithDebugValidation then records its state so
   * the pre- and post-bind checks can spot later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel id(long duration) {
    super.id(duration);
    return this;
  }

  // nothing to release on unbind
  @Override
  public void unbind(EmptyImageHolder object) {
  }
}
