/*
 * Hosts an image-masking brush editor inside a pinch-zoom container and turns one-finger gestures
 * into mask strokes. The constructor inflates four child views and sets the zoom limits. It also
 * disables one-finger scrolling, so panning and zooming need two fingers. A touch listener
 * converts screen coordinates to image coordinates and passes them to the brush view, but only
 * while the mode is TOUCH. Whenever the brush view is laid out again, layoutBrushImage recomputes
 * where the image sits on screen, sizes the drawing layer to match and decides which background
 * shows. Export returns null when there are no strokes and no initial mask; otherwise the result
 * is built on a coroutine bound to the brush view.
 */
package ixvelio.app.valvotec.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import com.otaliastudios.zoom.ZoomLayout
import java.util.Stack
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import com.google.firebase.analytics.FirebaseAnalytics
import obvetro.BrushAction
import obvetro.BrushMode
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.MiniMapImageView
import app.util2.ViewScope
import xi.RemoveBackgroundEditorBinding
import timber.log.Timber

/**
 * The view throws during measure unless both dimensions come from the parent, so it must be given
 * match_parent or fixed sizes.
 */
class RemoveBackgroundEditorView(
    context: Context, attrs: AttributeSet?
) : ZoomLayout(context, attrs, 0) {

    /**
     * Built once in init and holds the four required child views.
     */
    @JvmField
    val binding: RemoveBackgroundEditorBinding

    private var miniMapView: MiniMapImageView? = null
    /**
     * Only half of this value, 35, is passed to the magnifier as its radius.
     */
    private var miniMapRadius: Float = 70f

    /**
     * TOUCH means strokes may be painted; DRAG and NONE mean moves are ignored.
     */
    private var mode: Mode = Mode.NONE

    private var touchDownX: Float = 0.toFloat()
    private var touchDownY: Float = 0.toFloat()
    /**
     * Set when a secondary finger lifts, so that the final ACTION_UP of that gesture adds no
     * point; cleared on ACTION_UP.
     */
    private var pointerUpPending: Boolean = false


    /**
     * Kept only so that updateBackgroundVisibility can tell whether a mask was supplied.
     */
    private var maskBitmap: Bitmap? = null
    /**
     * Becomes true after layoutBrushImage has run; until then the transparent background stays
     * hidden.
     */
    private var isLaidOut: Boolean = false

    init {
        // Inflated without attaching and then added explicitly, so the inflated root is the single
        // child of the zoom container.
        val view = LayoutInflater.from(context).inflate(R.layout.remove_background_editor_view, this, false)
        addView(view)
        // The children are looked up in order, and id tracks the one being searched, so the
        // exception names the first view that is missing.
        binding = run {
            var id = R.id.blur_background
            val blurBackground = view.findViewById<ImageView>(R.id.blur_background)
            if (blurBackground != null) {
                id = R.id.brushImageView
                val brushImageView = view.findViewById<BrushImageView>(R.id.brushImageView)
                if (brushImageView != null) {
                    id = R.id.imgOriginal
                    val imgOriginal = view.findViewById<ImageView>(R.id.imgOriginal)
                    if (imgOriginal != null) {
                        id = R.id.transparent_background
                        val transparentBackground =
                            view.findViewById<ImageView>(R.id.transparent_background)
                        if (transparentBackground != null) {
                            return@run RemoveBackgroundEditorBinding(
                                view as FrameLayout, blurBackground, brushImageView, imgOriginal,
                                transparentBackground
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setMinZoom(1.0f)
        setMaxZoom(4.0f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        // With fling and one-finger scroll off, a single finger never pans the content and is left
        // for painting.
        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)
        // The mode is reset after 300 ms, the same delay used after each ACTION_UP.
        postDelayed({ setMode(Mode.NONE) }, 300L)
        // Returning false lets the event continue to ZoomLayout's own handling, so pinch and
        // two-finger pan still work while painting is tracked here.
        setOnTouchListener { _, event ->
            onTouch(event)
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val isWidthFixed = (widthMode != MeasureSpec.UNSPECIFIED)
        val isHeightFixed = (heightMode != MeasureSpec.UNSPECIFIED)

        // UNSPECIFIED, which a scrolling parent passes, has no size to fill, so it is rejected.
        if (!isWidthFixed || !isHeightFixed) {
            throw RuntimeException(
                "RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)"
            )
        }

        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(parentWidth, parentHeight)

        // Children may be at most as large as this view but can be smaller; the image inside is
        // centred later by layoutBrushImage.
        val widthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST)
        val heightSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST)

        measureChildren(widthSpec, heightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The listener is one-shot: it recomputes the image bounds on the brush view's next layout
        // and then removes itself. Each size change registers a new listener.
        binding.brushImageView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                layoutBrushImage()
                binding.brushImageView.removeOnLayoutChangeListener(this)
            }
        })
    }

    fun setBrushMode(brushMode: BrushMode) {
        binding.brushImageView.brushMode = brushMode
        // The blurred background shows in RESTORE mode; the transparent background shows
        // otherwise, and only once a mask is set and layout is done.
        updateBackgroundVisibility(brushMode == BrushMode.RESTORE)
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // The original image is kept but hidden; the same bitmap also feeds the blurred background
        // and the brush view.
        binding.imgOriginal.apply {
            setImageBitmap(bitmap)
            visibility = View.GONE
        }
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)
        // doOnLayout runs immediately if the brush view is already laid out and waits for the next
        // layout otherwise, so the bounds are never computed on a zero-size view.
        binding.brushImageView.doOnLayout {
            layoutBrushImage()
        }
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap
        // The mask is given to the brush view only after it is laid out, so it can be matched
        // against the computed image bounds.
        binding.brushImageView.doOnLayout {
            binding.brushImageView.setMaskBitmap(bitmap)
        }

    }

    /**
     * Finds the on-screen rectangle of the image as the image matrix scale centred in the visible
     * area. For example, an intrinsic size of 1000x500 at scale 0.5 gives 500x250; centred in a
     * 600x400 view the offsets are (50,75), giving bounds (50,75,550,325).
     */
    private fun layoutBrushImage() {
        if (binding.brushImageView.drawable != null) {
            val brushImageView = binding.brushImageView
            val drawBounds = RectF()
            drawBounds.set(brushImageView.drawable.bounds)
            val savedMatrix = Matrix(engine.matrix)

            val imageBounds = RectF()
            if (brushImageView.drawable != null) {
                val values = FloatArray(9)
                // Only MSCALE_X (index 0) and MSCALE_Y (index 4) are read. The translation is not
                // used because the offset is recomputed by centring.
                brushImageView.imageMatrix.getValues(values)
                val scaleX = values[0]
                val scaleY = values[4]
                val intrinsicWidth = brushImageView.drawable.intrinsicWidth
                val intrinsicHeight = brushImageView.drawable.intrinsicHeight

                val calculatedWidth = (intrinsicWidth * scaleX).roundToInt()
                val calculatedHeight = (intrinsicHeight * scaleY).roundToInt()

                val imageOffset = Rect()
                // The size comes from the visible rectangle, so a clipped view yields smaller
                // offsets than its full size would.
                brushImageView.getLocalVisibleRect(imageOffset)
                val viewWidth = imageOffset.width()
                val viewHeight = imageOffset.height()

                val topOffset = (viewHeight - calculatedHeight) / 2
                val leftOffset = (viewWidth - calculatedWidth) / 2

                imageBounds.set(
                    leftOffset.toFloat(), topOffset.toFloat(),
                    (leftOffset + calculatedWidth).toFloat(), (topOffset + calculatedHeight).toFloat()
                )
            }

            // This compares against the old bounds before overwriting them, so the layer bitmap is
            // reallocated only when the bounds actually change; drawBounds is refreshed every
            // time.
            val boundsUnchanged = brushImageView.imageBounds == imageBounds
            brushImageView.drawBounds = drawBounds
            brushImageView.imageBounds = imageBounds
            if (boundsUnchanged.not()) {
                // toInt truncates, so any side under one pixel counts as zero and no bitmap is
                // created, since createBitmap rejects zero sizes.
                if (imageBounds.width().toInt() != 0 && imageBounds.height().toInt() != 0) {
                    val layerBitmap = Bitmap.createBitmap(
                        imageBounds.width().toInt(), imageBounds.height().toInt(), Bitmap.Config.ARGB_8888
                    )
                    brushImageView.layerBitmap = layerBitmap
                    layerBitmap?.let { brushImageView.layerCanvas = Canvas(it) }

                    // Initialize mask rect to full image
                    val maskRect = brushImageView.maskRect
                    // The mask rect uses layer coordinates starting at (0,0), not the on-screen
                    // offset.
                    maskRect.top = 0f
                    maskRect.left = 0f
                    maskRect.right = imageBounds.width()
                    maskRect.bottom = imageBounds.height()
                } else {
                    // The error is logged instead of thrown, so layout continues with empty
                    // bounds.
                    val error = IllegalStateException()
                    Timber.tag("LogService")
                    Timber.e(error, "Image hasn't been laid out yet")
                }
            }
            brushImageView.invalidate()
            // The transparent backdrop is sized to the image (for example 500x250) so it covers
            // only the image area and not the whole view.
            binding.transparentBackground.apply {
                val params = layoutParams as FrameLayout.LayoutParams
                params.width = imageBounds.width().toInt()
                params.height = imageBounds.height().toInt()
                layoutParams = params
            }
            isLaidOut = true

            // Update background visibility after layout
            updateBackgroundVisibility(brushImageView.brushMode == BrushMode.RESTORE)

            // Reset the zoom engine for the new content
            val zoomEngine = engine
            // Clears the zoom engine's state, dropping the zoom and pan it held for the previous
            // content.
            zoomEngine.clear()
        }
    }

    /**
     * The listener receives the undo and redo stacks; setUndoRedoStacks also invokes it directly.
     */
    fun setOnBrushChangeListener(
        onBrushChange: Function2<Stack<BrushAction>, Stack<BrushAction>, Unit>
    ) {
        binding.brushImageView.onBrushChange = onBrushChange
    }

    fun exportBitmap(callback: Function1<Bitmap?, Unit>) {
        val brushImageView = binding.brushImageView
        // With no strokes and no initial mask there is nothing to export, so the callback gets
        // null right away and the work is skipped.
        if (brushImageView.undoStack.isEmpty() && brushImageView.initialMask == null) {
            callback(null)
        } else {
            ViewScope.of(brushImageView).launch {
                callback(brushImageView.createResultBitmap())
            }
        }
    }

    /** What Save, Crop and Edit background call to get the edited mask (see [exportBitmap]). */
    fun requestBitmap(callback: Function1<Bitmap?, Unit>) = exportBitmap(callback)

    /** What the rewarded-ad save path calls to get the edited mask (see [exportBitmap]). */
    fun setOnBitmapReady(callback: Function1<Bitmap?, Unit>) = exportBitmap(callback)

    /** Shows a brush of the given on-screen diameter: its radius in image pixels at the current zoom. */
    fun previewBrushSize(size: Float) {
        // The size is halved to a radius and divided by the zoom. For example, size 60 at realZoom
        // 2 gives a radius of 15.
        binding.brushImageView.brushSize = size / 2 / realZoom
        binding.brushImageView.invalidate()
    }

    /**
     * Reports whether at least one brush action sits in the undo stack.
     */
    fun verifyPointCount(): Boolean = binding.brushImageView.strokes.isNotEmpty()

    fun hasRedoStack(): Boolean = binding.brushImageView.redoStrokes.isNotEmpty()

    /**
     * Replaces both stacks, for example when restoring state, and notifies the listener at once so
     * undo and redo controls can update.
     */
    fun setUndoRedoStacks(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        val brushImageView = binding.brushImageView
        brushImageView.undoStack = undoStack
        brushImageView.redoStack = redoStack
        brushImageView.onBrushChange?.invoke(undoStack, redoStack)
    }

    fun updateBackgroundVisibility(
        isRemoveBackgroundMode: Boolean
    ) {
        binding.blurBackground.visibility = if (isRemoveBackgroundMode) VISIBLE else GONE
        binding.transparentBackground.visibility = if (isRemoveBackgroundMode.not() && maskBitmap != null && isLaidOut) VISIBLE else GONE
    }

    /**
     * Clearing the touch-down point means a later move is measured from (0,0) until the next
     * ACTION_DOWN sets it again.
     */
    private fun setMode(newMode: Mode) {
        mode = newMode
        touchDownY = 0f
        touchDownX = 0f
    }

    private fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                setMode(Mode.TOUCH)
                touchDownX = event.x
                touchDownY = event.y
            }

            // A second finger switches to DRAG, so moves stop painting for the rest of the
            // gesture, even after that finger lifts.
            MotionEvent.ACTION_POINTER_DOWN -> setMode(Mode.DRAG)

            MotionEvent.ACTION_POINTER_UP -> {
                setMode(Mode.NONE)
                pointerUpPending = true
            }

            // Painting starts only after the finger moves more than 20 px from its down point on
            // either axis. For example, moving from (100,100) to (115,121) paints because dy is
            // 21. The down point is not updated, so every later move also paints.
            MotionEvent.ACTION_MOVE -> if (mode == Mode.TOUCH) {
                val moveX = abs(event.x - touchDownX)
                val moveY = abs(event.y - touchDownY)

                if (moveX > 20f || moveY > 20f) {
                    // Screen to image coordinates: subtract the scaled pan, then divide by the
                    // zoom. For example, x=300, realZoom=2 and panX=-50 give (300+100)/2 = 200.
                    val imageX = (event.x - realZoom * panX) / realZoom
                    val imageY = (event.y - realZoom * panY) / realZoom
                    binding.brushImageView.addPoint(imageX, imageY)
                    miniMapView?.showAt(this, event.x, event.y, miniMapRadius / 2)
                }
            }

            MotionEvent.ACTION_UP -> {
                val imageX = (event.x - realZoom * panX) / realZoom
                val imageY = (event.y - realZoom * panY) / realZoom
                // A tap with no movement still adds a single point here, unless a secondary finger
                // lifted during the gesture.
                if (pointerUpPending.not()) binding.brushImageView.addPoint(imageX, imageY)
                binding.brushImageView.apply {
                    // Clearing the current stroke and the last touch ensures the next ACTION_DOWN
                    // starts a new stroke instead of joining this one.
                    currentStroke = null
                    lastTouch.set(0f, 0f)

                    // One analytics event is logged per finished gesture, named after the brush
                    // mode.
                    if (brushMode == BrushMode.ERASE) {
                        val bundle = Bundle()
                        FirebaseAnalytics.getInstance(context).logEvent("REMOVEBG_RESULT_ERASE_DRAW", bundle)
                    } else {
                        val bundle = Bundle()
                        FirebaseAnalytics.getInstance(context).logEvent("REMOVEBG_RESULT_RESTORE_DRAW", bundle)
                    }
                }
                pointerUpPending = false
                miniMapView?.visibility = GONE
                postDelayed({ setMode(Mode.NONE) }, 300L)
            }
        }
    }

    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        miniMapView = miniMapImageView
        // The magnifier is hidden once laid out and appears only while a stroke is being painted.
        miniMapImageView.doOnLayout {
            miniMapImageView.visibility = GONE
        }
    }

    /**
     * NONE is the idle state, TOUCH is a single finger that may paint, and DRAG is a multi-finger
     * gesture left to the zoom container.
     */
    enum class Mode {
        NONE, TOUCH, DRAG
    }
}

/** The brush view's stroke stacks and mask under the names this editor uses for them. */
private var BrushImageView.undoStack: Stack<BrushAction>
    get() = strokes
    set(value) { strokes = value }

/**
 * The redo stack is the brush view's redoStrokes, read and written directly.
 */
private var BrushImageView.redoStack: Stack<BrushAction>
    get() = redoStrokes
    set(value) { redoStrokes = value }

/** The mask the editor was opened with, which the strokes are painted over. */
private val BrushImageView.initialMask: Bitmap? get() = maskBitmap

/** The magnifier's show under the name the touch handler calls. */
private fun MiniMapImageView.showAt(magnifiedView: View, x: Float, y: Float, radius: Float) =
    show(magnifiedView, x, y, radius)
