package epoxy.models;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

import ixvelio.app.valvotec.R;

/**
 * Concrete album model supplying layout, holder, equality and controller registration.
 */
public final class AlbumEpoxyModel extends AlbumModel
  implements h0_2<AlbumModel.AlbumHolder> {


  @Override
  public int i() {
    return R.layout.view_album_layout;
  }

  @Override
  public t_2 u() {
    return new AlbumHolder();
  }

  @Override
  public void a(AlbumHolder holder, int position) {
    // Checks the model was not changed after it was added and before it was bound.
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, AlbumHolder object) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AlbumEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    AlbumEpoxyModel that = (AlbumEpoxyModel) o;
    // Listeners are compared only by presence, since lambda instances rarely compare equal.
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
    result = 31 * result + (album != null ? album.hashCode() : 0);
    // Contributes 1 or 0, matching equals, which ignores listener identity.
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
  public void c(q controller) {
    // Registers with the controller before the further step d runs.
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public v_2 l(long duration) {
    // Returns this to keep the chained type of this model.
    super.l(duration);
    return this;
  }

  // nothing to release on unbind
  @Override
  public void r(AlbumHolder object) {
  }
}
