/*
 * Epoxy model for the color-picker entry, a ColorPickItemView built in code that carries only an
 * icon size and a click listener. Setters store values after calling onMutation. bind and e copy
 * them to the view, either all of them or only the changed ones. b then sizes the view from the
 * copied size and attaches the copied listener. No attribute is required, so addTo makes no extra
 * check and an unset size stays at 0.
 */
package ixvelio.app.valvotec.customview

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import common.ColorPickerItemClickListener
import util.AppConstants

class IxveLioColorPickerItemViewModel : EpoxyModel<ColorPickItemView>(), GeneratedModel<ColorPickItemView> {
    var iconSizeDp: Float = 0f
    var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

    override fun a(view: ColorPickItemView, position: Int) {
        s(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun b(position: Int, view: ColorPickItemView) {
        s(position, "The model was changed during the bind call.")
        // Apply the props to the view once all of them are set
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // The view is made square from iconSizeDp, with width and height set from the same
        // converted value.
        layoutParams.width = AppConstants.dpToPx(view.iconSizeDp)
        layoutParams.height = AppConstants.dpToPx(view.iconSizeDp)
        view.layoutParams = layoutParams
        // Reads the listener already copied onto the view by bind or e, so one of those must have
        // run first.
        view.setOnClickListener(view.clickListener)
    }

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
    }

    override fun e(previouslyBoundModel: EpoxyModel<*>, view: ColorPickItemView) {
        // A previous model of another type gives no basis for a diff, so both fields are copied.
        if (previouslyBoundModel !is IxveLioColorPickerItemViewModel) {
            view.clickListener = clickListener
            view.iconSizeDp = iconSizeDp
        } else {
            val listener = clickListener
            // Only a change between null and non-null counts, the same test equals uses.
            if ((listener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = listener
            }
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
            if (java.lang.Float.compare(previouslyBoundModel.iconSizeDp, iconSizeDp) != 0) {
                view.iconSizeDp = iconSizeDp
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IxveLioColorPickerItemViewModel) return false
        if (!super.equals(other)) return false
        if (java.lang.Float.compare(other.iconSizeDp, iconSizeDp) != 0) return false
        // Two models holding different non-null listeners still compare equal here.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: ColorPickItemView) {
        view.clickListener = clickListener
        view.iconSizeDp = iconSizeDp
    }

    override fun buildView(parent: ViewGroup): ColorPickItemView {
        val context = parent.context
        val view = ColorPickItemView(context, null)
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
        // -0.0 hashes to 0 like 0.0 even though equals tells them apart, which stays valid because
        // unequal models may share a hash.
        result = 31 * result + (if (iconSizeDp != 0.0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(totalSpanCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<ColorPickItemView> {
        super.id(id)
        return this
    }

    override fun unbind(view: ColorPickItemView) {
        // Clears only the listener; the size stays on the view until the next bind.
        view.clickListener = null
    }

    fun clickListener(listener: ColorPickerItemClickListener): IxveLioColorPickerItemViewModel {
        onMutation()
        clickListener = WrappedEpoxyModelClickListener(listener)
        return this
    }

    override fun toString(): String {
        return "IxveLioColorPickerItemViewModel_{iconSizeDp_Float=" + iconSizeDp +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    fun iconSizeDp(iconSizeDp: Float): IxveLioColorPickerItemViewModel {
        onMutation()
        this.iconSizeDp = iconSizeDp
        return this
    }

    fun withDefaultId(): IxveLioColorPickerItemViewModel {
        m("color_picker_item")
        return this
    }
}
