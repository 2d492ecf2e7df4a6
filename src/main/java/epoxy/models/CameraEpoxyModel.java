/*
 * Concrete Epoxy model for the camera tile that supplies the view_camera layout and a
 * CameraHolder. When Epoxy's validation is on, it checks that the model's state, as hashed by
 * hashCode, is unchanged from addTo through the end of bind. That means clickListener has to be
 * assigned before the model is added.
 */
package epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.R;

public final class CameraEpoxyModel extends CameraModel
  implements GeneratedModel<CameraModel.CameraHolder> {


  @Override
  public int getDefaultLayout() {
    return R.layout.view_camera;
  }

  @Override
  public CameraHolder createNewHolder(ViewParent parent) {
    return new CameraHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CameraHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CameraHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CameraEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    CameraEpoxyModel that = (CameraEpoxyModel) o;
    // Only whether clickListener is set matters for equality, not which listener object it is.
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
    // Example: with super hash h, the result is h·31^5 + 1 when a listener is set and h·31^5 when
    // not, wrapping on int overflow.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CameraEpoxyModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Calls the base id and returns this model, so the id call can be chained.
   */
  @Override
  public EpoxyModel id(long duration) {
    super.id(duration);
    return this;
  }

  // nothing to release on unbind
  @Override
  public void unbind(CameraHolder object) {
  }
}
