package epoxy.models;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

import ixvelio.app.valvotec.R;

/**
 * Concrete loading model; any two instances are equal when the base check passes.
 */
public final class LoadingEpoxyModel extends LoadingModel
  implements h0_2<LoadingModel.LoadingHolder> {


  @Override
  public int i() {
    return R.layout.loading_layout;
  }

  @Override
  public t_2 u() {
    return new LoadingHolder();
  }

  @Override
  public void a(LoadingHolder holder, int position) {
    // Checks the model was not changed after it was added and before it was bound.
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, LoadingHolder object) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    // No own fields, so equality rests wholly on the base class.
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
    return result;
  }

  @Override
  public String toString() {
    return "LoadingEpoxyModel_{" +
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
  public void r(LoadingHolder object) {
  }
}
