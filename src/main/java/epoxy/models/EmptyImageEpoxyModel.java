package epoxy.models;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

import ixvelio.app.valvotec.R;

/**
 * Concrete empty-state model; equality rests on whether the listener is set.
 */
public final class EmptyImageEpoxyModel extends EmptyImageModel
  implements h0_2<EmptyImageModel.EmptyImageHolder> {


  @Override
  public int i() {
    return R.layout.view_empty_image_layout;
  }

  @Override
  public t_2 u() {
    return new EmptyImageHolder();
  }

  @Override
  public void a(EmptyImageHolder holder, int position) {
    // Checks the model was not changed after it was added and before it was bound.
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, EmptyImageHolder object) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyImageEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    EmptyImageEpoxyModel that = (EmptyImageEpoxyModel) o;
    // Compared by presence only, so replacing the listener does not trigger a rebind.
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
    // Uses 1 or 0, consistent with the presence-only equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmptyImageEpoxyModel_{" +
        "clickListener=" + clickListener +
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
  public void r(EmptyImageHolder object) {
  }
}
