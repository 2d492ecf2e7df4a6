/*
 * A layer's options panel. The binding is inflated into the frame, init wires the five option
 * buttons through option(), and every tap reads the item stored by setItem and passes it with its
 * LayerOption to the callback set by setCallback. A tap before setItem or setCallback does
 * nothing, because both are read through null-safe calls. The transform button flips its own
 * selected state, and onTransformToggled, which subclasses override, turns that state into the
 * transform row's visibility. The background variant hides duplicate, adds colour swatches that
 * send a new item to a separate callback, and prefers a coroutine for the transform row.
 */
package ixvelio.app.valvotec.screen.layer.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.valvotec.layer.BackgroundLayerItem
import app.valvotec.layer.ImageLayerItem
import app.valvotec.layer.LayerItem
import databinding.LayerMenuOptionsViewBinding
import kotlinx.coroutines.launch
import option.LayerOption

/**
 * Options menu of the selected layer: "done", duplicate/delete and, under "transform", rotate 90
 * and the flips. Each option hands itself and the menu's item to the callback.
 */
open class LayerMenuOptionsView<T : LayerItem>(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with this frame as parent, so the option views are attached before the init block
     * below sets their listeners.
     */
    val binding = LayerMenuOptionsViewBinding.inflate(LayoutInflater.from(context), this)
    protected var current: T? = null
    private var callback: ((LayerOption, T) -> Unit)? = null

    init {
        option(binding.duplicate, LayerOption.DUPLICATE)
        option(binding.delete, LayerOption.DELETE)
        option(binding.rotate90, LayerOption.ROTATE_90)
        option(binding.flipHorizontal, LayerOption.FLIP_HORIZONTAL)
        option(binding.flipVertical, LayerOption.FLIP_VERTICAL)
        binding.transformButton.setOnClickListener {
            // The selection is flipped first because onTransformToggled reads isSelected: the
            // first tap shows the row and the second hides it.
            it.isSelected = !it.isSelected
            onTransformToggled()
        }
    }

    protected open fun onTransformToggled() {
        binding.transformContainer.isVisible = binding.transformButton.isSelected
    }

    private fun option(view: TextView, option: LayerOption) {
        // The item and the callback are read at tap time, not when the listener is made, so
        // setItem and setCallback may come in any order after construction.
        view.setOnClickListener { current?.let { callback?.invoke(option, it) } }
    }

    fun setItem(item: T) {
        current = item
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        binding.done.setOnClickListener(listener)
    }

    fun setCallback(callback: (LayerOption, T) -> Unit) {
        this.callback = callback
    }
}

/** Menu of a selected image layer. */
class LayerMenuImageView(context: Context, attrs: AttributeSet?) :
    LayerMenuOptionsView<ImageLayerItem>(context, attrs)

/** Menu of the background: the options plus a row of colours that replace the background. */
class LayerMenuBackgroundView(context: Context, attrs: AttributeSet?) :
    LayerMenuOptionsView<BackgroundLayerItem>(context, attrs) {
    private var backgroundItemCallback: ((BackgroundLayerItem) -> Unit)? = null

    init {
        binding.duplicate.isVisible = false
        binding.colorSection.isVisible = true
        for (color in COLORS) {
            val swatch = View(context)
            // parseColor reads each COLORS entry as given, and a malformed entry would throw
            // during construction.
            swatch.setBackgroundColor(android.graphics.Color.parseColor(color))
            swatch.contentDescription = color
            swatch.setOnClickListener {
                // A swatch does not go to the option callback. It sends the item that
                // BackgroundLayerItem.copy builds from the current item, the swatch's colour
                // string and null.
                current?.let { backgroundItemCallback?.invoke(BackgroundLayerItem.copy(it, color, null)) }
            }
            // 40 dp converted to pixels. At density 2.5 this is 100 px, with a 25 px end margin
            // from size / 4.
            val size = (40 * resources.displayMetrics.density).toInt()
            binding.colorSection.addView(swatch, LayoutParams(size, size).apply { marginEnd = size / 4 })
        }
    }

    override fun onTransformToggled() {
        // With no lifecycle owner in the view tree the chain yields null, no coroutine starts, and
        // the elvis falls back to the base visibility toggle.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch { animateTransform() }
            ?: super.onTransformToggled()
    }

    fun setBackgroundItemCallback(callback: (BackgroundLayerItem) -> Unit) {
        backgroundItemCallback = callback
    }

    private companion object {
        val COLORS = listOf("#ffffff", "#000000", "#f44336", "#2196f3", "#4caf50", "#ffeb3b")
    }
}
