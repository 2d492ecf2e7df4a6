package ixvelio.app.valvotec.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.clicklisteners.PickerClickListener
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transition.Transition
import databinding.EditBackgroundViewBinding
import qj.BackgroundLoadListener
import qj.BlurBitmapTransformation
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.layer.SnapLayerImageView
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import ixvelio.app.valvotec.screen.removebg.editbackground.BackgroundEditCallbacks
import ui.TouchGestureListener

class EditBackgroundView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  companion object {
    fun transformInfoOf(view: EditBackgroundView): SnapTransformInfo? {
      return view.getBackgroundTransformInfo()
    }

    /**
     * Sizes the background container to the foreground image and then fits the background to the
     * same size, leaving its transform untouched.
     */
    fun fitBackgroundToImage(view: EditBackgroundView) {
      // 1. Get all the view components from the binding
      val binding = view.binding
      val foregroundLayerView = binding.imgOriginalContainer.imageView // The image inside the SnapLayerImageView
      val bgContainer = binding.bgContainer                              // The background container
      val bgView = binding.transparentBackground                       // The background ImageView

      // 2. Get the LayoutParams of the foreground and update the container's size
      val params = bgContainer.layoutParams
      params.width = foregroundLayerView.width
      params.height = foregroundLayerView.height
      bgContainer.layoutParams = params

      // 3. Call the correct function to fit the background's inner content
      view.fitBackgroundToDrawable(null)

      // 4. Make the background visible
      bgView.isVisible = true
    }
  }

  var backgroundTransformListener: ((SnapTransformInfo?) -> Unit)? = null

  private val binding: EditBackgroundViewBinding

  private var initialBitmap: Bitmap? = null
  private var imageDisposable: Disposable? = null

  init {
    val v = LayoutInflater.from(context)
      .inflate(R.layout.edit_background_view, this, false)
      .also { addView(it) }

    binding = EditBackgroundViewBinding.bind(v)

    setOnClickListener(
      PickerClickListener(this, 2)
    )
  }

  private fun setBackgroundMultiTouchListener(enable: Boolean) {
    with(binding) {
      if (enable) {
        transparentBackground.setOnTouchListener(
          TouchGestureListener(
            context = context,
            gestureListener = object : GestureDetector.SimpleOnGestureListener() {
              override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Hide the layer controls on tap
                binding.imgOriginalContainer.imageContainer.isVisible = false
                return super.onSingleTapUp(e)
              }

            },
            moveEndCallback = {
              backgroundTransformListener?.invoke(transformInfoOf(this@EditBackgroundView))
            }
          )
        )
      } else {
        transparentBackground.setOnTouchListener(null)
      }
    }
  }

  private fun getBackgroundTransformInfo(): SnapTransformInfo? {
    return with(binding) {
      val width = transparentBackground.width
      val height = transparentBackground.height
      val rotation = transparentBackground.rotation
      val scaleX = transparentBackground.scaleX
      // scaleY is read from scaleX, and the identity check below tests only scaleX, so only
      // uniform scaling is reported.
      val scaleY = transparentBackground.scaleX
      val translationX = transparentBackground.translationX
      val translationY = transparentBackground.translationY

      // An untransformed background yields null, so callers can treat null as the default
      // placement.
      if (rotation == 0F && scaleX == 1F && translationX == 0F && translationY == 0F) {
        null
      } else {
        SnapTransformInfo(
          rotation = rotation,
          scaleX = scaleX,
          scaleY = scaleY,
          translationX = translationX,
          translationY = translationY,
          layerWidth = width,
          layerHeight = height
        )
      }
    }
  }

  /**
   * Applies a color as the background. This also clears any previous image background. This method
   * is idempotent.
   */
  fun applyBackgroundColor(colorHex: String, opacityPercent: Float) {
    // Disposing first keeps an in-flight image load from landing on top of the color.
    imageDisposable?.dispose() // Cancel any previous image load

    with(binding) {
      // Color backgrounds cannot be dragged or transformed; only image backgrounds enable
      // gestures.
      setBackgroundMultiTouchListener(false)
      val previewColor = colorHex.toColorInt()
      if (previewColor == Color.TRANSPARENT) {
        // Completely clear the background for the transparent case
        transparentBackground.apply {
          setBackgroundColor(previewColor)
          // Resource 0 clears any image left by an earlier image background.
          setImageResource(0)
          alpha = 1f
        }
      } else {
        // Apply the color with the given opacity
        transparentBackground.apply {
          setBackgroundColor(previewColor)
          setImageResource(0)
          // opacityPercent runs from 0 to 100, so 50 maps to alpha 0.5.
          alpha = (opacityPercent / 100)
        }
      }
      fitBackgroundToDrawable(null)
    }
  }

  /**
   * Loads a new background image. This also resets any previous color background.
   * This method triggers an asynchronous load. The result is reported back
   * through the [BackgroundEditCallbacks].
   */
  fun loadBackgroundImage(
    url: String,
    blurPercent: Float,
    transformInfo: SnapTransformInfo?,
    callbacks: BackgroundEditCallbacks?
  ) {
    with(binding) {
      setBackgroundMultiTouchListener(true)

      // Clear the color background
      transparentBackground.setBackgroundColor(Color.TRANSPARENT)

      // Now, build and execute the request with the parameters received
      val imgRequest = ImageRequest.Builder(context).apply {
        // blurPercent scales to a radius of up to 25, so 40 percent gives 10.
        val blurMax = 25F
        data(url)
        // The memory cache is skipped, so each call decodes afresh with the current blur.
        memoryCachePolicy(CachePolicy.DISABLED)
        transformations(
          BlurBitmapTransformation(getContext(), blurPercent / 100 * blurMax)
        )
        transitionFactory(Transition.Factory.NONE)
        target(
          BackgroundLoadListener(callbacks, callbacks, this@EditBackgroundView, transformInfo, callbacks)
        )
      }.build()

      // Only the latest request stays live; an earlier load is cancelled before the new one is
      // enqueued.
      imageDisposable?.dispose()
      imageDisposable = context.imageLoader.enqueue(imgRequest)
      transparentBackground.alpha = 1f
    }
  }

  /**
   * Adjusts the background bitmap size to cover the foreground bitmap
   * @param drawable The loaded background image drawable for ratio calculations. Pass null to match the foreground size.
   */
  fun fitBackgroundToDrawable(drawable: Drawable?) {
    val foregroundLayerView = binding.imgOriginalContainer.imageView
    // 1. Calculate the new size for the background view
    val finalWidth: Int
    val finalHeight: Int

    if (drawable == null) {
      // CASE 1: Drawable is null. Just use the foreground size, don't touch transform state.
      finalWidth = foregroundLayerView.width
      finalHeight = foregroundLayerView.height
    } else {
      // CASE 2: Drawable is provided. Cover the foreground keeping the drawable's ratio.
      val viewRatio = foregroundLayerView.width.toFloat() / foregroundLayerView.height
      // A drawable with no intrinsic size reports -1, which gives a negative ratio and falls into
      // the width branch below.
      val imageRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight

      // Cover rule: the side whose ratio is relatively smaller matches the foreground and the
      // other overflows. For a 1000x500 foreground and a 4:3 drawable, 1.33 < 2, so width 1000 and
      // height 750.
      if (imageRatio >= viewRatio) {
        finalHeight = foregroundLayerView.height
        finalWidth = (finalHeight * imageRatio).toInt()
      } else {
        finalWidth = foregroundLayerView.width
        finalHeight = (finalWidth / imageRatio).toInt()
      }
    }

    // 2. Set the new size on the background ImageView's LayoutParams
    val params = binding.transparentBackground.layoutParams as LayoutParams
    params.width = finalWidth
    params.height = finalHeight
    binding.transparentBackground.layoutParams = params
  }

  fun setInitialImageBitmap(bitmap: Bitmap) {
    // Run only once on initialization of the object
    if (initialBitmap != null) return
    initialBitmap = bitmap

    // Size the layer view to this view and fit the image inside the rotate handles
    val layerView = binding.imgOriginalContainer
    val imageRatio = bitmap.width.toFloat() / bitmap.height
    val viewWidth = width
    val viewHeight = height
    // Before this view is measured its width is 0; sizing is then skipped and the image view keeps
    // its existing layout params.
    if (viewWidth != 0) {
      layerView.updateLayoutParams {
        width = viewWidth
        height = viewHeight
      }
      val rotateHalfSize = layerView.resources.getDimensionPixelSize(R.dimen.ic_layer_rotate_half_size)
      // Inset by a half rotate handle on each side, so the handles stay inside the view.
      val maxWidth = viewWidth - rotateHalfSize * 2
      val maxHeight = viewHeight - rotateHalfSize * 2
      // Guarding on zero keeps the division below from producing a meaningless ratio.
      if (maxWidth != 0) {
        val availableRatio = maxWidth.toFloat() / maxHeight
        // A wider available area fits the image by height; for example, 800x600 available with a
        // 1:1 image gives 600x600.
        if (availableRatio > imageRatio) {
          layerView.imageView.updateLayoutParams {
            width = (maxHeight * imageRatio).toInt()
            height = maxHeight
          }
        } else if (availableRatio <= imageRatio) {
          layerView.imageView.updateLayoutParams {
            width = maxWidth
            height = (maxWidth / imageRatio).toInt()
          }
        }
      }
    }

    binding.imgOriginalContainer.imageView.setImageBitmap(bitmap)

    // After the new bitmap is laid out, refit the background container.
    if (binding.imgOriginalContainer.imageView.isLaidOut && !binding.imgOriginalContainer.imageView.isLayoutRequested) {
      fitBackgroundToImage(this@EditBackgroundView)
    } else {
      binding.imgOriginalContainer.imageView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // The listener removes itself so the refit happens once, not on every later layout.
          view.removeOnLayoutChangeListener(this)
          fitBackgroundToImage(this@EditBackgroundView)
        }
      })
    }
  }

  val objectLayerView: SnapLayerImageView
    get() = binding.imgOriginalContainer

  /**
   * Ensure that EditBackgroundView always has a fixed size, to fit its parent's available space
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)

    // Sizing depends on a definite size from the parent; a scrolling or wrapping parent that
    // passes UNSPECIFIED is rejected outright.
    if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
      throw RuntimeException(
        "RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)"
      )
    }

    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    setMeasuredDimension(widthSize, heightSize)

    // Let all children use at most the width/height received.
    val contentWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
    val contentHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
    measureChildren(contentWidthSpec, contentHeightSpec)
  }
}
