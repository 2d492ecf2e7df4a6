/*
 * Epoxy model that puts a color string, a selection flag, an icon size and a click listener onto a
 * ColorItemView built in code. Setters store values, and addTo refuses a model that has no color.
 * bind and e copy the fields onto the view: bind copies all of them, and e copies only those
 * changed since the previous model. b then sizes the view, paints its color and sets its click
 * handler from what the view now holds, so it relies on that copy having happened.
 */
package ixvelio.app.valvotec.customview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import common.ColorItemClickListener
import java.util.BitSet
import ixvelio.app.valvotec.R
import util.AppConstants

class IxveLioColorItemViewModel : EpoxyModel<ColorItemView>(), GeneratedModel<ColorItemView> {
  var color: String? = null
  /**
   * Bit 0 is set only by color(); no other bit is set here.
   */
  val assignedAttributes = BitSet(4)
  var itemSelected: Boolean = false
  var iconSizeDp: Float = 0f
  var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

  override fun a(view: ColorItemView, position: Int) {
    s(position, "The model was changed between being added to the controller and being bound.")
  }

  override fun b(position: Int, view: ColorItemView) {
    s(position, "The model was changed during the bind call.")
    // Apply the props to the view once all of them are set
    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
    // Width and height both come from iconSizeDp, so the item is square; 24 dp gives a 24 by 24 dp
    // box converted to pixels.
    layoutParams.width = AppConstants.dpToPx(view.iconSizeDp)
    layoutParams.height = AppConstants.dpToPx(view.iconSizeDp)
    view.layoutParams = layoutParams
    view.binding.apply {
      // An unparseable string such as "abc" makes toColorInt throw and falls back to transparent.
      // A string that parses to fully transparent, such as "#00000000", takes the same path and
      // shows the transparent-circle drawable instead of a flat color.
      val color = try {
        view.color.toColorInt()
      } catch (e: Exception) {
        Color.TRANSPARENT
      }
      if (color == Color.TRANSPARENT) {
        colorView.setBackgroundResource(R.drawable.ic_transparent_circle)
      } else {
        colorView.setBackgroundColor(color)
      }
      // Both selection backgrounds show exactly when itemSelected is true.
      selectedBg1.isVisible = view.itemSelected
      selectedBg2.isVisible = view.itemSelected
    }
    view.setOnClickListener(view.clickListener)
  }

  override fun addTo(controller: EpoxyController) {
    controller.addInternal(this)
    addWithDebugValidation(controller)
    // The check runs after the model is already handed to the controller, so a missing color still
    // throws, but only once the add has happened.
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for setColor")
    }
  }

  override fun e(previouslyBoundModel: EpoxyModel<*>, view: ColorItemView) {
    if (previouslyBoundModel !is IxveLioColorItemViewModel) {
      // A model of another type gives nothing to diff against, so every field is copied; color!!
      // relies on the addTo check having passed.
      view.color = color!!
      view.clickListener = clickListener
      view.itemSelected = itemSelected
      view.iconSizeDp = iconSizeDp
    } else {
      if (color != previouslyBoundModel.color) {
        view.color = color!!
      }
      val listener = clickListener
      // Listeners are compared only by whether they are null, matching equals and hashCode, so
      // replacing one non-null listener with another is not treated as a change.
      if ((listener == null) != (previouslyBoundModel.clickListener == null)) {
        view.clickListener = listener
      }
      if (itemSelected != previouslyBoundModel.itemSelected) {
        view.itemSelected = itemSelected
      }
      // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0, the
      // same rule equals uses.
      if (java.lang.Float.compare(previouslyBoundModel.iconSizeDp, iconSizeDp) != 0) {
        view.iconSizeDp = iconSizeDp
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IxveLioColorItemViewModel) return false
    if (!super.equals(other)) return false
    if (color != other.color) return false
    if (itemSelected != other.itemSelected) return false
    if (java.lang.Float.compare(other.iconSizeDp, iconSizeDp) != 0) return false
    return (clickListener == null) == (other.clickListener == null)
  }

  override fun bind(view: ColorItemView) {
    view.color = color!!
    view.clickListener = clickListener
    view.itemSelected = itemSelected
    view.iconSizeDp = iconSizeDp
  }

  /**
   * Starts with wrap-content params; b later overwrites width and height with the icon size.
   */
  override fun buildView(parent: ViewGroup): ColorItemView {
    val context = parent.context
    val view = ColorItemView(context, null)
    view.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Slots of listeners that are never set
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (if (itemSelected) 1 else 0)
    // A zero size hashes to 0 and any other size to its raw float bits; -0.0 also hashes to 0
    // because -0.0f != 0.0f is false.
    result = 31 * result + (if (iconSizeDp != 0.0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)
    result = 31 * result + (if (clickListener != null) 1 else 0)
    return result
  }

  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun j(totalSpanCount: Int): Int = totalSpanCount

  override fun getViewType(): Int = 0

  override fun id(id: Long): EpoxyModel<ColorItemView> {
    super.id(id)
    return this
  }

  override fun unbind(view: ColorItemView) {
    // Only the listener is cleared on unbind; color, size and selection stay on the view until the
    // next bind overwrites them.
    view.clickListener = null
  }

  fun clickListener(listener: ColorItemClickListener): IxveLioColorItemViewModel {
    // Each setter calls onMutation before changing a field, so Epoxy can catch changes made after
    // the model was added.
    onMutation()
    clickListener = WrappedEpoxyModelClickListener(listener)
    return this
  }

  override fun toString(): String {
    return "IxveLioColorItemViewModel_{color_String=" + color + ", itemSelected_Boolean=" + itemSelected +
        ", iconSizeDp_Float=" + iconSizeDp + ", clickListener_OnClickListener=" + clickListener + "}" +
        super.toString()
  }

  fun color(color: String?): IxveLioColorItemViewModel {
    // A null color throws before bit 0 is set, so the bit marks only a real value.
    if (color == null) {
      throw IllegalArgumentException("color cannot be null")
    }
    assignedAttributes.set(0)
    onMutation()
    this.color = color
    return this
  }

  fun iconSizeDp(iconSizeDp: Float): IxveLioColorItemViewModel {
    onMutation()
    this.iconSizeDp = iconSizeDp
    return this
  }

  fun itemSelected(itemSelected: Boolean): IxveLioColorItemViewModel {
    onMutation()
    this.itemSelected = itemSelected
    return this
  }
}
