/*
 * Runs a layered image-editing preview. It inflates a fixed layout holding a background image view
 * and a container of layer image views, each found by its view id and tagged with its layer item.
 * Selecting a layer marks its view selected and points the shared touch view's listener at it. For
 * an image layer it also places a bounds frame and an action menu around the view. During a
 * gesture, guide views show when the target sits at zero translation or zero rotation. When the
 * gesture ends, the transforms from before and after are compared, and the transform listener
 * hears of any change.
 */
package ixvelio.app.valvotec.screen.layer.preview

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.z_2
import app.valvotec.layer.BackgroundLayerItem
import app.valvotec.layer.ImageLayerItem
import app.valvotec.layer.LayerItem
import app.valvotec.layer.view.DeleteClickListener
import app.valvotec.layer.view.ImageLoadListener
import binding.LayerPreviewBinding
import app.valvotec.layer.view.MoreClickListener
import zaldetia.LayerImageView
import zaldetia.LayerTouchAdapter
import zaldetia.LayerTouchListener
import zaldetia.LayerTouchNoOp
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.layer.SnapTransformInfo
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Passes DEFAULT_ID, which is zero, as the default style attribute, so no theme attribute supplies
 * default styling for this view.
 */
class LayerPreview(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs,
    DEFAULT_ID
) {

    /**
     * Stays false until the first setBackground call, so only later calls reset the background
     * view's transform and image before applying a new item.
     */
    private var backgroundSet = false
    var onSingTapListener: ((View) -> Unit)? = null
    /**
     * The renamed JVM setter keeps the property's generated setter from clashing with the explicit
     * setOnTransformListener below. It is invoked with the layer item, the transform before a
     * gesture and the transform after it.
     */
    @set:JvmName("onTransformListenerValue")
    var onTransformListener: ((LayerItem, SnapTransformInfo, SnapTransformInfo) -> Unit)? =
        null

    /** The setter form the layer screen calls. */
    fun setOnTransformListener(listener: ((LayerItem, SnapTransformInfo, SnapTransformInfo) -> Unit)?) {
        onTransformListener = listener
    }
    var moreCallback: ((View, LayerItem) -> Unit)? = null
    var deleteCallback: ((LayerItem) -> Unit)? = null

    init {
        // Inflating with this view as the root attaches the layout's children directly to the
        // preview, which the id lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.layer_preview_view, this)
        // Every view of the inflated layout is required
        for (requiredId in intArrayOf(
            R.id.horizontal_guide,
            R.id.layer_container,
            R.id.menu_container,
            R.id.menu_delete,
            R.id.menu_more,
            R.id.preview_background,
            R.id.rotation_guide,
            R.id.touch_view,
            R.id.vertical_guide,
            R.id.view_bounder
        )) {
            if (findViewById<View>(requiredId) == null) {
                val resourceName = resources.getResourceName(requiredId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // Runs only after every required id has been checked, because initViews and the getters
        // below call findViewById without null handling.
        initViews()
    }

    /**
     * These getters call findViewById on every access instead of caching a reference.
     */
    private val menuContainer get() = findViewById<LinearLayout>(R.id.menu_container)
    private val boundsView get() = findViewById<FrameLayout>(R.id.view_bounder)
    val layersLayout get() = findViewById<LayerLayout>(R.id.layer_container)
    val previewBackground: ShapeableImageView get() = findViewById<ShapeableImageView>(R.id.preview_background)

    val backgroundId: Int get() = previewBackground.id

    val backgroundTransformInfo: SnapTransformInfo get() = z_2.d(previewBackground)

    /**
     * The new view gets the layer's viewId as its id and the item as its tag. Later lookups by
     * viewId (select, remove, flip, transformInfoOf) depend on that id matching.
     */
    fun addLayer(imageLayer: ImageLayerItem, transformInfo: SnapTransformInfo, ratio: Float?) {
        val container = layersLayout

        val imageView = LayerImageView(container.context).apply {
            id = imageLayer.viewId
            setImageURI(imageLayer.uri)
            tag = imageLayer
        }

        container.addView(
            imageView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        )

        // let returns Unit, which is never null, so the elvis branch runs only when ratio is null;
        // then the stored content size sizes the view.
        ratio?.let { setupImageViewSize(imageView, ratio) }
            ?: setupImageSize(imageView, transformInfo)
        // The view and its transform are handed to z_2.g after sizing, the same call
        // applyBackgroundTransform makes for the background.
        z_2.g(imageView, transformInfo)
    }

    // Fits the view into the preview keeping the given width / height ratio
    private fun setupImageViewSize(imageView: View, ratio: Float) {
        // Example: with a 1000x500 preview (ratio 2) and an image ratio of 1.5, the preview is
        // wider, so the view becomes 750x500. With an image ratio of 4 it becomes 1000x250. While
        // the preview width is still 0, the MATCH_PARENT params stay.
        val previewWidth = width
        val previewHeight = height
        if (previewWidth != 0) {
            val previewRatio = previewWidth.toFloat() / previewHeight
            if (previewRatio > ratio) {
                imageView.layoutParams = imageView.layoutParams.apply {
                    width = (previewHeight * ratio).toInt()
                    height = previewHeight
                }
            } else if (previewRatio <= ratio) {
                imageView.layoutParams = imageView.layoutParams.apply {
                    width = previewWidth
                    height = (previewWidth / ratio).toInt()
                }
            }
        }
    }

    private fun setupImageSize(imageView: View, transformInfo: SnapTransformInfo) {
        imageView.layoutParams = imageView.layoutParams.apply {
            width = transformInfo.contentWidth
            height = transformInfo.contentHeight
        }
    }

    /**
     * Shared by init and clearSelection. It deselects every layer and the background, and installs
     * a listener with no target and LayerTouchNoOp, so touches move nothing until selectLayer
     * rebinds the touch view.
     */
    private fun initViews() {
        val layersContainer = layersLayout
        for (i in 0 until layersContainer.childCount) {
            val layerView = layersLayout.getChildAt(i)
            layerView.isSelected = false
        }
        previewBackground.isSelected = false
        val touchView = findViewById<View>(R.id.touch_view)
        touchView.setOnTouchListener(
            LayerTouchListener(
                context,
                null,
                LayerTouchAdapter(LayerTouchNoOp.INSTANCE, this),
                null,
                null,
                null,
                null
            )
        )
        hideObjectMenu()
        hideGuides()
    }

    fun flipBackgroundVertical() {
        flipVertical(backgroundId)
    }

    fun flipBackgroundHorizontal() {
        flipHorizontal(backgroundId)
    }

    /**
     * Negating a scale mirrors the view, and each call toggles it back. Which axis is negated
     * swaps when z_2.e returns true for the view. An unknown id does nothing.
     */
    fun flipVertical(viewId: Int) {
        findViewById<View>(viewId)?.let { view ->
            if (z_2.e(view)) {
                view.scaleX *= -1
            } else {
                view.scaleY *= -1
            }
        }
    }

    fun flipHorizontal(viewId: Int) {
        findViewById<View>(viewId)?.let { view ->
            if (z_2.e(view)) {
                view.scaleY *= -1
            } else {
                view.scaleX *= -1
            }
        }
    }

    /**
     * Returns null when no view in the preview has that id.
     */
    fun transformInfoOf(viewId: Int): SnapTransformInfo? {
        return findViewById<View>(viewId)?.let { z_2.d(it) }
    }

    /** transformInfoOf under the name the layer activity and its tasks call. */
    fun getTransformInfo(viewId: Int): SnapTransformInfo? = transformInfoOf(viewId)

    /**
     * INVISIBLE keeps the guides' layout space; the gesture callbacks in bindTouch switch them
     * between VISIBLE and GONE.
     */
    fun hideGuides() {
        findViewById<View>(R.id.horizontal_guide).visibility = View.INVISIBLE
        findViewById<View>(R.id.vertical_guide).visibility = View.INVISIBLE
        findViewById<View>(R.id.rotation_guide).visibility = View.INVISIBLE
    }

    fun hideObjectMenu() {
        menuContainer.visibility = View.INVISIBLE
        boundsView.visibility = View.GONE
    }

    /**
     * The background is bound only when it has a uri, and without the menu behaviour or bounds
     * update that image layers get. Previously selected views keep their selected flag until
     * clearSelection runs.
     */
    fun selectLayer(layerItem: LayerItem) {
        when (layerItem) {
            is BackgroundLayerItem -> {
                previewBackground.isSelected = true
                if (layerItem.uri != null) {
                    bindTouch(previewBackground, layerItem, false)
                }
            }

            is ImageLayerItem -> {
                findViewById<View>(layerItem.viewId)?.let { view ->
                    view.isSelected = true
                    bindTouch(view, layerItem, true)
                    updateSelectionBounds(view)
                }
            }

            else -> {
                //ignore
            }
        }
    }

    /** Starts with nothing selected (initViews), as the layer screen asks after removing a layer. */
    fun clearSelection() = initViews()

    /** bringToFront under the name the layer screen calls with the ids bottom to top. */
    fun reorderLayers(viewIds: List<Int>) = bringToFront(ArrayList(viewIds))

    /**
     * Each bringToFront moves a view to the top of the container, so processing ids bottom to top
     * leaves the last id topmost. Ids with no view are skipped.
     */
    fun bringToFront(viewIds: ArrayList<Int>) {
        val container = layersLayout
        viewIds.forEach { viewId ->
            container.findViewById<View>(viewId)?.bringToFront()
        }
    }

    /**
     * Searches only the layer container, so passing the background item removes nothing, though
     * the menu and bounds are still hidden.
     */
    fun removeLayer(layer: LayerItem) {
        val layersContainer = layersLayout
        val layerView = layersContainer.findViewById<View>(layer.viewId)
        if (layerView != null) {
            layersContainer.removeView(layerView)
        }
        hideObjectMenu()
    }

    /**
     * Adds 90 degrees on each call without wrapping, so the rotation grows 90, 180, 270, 360 and
     * so on. The bounds frame is then resized to follow it.
     */
    fun rotateBackground() {
        findViewById<View>(backgroundId)?.let { view ->
            view.rotation += 90f
            updateSelectionBounds(view)
        }
    }

    /** The names the layer menus call: without an id for the background, with "Layer" for an image layer. */
    fun flipHorizontal() = flipBackgroundHorizontal()

    fun flipVertical() = flipBackgroundVertical()

    fun rotate90() = rotateBackground()

    fun flipLayerHorizontal(viewId: Int) = flipHorizontal(viewId)

    fun flipLayerVertical(viewId: Int) = flipVertical(viewId)

    /**
     * The three locals are captured by the lambdas and persist across gestures for this binding.
     * Setting this listener on the touch view replaces any earlier one, so only one target
     * responds at a time.
     */
    private fun bindTouch(
        target: View, layerItem: LayerItem, animate: Boolean
    ) {
        var originTransformInfo: SnapTransformInfo? = null
        var newTransformInfo: SnapTransformInfo? = null
        var touchUpCallback: (() -> Unit)? = null
        // The adapter's callback drops any pending touch-up action.
        val touchAdapter = LayerTouchAdapter(
            { touchUpCallback = null },
            this
        )
        val layerTouchListener = LayerTouchListener(
            context,
            target,
            touchAdapter,
            {
                // Snapshot of the target's transform at the start of the gesture, compared with
                // the state at touch up.
                originTransformInfo = transformInfoOf(target.id)
                if (animate) {
                    hideObjectMenu()
                    // For image layers the menu is hidden while dragging, and a ClearPreviewAction
                    // is stored to run once when the touch-up lambda fires. Its own completion
                    // lambda clears the field.
                    touchUpCallback = ClearPreviewAction(this, target) {
                        touchUpCallback = null
                    }
                }
            },
            { _, _ ->
                findViewById<View>(R.id.horizontal_guide).visibility =
                    if (target.translationX in -0.5f..0.5f) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                findViewById<View>(R.id.vertical_guide).visibility =
                    if (target.translationY in -0.5f..0.5f) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            },
            {
                // Runs the pending touch-up action, then reads the final transform. The listener
                // fires only if != (equals) reports the snapshots differ, and the guides are
                // hidden either way.
                touchUpCallback?.invoke()
                newTransformInfo = transformInfoOf(target.id)
                if (originTransformInfo != newTransformInfo) {
                    if (originTransformInfo != newTransformInfo) {
                        this@LayerPreview.onTransformListener?.invoke(
                            layerItem, originTransformInfo!!, newTransformInfo!!
                        )
                    }
                }
                hideGuides()
            },
            {
                // The rotation guide shows, moved to the target's x translation, only when
                // rotation is within ±0.5 degrees and the horizontal guide is not visible;
                // otherwise it is hidden.
                val rotation = it.rotation
                if (rotation in -0.5f..0.5f) {
                    val visibility = findViewById<View>(R.id.horizontal_guide).visibility
                    if (visibility != View.VISIBLE) {
                        findViewById<View>(R.id.rotation_guide).apply {
                            this.visibility = View.VISIBLE
                            this.translationX = it.translationX
                        }
                    } else {
                        findViewById<View>(R.id.rotation_guide).visibility = View.GONE
                    }
                } else {
                    findViewById<View>(R.id.rotation_guide).visibility = View.GONE
                }
            }
        )
        findViewById<View>(R.id.touch_view).setOnTouchListener(layerTouchListener)
    }

    /**
     * The corners are built around this preview's pivot plus the target's translation, using the
     * absolute scaled size, and rotated about that centre. Example: with pivot (500, 500), a
     * 200x100 target at scale 1 and rotation 0 spans y 450 to 550. At 90 degrees it spans y 400 to
     * 600.
     */
    fun updateSelectionBounds(target: View) {
        if (target is LayerImageView) {
            val wPaddingPx = 24f
            val currentX = pivotX + target.translationX
            val currentY = pivotY + target.translationY
            val curWidth = target.width * abs(target.scaleX)
            val curHeight = target.height * abs(target.scaleY)
            val coords = floatArrayOf(
                currentX - (curWidth / 2),
                currentY - (curHeight / 2),
                currentX + (curWidth / 2),
                currentY - (curHeight / 2),
                currentX + (curWidth / 2),
                currentY + (curHeight / 2),
                currentX - (curWidth / 2),
                currentY + (curHeight / 2)
            )

            val matrix = Matrix()
            matrix.postRotate(target.rotation, currentX, currentY)
            matrix.mapPoints(coords)

            // Topmost corner of the rotated layer; the menu is placed above it
            val maxY = coords.filterIndexed { index, _ -> index % 2 != 0 }.min()
            // The menu x is the smaller of these two values, but never below 24. The menu y sits
            // its own height plus 24 above the topmost corner, also never below 24. Example: a top
            // of 450 with a 40 px menu gives 386.
            val rawX = width - menuContainer.width - wPaddingPx
            val rawY = (currentX - menuContainer.width / 2)
            val menuY = maxY - menuContainer.height - wPaddingPx

            val minMaxX = max(min(rawX, rawY), wPaddingPx)
            val minMaxY = max(wPaddingPx, menuY)

            val newPoint = PointF(minMaxX, minMaxY)
            val menuView = menuContainer
            menuView.x = newPoint.x
            menuView.y = newPoint.y
            menuView.visibility = View.VISIBLE
            // The delete and more icons are passed to z_2.f with listeners built for this target,
            // so each selection rebinds them.
            z_2.f(
                findViewById<ImageView>(R.id.menu_delete),
                DeleteClickListener(
                    this@LayerPreview, target
                )
            )
            z_2.f(
                findViewById<ImageView>(R.id.menu_more),
                MoreClickListener(
                    this@LayerPreview, target
                )
            )
        }

        // Runs for every target, including the background. The frame is 36 px larger than the
        // scaled size; a 200x100 view at scaleX -1.5 gives 300x100, so the frame is 336x136. It
        // also copies the target's rotation and translation.
        val curWidth = target.width * abs(target.scaleX)
        val curHeight = target.height * abs(target.scaleY)
        boundsView.apply {
            layoutParams = layoutParams.apply {
                width = (curWidth + 36).toInt()
                height = (curHeight + 36).toInt()
            }
            this.rotation = target.rotation
            this.translationX = target.translationX
            this.translationY = target.translationY
            visibility = View.VISIBLE
        }
    }


    /**
     * Declared after the init block, so it is bound only after the layout is inflated; Kotlin runs
     * initializers and init blocks in declaration order.
     */
    @JvmField
    val binding: LayerPreviewBinding = LayerPreviewBinding.bind(this)

    /**
     * A colour takes precedence over a uri. Color.parseColor throws IllegalArgumentException for
     * an unparseable string. A uri is loaded asynchronously through Coil into an
     * ImageLoadListener. With neither set, the background stays cleared.
     */
    fun setBackground(backgroundItem: BackgroundLayerItem) {
        if (backgroundSet) {
            previewBackground.apply {
                rotation = 0f
                translationX = 0f
                translationY = 0f
                scaleX = 1f
                scaleY = 1f
                setImageBitmap(null)
                setBackgroundColor(Color.TRANSPARENT)
                // Resets the size to the preview's current size, undoing any earlier sizing.
                setLayoutParams(layoutParams.apply {
                    width = this@LayerPreview.width
                    height = this@LayerPreview.height
                })
            }
        }
        backgroundSet = true
        backgroundItem.color?.let { previewBackground.setBackgroundColor(Color.parseColor(it)) }
            ?: run {
                backgroundItem.uri?.let { bgUri ->
                    val request = ImageRequest.Builder(context)
                        .data(bgUri)
                        .target(ImageLoadListener(this@LayerPreview))
                        .build()
                    Coil.imageLoader(context).enqueue(request)
                }
            }
        // The tag is set even when neither a colour nor a uri was applied.
        previewBackground.tag = backgroundItem
    }

    fun applyBackgroundTransform(transformInfo: SnapTransformInfo) {
        z_2.g(previewBackground, transformInfo)
    }

    /** setBackground and applyBackgroundTransform under the names the layer activity and undo call. */
    fun updateBackground(backgroundItem: BackgroundLayerItem) = setBackground(backgroundItem)

    fun setTransformInfo(transformInfo: SnapTransformInfo) = applyBackgroundTransform(transformInfo)

    companion object {
        // Zero, passed to FrameLayout as the default style attribute.
        const val DEFAULT_ID = 0
    }
}
