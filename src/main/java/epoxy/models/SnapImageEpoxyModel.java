package epoxy.models;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

import ixvelio.app.valvotec.R;

/**
 * Concrete image model; equality covers the URI and presence of a listener.
 */
public final class SnapImageEpoxyModel extends SnapImageModel
  implements h0_2<SnapImageModel.SnapImageHolder> {


  @Override
  public int i() {
    return R.layout.view_snap_image_view;
  }

  @Override
  public t_2 u() {
    return new SnapImageHolder();
  }

  @Override
  public void a(SnapImageHolder holder, int position) {
    // Checks the model was not changed after it was added and before it was bound.
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, SnapImageHolder object) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SnapImageEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SnapImageEpoxyModel that = (SnapImageEpoxyModel) o;
    // Listener compared by presence only; a new lambda alone does not rebind.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    // A different URI makes models unequal, so the image is rebound and reloaded.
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
    // Uses 1 or 0 to match the presence-only listener check.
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
  public void c(q controller) {
    // Registers with the controller before step d.
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public v_2 l(long duration) {
    super.l(duration);
    return this;
  }

  // nothing to release on unbind
  @Override
  public void r(SnapImageHolder object) {
  }
}
