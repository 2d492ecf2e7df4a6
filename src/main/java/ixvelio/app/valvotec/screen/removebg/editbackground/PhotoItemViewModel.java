/*
 * Describes one photo background tile to an EpoxyController and moves its data onto a
 * PhotoItemView in two steps. First, f copies every field to the view, or e copies only the fields
 * that differ from the previous model. Then b reads the values back from the view, builds an image
 * request for the thumbnail, sets both selection views to VISIBLE or GONE from the flag and
 * installs the click listener. Three setters mark bits in assignedFlags, and c throws unless the
 * photo URL, thumbnail URL and photo type were all given. equals and hashCode cover both URLs, the
 * type, the flag and whether a listener exists.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import coil.target.ImageViewTarget;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import databinding.PhotoItemViewBinding;
import e3.ImageRequest;
import listeners.PhotoClickListener;
import u2.ImageLoader;

/**
 * A custom Epoxy model for representing a {@link PhotoItemView}.
 */
public final class PhotoItemViewModel extends EpoxyModel implements GeneratedModel<PhotoItemView> {

  /**
   * Bit 0 records setPhotoUrl, bit 1 setThumbnailUrl and bit 2 setPhotoType. c checks them in that
   * order and reports the first one missing.
   */
  public final BitSet assignedFlags = new BitSet(5);
  /**
   * Holds the wrapped PhotoClickListener. Only its null-ness matters for equals, hashCode and e.
   */
  public WrappedEpoxyModelClickListener clickListener = null;
  public String photoUrl;
  public String thumbnailUrl;
  /**
   * Defaults to false and, unlike the three tracked values, needs no setter call before c.
   */
  public boolean itemSelected = false;

  public PhotoItemViewModel() {
    super();
  }

  @Override
  public final void a(PhotoItemView object, int index) {
    s(index, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int i, PhotoItemView photoItemView) {
    // b uses the view's values, not this model's, so f or e has to run before it. getThumbnailUrl
    // throws if the view never received a URL.
    s(i, "The model was changed during the bind call.");
    PhotoItemViewBinding binding = photoItemView.binding;
    ShapeableImageView imageView = binding.imageView;
    String thumbnailUrl = photoItemView.getThumbnailUrl();
    ImageLoader imageLoader = m0.n_2.a(imageView.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
    builder.c = thumbnailUrl;
    builder.d = new ImageViewTarget(imageView);
    builder.M = null;
    builder.N = null;
    builder.O = 0;
    // Only the thumbnail URL goes into this builder. photoUrl is carried on the view, but b does
    // not read it.
    imageLoader.a(builder.a());
    View selectedBg1 = binding.selectedBg1;
    // Both selection views follow one flag, so they are always shown or hidden together. GONE also
    // gives up their layout space.
    selectedBg1.setVisibility(photoItemView.itemSelected ? View.VISIBLE : View.GONE);
    View selectedBg2 = binding.selectedBg2;
    selectedBg2.setVisibility(photoItemView.itemSelected ? View.VISIBLE : View.GONE);
    // Installs the listener the view holds. e leaves that value unchanged when one non-null
    // listener merely replaced another.
    photoItemView.setOnClickListener(photoItemView.clickListener);

  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
    // The checks run after addInternal and d, so a missing value still throws and the lowest unset
    // bit is reported first. For example, if only setThumbnailUrl was called, the message names
    // setPhotoUrl.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setPhotoUrl");
    } else if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setThumbnailUrl");
    } else if (!assignedFlags.get(2)) {
      throw new IllegalStateException("A value is required for setPhotoType");
    }
  }

