/*
 * Epoxy row view for one crop aspect-ratio choice. Epoxy sets the ratio, selection and click
 * props, then calls bindView once they are all set. bindView sizes and picks the icon from the
 * ratio kind, builds the label, and applies the selection and the listener to the root.
 */
package ixvelio.app.valvotec.screen.removebg.crop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import databinding.RemovebgViewCropRatioItemBinding
import ixvelio.app.valvotec.R
import util.dp

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class RatioItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
    private val binding = RemovebgViewCropRatioItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Computed once at construction; it caps the longer icon side for fixed ratios.
     */
    private val iconSizePx = 22.dp(context)

    @ModelProp
    lateinit var ratio: Ratio

    @ModelProp
    var itemSelected: Boolean = false

    @CallbackProp var clickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun bindView() {
        binding.icon.updateLayoutParams<FrameLayout.LayoutParams> {
            // Copying the lateinit property into a local lets the when branches smart-cast it to
            // each Ratio subtype.
            val size = when (val ratio = ratio) {
                is Ratio.FreeRatio -> 30.dp(context) to 24.dp(context)
                is Ratio.OriginalRatio -> 28.dp(context) to 28.dp(context)
                is Ratio.FixedRatio -> {
                    val ratioX = ratio.aspectRatioX
                    val ratioY = ratio.aspectRatioY
                    when {
                        // Any square ratio uses the same 28dp box as the original-ratio icon.
                        ratioX == ratioY -> 28.dp(context).let { it to it }
                        // The longer side stays at iconSizePx and the shorter side scales down;
                        // for example, 16:9 gives width iconSizePx and height iconSizePx*9/16.
                        ratioX > ratioY -> iconSizePx to iconSizePx * ratioY / ratioX
                        else -> iconSizePx * ratioX / ratioY to iconSizePx
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            width = size.first
            height = size.second
        }

        val iconResId = when (ratio) {
            is Ratio.FreeRatio -> R.drawable.ic_ratio_free_normal
            is Ratio.OriginalRatio -> R.drawable.ic_ratio_original
            is Ratio.FixedRatio -> R.drawable.ic_ratio_normal
            else -> throw NoWhenBranchMatchedException()
        }
        binding.icon.setImageResource(iconResId)

        val label = when (val ratio = ratio) {
            is Ratio.FreeRatio -> resources.getString(R.string.common_free)
            is Ratio.OriginalRatio -> resources.getString(R.string.common_original)
            is Ratio.FixedRatio -> "${ratio.aspectRatioX}:${ratio.aspectRatioY}"
            else -> throw NoWhenBranchMatchedException()
        }
        binding.label.text = label
        // Set on every bind, so a recycled view does not keep a stale selection.
        binding.root.isSelected = itemSelected
        // A null clickListener replaces any listener left over from an earlier bind.
        binding.root.setOnClickListener(clickListener)
    }
}
