/*
 * Custom FrameLayout that inflates a layout holding a magnifier card and places the card on the
 * side away from the touch point. The constructor fails at once if either child view is missing.
 * show then picks a side, hands the magnified view, touch point and radius to the inner
 * MagnifierView and redraws it.
 */
package ixvelio.app.valvotec.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import databinding.MiniMapViewBinding
import ixvelio.app.valvotec.R

class MiniMapImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: MiniMapViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.minimap_view, this)
        // Id reported when a required child view is missing
        var missingId = R.id.magnifierCardView
        val magnifierCardView: CardView? = findViewById<CardView>(R.id.magnifierCardView)
        val magnifierView: MagnifierView? = if (magnifierCardView != null) {
            missingId = R.id.magnifierView
            findViewById<MagnifierView>(R.id.magnifierView)
        } else null
        if (magnifierCardView == null || magnifierView == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        } else {
            binding = MiniMapViewBinding(this, magnifierCardView, magnifierView)
        }
    }

    private fun getLeftPositionRect(): RectF {
        val offset = resources.getDimensionPixelOffset(R.dimen.minimap_offset).toFloat()
        val magnifierCardView = binding.magnifierCardView as CardView
        // The area starts at the top-left corner and covers the card's size plus the offset; with
        // a 200 px card and a 16 px offset it spans 0 to 216 on both axes.
        return RectF(0f, 0f, magnifierCardView.width + offset, magnifierCardView.height + offset)
    }

    fun show(magnifiedView: View, x: Float, y: Float, radius: Float) {
        this.visibility = View.VISIBLE
        val magnifierCardView = binding.magnifierCardView as CardView
        // A touch inside that area moves the card to the end side so it does not sit under the
        // touch; any other point puts it at the start.
        if (getLeftPositionRect().contains(x, y)) {
            (magnifierCardView.layoutParams as LayoutParams).gravity = Gravity.END
            // Reassigning the same params object makes the view request a new layout, which
            // changing gravity in place does not do.
            magnifierCardView.layoutParams = (magnifierCardView.layoutParams)
        } else {
            (magnifierCardView.layoutParams as LayoutParams).gravity = Gravity.START
            magnifierCardView.layoutParams = (magnifierCardView.layoutParams)
        }
        (binding.magnifierView as MagnifierView).also {
            it.magnifiedView = magnifiedView
            it.panX = x
            it.panY = y
            it.magnifierRadius = radius
            it.showMagnifier = false
        }.invalidate()
    }
}
