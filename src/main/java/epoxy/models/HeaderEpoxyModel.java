/*
 * Concrete Epoxy model for a section header, using view_header_layout and a new HeaderHolder per
 * view. Its state is title, imageCount and suffixImageRes, all three compared in equals and folded
 * into hashCode. That state is recorded at addTo and checked before and after each bind. Any of
 * the three fields changed after adding trips that check.
 */
package epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.valvotec.R;

public final class HeaderEpoxyModel extends HeaderModel
  implements GeneratedModel<HeaderModel.HeaderHolder> {


  @Override
  public int getDefaultLayout() {
    return R.layout.view_header_layout;
  }

  @Override
  public HeaderHolder createNewHolder(ViewParent parent) {
    return new HeaderHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, HeaderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HeaderHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    HeaderEpoxyModel that = (HeaderEpoxyModel) o;
    // title is compared with its own equals, so a String and a different CharSequence type holding
    // the same text do not match.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (imageCount != null ? !imageCount.equals(that.imageCount) : that.imageCount != null) return false;
    // suffixImageRes is a plain int compared by value, with -1 standing for no icon.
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
    // Example: with no icon suffixImageRes is -1, so the last step is 31·result − 1. Earlier steps
    // fold in the title and imageCount hashes, using 0 for null.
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
  public void unbind(HeaderHolder object) {
  }
}
