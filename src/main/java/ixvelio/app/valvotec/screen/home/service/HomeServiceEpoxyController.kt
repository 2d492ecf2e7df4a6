/*
 * Builds an Epoxy model list from the sections: a full-width header for each section, then one
 * model per use case. Use-case ids join the section id and item id, so the same item id can appear
 * in two sections. equals and hashCode decide which rows Epoxy rebinds. Setting objectUri only
 * takes effect at the next setData.
 */
package ixvelio.app.valvotec.screen.home.service

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceItem
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem

/** The home screen's use-case list: a title per section, then its use cases in a grid. */
class HomeServiceEpoxyController : TypedEpoxyController<List<HomeServiceItem>>() {
    var onItemClick: ((HomeServiceUseCaseItem) -> Unit)? = null

    /** The cut-out shown on every use case (the use-case screen), or none. */
    var objectUri: Uri? = null

    /**
     * A null list builds no models, which gives an empty list on screen.
     */
    override fun buildModels(data: List<HomeServiceItem>?) {
        data.orEmpty().forEach { section ->
            HeaderModel(section.title).id("section", section.id).addTo(this)
            section.items.forEach { item ->
                UseCaseModel(item, objectUri, onItemClick).id("use_case", section.id + "/" + item.id).addTo(this)
            }
        }
    }

    private class HeaderModel(private val title: String) : EpoxyModel<View>() {
        override fun getDefaultLayout() = R.layout.view_home_service_header
        /**
         * A header always spans every column, so a section always starts on a new row.
         */
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount
        override fun bind(view: View) {
            (view as TextView).text = title
        }
        /**
         * Compared by title, so a header rebinds only when its text changes.
         */
        override fun equals(other: Any?) = other is HeaderModel && super.equals(other) && other.title == title
        override fun hashCode() = 31 * super.hashCode() + title.hashCode()
    }

    private class UseCaseModel(
        private val item: HomeServiceUseCaseItem,
        private val objectUri: Uri?,
        private val onClick: ((HomeServiceUseCaseItem) -> Unit)?,
    ) : EpoxyModel<View>() {
        override fun getDefaultLayout() = R.layout.view_home_service_item

        // grid_col is the number of columns of the section.
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) =
            totalSpanCount / (item.gridCol.toIntOrNull()?.coerceIn(1, totalSpanCount) ?: 1)

        override fun bind(view: View) {
            val image = view.findViewById<ImageView>(R.id.use_case_image)
            // A null or unparseable color, where parseColor throws, falls back to light gray.
            image.setBackgroundColor(item.backgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.LTGRAY)
            // The cut-out takes priority over the item's own image. An empty URL clears the
            // drawable so a recycled view does not keep the previous picture.
            when {
                objectUri != null -> image.load(objectUri)
                item.imageUrl.isNotEmpty() -> image.load(item.imageUrl)
                else -> image.setImageDrawable(null)
            }
            view.findViewById<TextView>(R.id.use_case_title).text = item.title
            view.findViewById<View>(R.id.use_case_pro).visibility = if (item.showProIcon) View.VISIBLE else View.GONE
            // With no callback set, a tap does nothing.
            view.setOnClickListener { onClick?.invoke(item) }
        }

        override fun unbind(view: View) {
            // Clearing the listener keeps a recycled view from reporting the item it showed
            // before.
            view.setOnClickListener(null)
        }

        /**
         * Compared by item and objectUri, not by onClick, so swapping only the callback does not
         * rebind existing rows.
         */
        override fun equals(other: Any?) = other is UseCaseModel && super.equals(other) && other.item == item && other.objectUri == objectUri
        override fun hashCode() = 31 * (31 * super.hashCode() + item.hashCode()) + objectUri.hashCode()
    }
}