  @Override
  public final void e(EpoxyModel previousModel, Object object) {
    PhotoItemView photoItemView = (PhotoItemView) object;
    // Without a comparable previous model, including a null one, every value is copied, just as f
    // does.
    if (!(previousModel instanceof PhotoItemViewModel)) {
      photoItemView.setPhotoUrl(photoUrl);
      photoItemView.setThumbnailUrl(thumbnailUrl);
      photoItemView.setClickListener(clickListener);
      photoItemView.setItemSelected(itemSelected);
      photoItemView.setPhotoType(photoType);
      return;
    }
    PhotoItemViewModel that = (PhotoItemViewModel) previousModel;
    // The comparison is null-safe: two nulls match, while null against a string counts as a change
    // and is copied.
    if (photoUrl != null ? !photoUrl.equals(that.photoUrl) : that.photoUrl != null) {
      photoItemView.setPhotoUrl(photoUrl);
    }
    if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) {
      photoItemView.setThumbnailUrl(thumbnailUrl);
    }
    // In case clickListener was set in one model and not the other, make sure to override it
    if ((clickListener == null) != (that.clickListener == null)) {
          photoItemView.setClickListener(clickListener);
    }
    if (itemSelected != that.itemSelected) {
          photoItemView.setItemSelected(itemSelected);
    }
    // Uses PhotoType.equals, so a changed name, background list or local flag triggers a copy.
    if (photoType != null ? !photoType.equals(that.photoType) : that.photoType != null) {
          photoItemView.setPhotoType(photoType);
    }
  }

  @Override
  public final View h(ViewGroup parent) {
    Context context = parent.getContext();
    PhotoItemView view = new PhotoItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PhotoItemViewModel)) return false;
    if (!super.equals(o)) return false;
    PhotoItemViewModel that = (PhotoItemViewModel) o;
    if (photoUrl != null ? !photoUrl.equals(that.photoUrl) : that.photoUrl != null) return false;
    if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null) return false;
    // As in e, two different non-null listeners leave the models equal.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if (itemSelected != that.itemSelected) return false;
    if (photoType != null ? !photoType.equals(that.photoType) : that.photoType != null) return false;
    return true;
  }

  @Override
  public final void f(Object object) {
    PhotoItemView view = (PhotoItemView) object;
    view.setPhotoUrl(photoUrl);
    view.setThumbnailUrl(thumbnailUrl);
    view.setClickListener(clickListener);
    view.setItemSelected(itemSelected);
    view.setPhotoType(photoType);
  }

  @Override
  public final int j(int position) {
    return position;
  }

  @Override
  public final EpoxyModel l(long id) {
    super.l(id);
    return this;
  }

  /**
   * Clears only the view's stored field. A listener already given to setOnClickListener stays
   * installed until b runs again.
   */
  @Override
  public final void r(Object view) {
    ((PhotoItemView) view).setClickListener(null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The four zero terms only multiply super.hashCode() by further factors of 31 before the five
    // field terms are folded in.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
    result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    result = 31 * result + (photoType != null ? photoType.hashCode() : 0);
    result = 31 * result + (itemSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int i() {
    // h creates every instance in code, so there is no layout id to give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public final PhotoItemViewModel setClickListener(PhotoClickListener clickListener) {
    o();
    // Always stores a new wrapper around the argument, never the argument itself.
    this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);

    return this;
  }

  @Override
  public final int k() {
    return 0;
  }

  public final PhotoItemViewModel setItemSelected(boolean itemSelected) {
    o();
    this.itemSelected = itemSelected;
    return this;
  }

  public final PhotoItemViewModel setPhotoType(BackgroundType.PhotoType photoType) {
    // Rejects null before marking bit 2, so a failed call leaves the requirement unmet and c still
    // reports it.
    if (photoType == null) {
      throw new IllegalArgumentException("photoType cannot be null");
    }
    assignedFlags.set(2);
    o();
    this.photoType = photoType;
    return this;
  }

  public final PhotoItemViewModel setPhotoUrl(String photoUrl) {
    // Marks the bit even for a null URL, so c accepts a model whose photoUrl was explicitly set to
    // null.
    assignedFlags.set(0);
    o();
    this.photoUrl = photoUrl;
    return this;
  }

  public final PhotoItemViewModel setThumbnailUrl(String thumbnailUrl) {
    // As with the photo URL, a null value still counts as set for c.
    assignedFlags.set(1);
    o();
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  @Override
  public final String toString() {
    return "PhotoItemViewModel_{photoUrl_String=" + photoUrl
        + ", thumbnailUrl_String=" + thumbnailUrl
        + ", photoType_Photo=" + photoType
        + ", itemSelected_Boolean=" + itemSelected
        + ", clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  /**
   * Declared last but read by e, f, equals, hashCode and toString. It is assigned only through
   * setPhotoType, which refuses null.
   */
  public BackgroundType.PhotoType photoType;

}
