/*
 * A two-column grid list driven by a HomeServiceEpoxyController. The controller's span lookup sets
 * each row's width, and its item clicks go through HomeServiceItemForwarder. setItems stores the
 * list and builds it. updateItemPaths sets the cut-out URI and rebuilds the same stored list, so
 * setItems must come first or there is nothing to show.
 */
package ixvelio.app.valvotec.screen.home

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import home.HomeServiceControllerFactory
import home.HomeServiceItemForwarder
import ixvelio.app.valvotec.screen.home.service.HomeServiceEpoxyController
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceItem
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem

/** The use-case list of the home screen; a tap on a use case goes to [callback]. */
class HomeServiceEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    var callback: ((HomeServiceUseCaseItem) -> Unit)? = null

    /**
     * The cast throws ClassCastException if the factory returns any other controller type.
     */
    private val controller = HomeServiceControllerFactory.INSTANCE.invoke() as HomeServiceEpoxyController

    init {
        controller.spanCount = SPAN_COUNT
        controller.onItemClick = { HomeServiceItemForwarder(this).invoke(it) }
        // The grid takes its span lookup from the controller, so each model's getSpanSize decides
        // how many of the two columns it fills.
        layoutManager = GridLayoutManager(context, SPAN_COUNT).apply { spanSizeLookup = controller.spanSizeLookup }
        setController(controller)
    }

    /**
     * Declared after the init block but only read by setItems and updateItemPaths, which run after
     * construction; reading it inside init would see null.
     */
    private var items: List<HomeServiceItem> = emptyList()

    fun setItems(items: List<HomeServiceItem>) {
        this.items = items
        controller.setData(items)
    }

    /** Shows [uri] (the cut-out) on every use case. */
    fun updateItemPaths(uri: Uri?) {
        // objectUri is part of each use-case model's equality, so the rebuild rebinds every use
        // case to show the new image.
        controller.objectUri = uri
        controller.setData(items)
    }

    private companion object {
        const val SPAN_COUNT = 2
    }
}
