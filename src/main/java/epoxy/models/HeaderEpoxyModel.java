package epoxy.models;

import com.airbnb.epoxy.h0_2;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;

import ixvelio.app.valvotec.R;

/**
 * Concrete header model; equality covers title, count text and suffix resource.
 */
public final class HeaderEpoxyModel extends HeaderModel
  implements h0_2<HeaderModel.HeaderHolder> {


  @Override
  public int i() {
    return R.layout.view_header_layout;
  }

  @Override
  public t_2 u() {
    return new HeaderHolder();
  }

  @Override
  public void a(HeaderHolder holder, int position) {
    // Checks the model was not changed after it was added and before it was bound.
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, HeaderHolder object) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    HeaderEpoxyModel that = (HeaderEpoxyModel) o;
    // CharSequence equals may be identity for non-String types, so equal text can still differ.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (imageCount != null ? !imageCount.equals(that.imageCount) : that.imageCount != null) return false;
    // A change between -1 and a resource toggles icon visibility, so it must break equality.
    if (suffixImageRes != that.suffixImageRes) return false;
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
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (imageCount != null ? imageCount.hashCode() : 0);
    // The raw resource id is added; -1 is allowed and wraps normally.
    result = 31 * result + suffixImageRes;
    return result;
  }

  @Override
  public String toString() {
    return "HeaderEpoxyModel_{" +
        "title=" + title +
        ", imageCount=" + imageCount +
        ", suffixImageRes=" + suffixImageRes +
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
  public void r(HeaderHolder object) {
  }
}
