/*
 * Concrete Epoxy model for one image tile, using view_snap_image_view and a SnapImageHolder. Its
 * state is imageUri plus whether a click listener is set. That state is hashed at addTo and
 * checked before and after bind, so both fields must be final once the model is added to the
 * controller.
 */
package epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.R;

public final class SnapImageEpoxyModel extends SnapImageModel
  implements GeneratedModel<SnapImageModel.SnapImageHolder> {


  @Override
  public int getDefaultLayout() {
    return R.layout.view_snap_image_view;
  }

  @Override
  public SnapImageHolder createNewHolder(ViewParent parent) {
    return new SnapImageHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SnapImageHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SnapImageHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SnapImageEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SnapImageEpoxyModel that = (SnapImageEpoxyModel) o;
    // Only the presence of clickListener counts, so swapping one non-null listener for another
    // keeps the models equal.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    // imageUri is compared with Uri.equals, and null on both sides counts as equal.
    if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null) return false;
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
    result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
    // Example: with super hash h and image hash u, the result is (h·923521·31 + u)·31, plus 1 when
    // a listener is set.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SnapImageEpoxyModel_{" +
        "imageUri=" + imageUri +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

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
  public void unbind(SnapImageHolder object) {
  }
}
