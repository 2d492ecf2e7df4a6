/*
 * Concrete Epoxy model for the loading row, using loading_layout and an empty LoadingHolder. It
 * declares no fields of its own, so equality, hash and the state checks around bind depend only on
 * what the base model holds.
 */
package epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.R;

public final class LoadingEpoxyModel extends LoadingModel
  implements GeneratedModel<LoadingModel.LoadingHolder> {


  @Override
  public int getDefaultLayout() {
    return R.layout.loading_layout;
  }

  @Override
  public LoadingHolder createNewHolder(ViewParent parent) {
    return new LoadingHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LoadingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LoadingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    // With no own fields, two instances are equal exactly when the base model says they are.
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
    // The result is the base hash times 31^4 (923521), wrapping on int overflow.
    return result;
  }

  @Override
  public String toString() {
    return "LoadingEpoxyModel_{" +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Returns this model so the id call can be chained.
   */
  @Override
  public EpoxyModel id(long duration) {
    super.id(duration);
    return this;
  }

  // nothing to release on unbind
  @Override
  public void unbind(LoadingHolder object) {
  }
}
