/*
 * Concrete Epoxy model for one album row that supplies the layout and a fresh AlbumHolder. addTo
 * adds the model to the controller and records its state for debug validation. handlePreBind and
 * handlePostBind then check that state again, so album and listener must not change once the model
 * is added. equals and hashCode define that state, and Epoxy's diffing compares models through
 * them.
 */
package epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.R;

public final class AlbumEpoxyModel extends AlbumModel
  implements GeneratedModel<AlbumModel.AlbumHolder> {


  @Override
  public int getDefaultLayout() {
    return R.layout.view_album_layout;
  }

  @Override
  public AlbumHolder createNewHolder(ViewParent parent) {
    return new AlbumHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AlbumHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AlbumHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AlbumEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    AlbumEpoxyModel that = (AlbumEpoxyModel) o;
    // The listener counts only by being set or not, so two models holding different non-null
    // listeners still compare equal.
    if ((listener == null) != (that.listener == null)) return false;
    if (album != null ? !album.equals(that.album) : that.album != null) return false;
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
    // Worked case: with super hash h, the four zero terms leave h·923521 (31^4). The album hash is
    // then folded in, and the last step adds 1 only when a listener is set; int overflow simply
    // wraps.
    result = 31 * result + (album != null ? album.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AlbumEpoxyModel_{" +
        "album=" + album +
        ", listener=" + listener +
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
  public void unbind(AlbumHolder object) {
  }
}
