package epoxy.models;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

import ixvelio.app.valvotec.R;

/**
 * Concrete camera model; its equality rests only on whether a click listener is set.
 */
public final class CameraEpoxyModel extends CameraModel
  implements h0_2<CameraModel.CameraHolder> {


  @Override
  public int i() {
    return R.layout.view_camera;
  }

  @Override
  public t_2 u() {
    return new CameraHolder();
  }

  @Override
  public void a(CameraHolder holder, int position) {
    // Checks the model was not changed after it was added and before it was bound.
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, CameraHolder object) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CameraEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    CameraEpoxyModel that = (CameraEpoxyModel) o;
    // Compared only by presence, so swapping one listener for another keeps models equal.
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
    // Uses 1 or 0 so the hash agrees with the presence-only equals.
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
  public void c(q controller) {
    // Adds itself to the controller, then runs step d.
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
  public void r(CameraHolder object) {
  }
}
