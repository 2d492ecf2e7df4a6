/*
 * Reads the whole raw home_service resource on each call, parses it with Gson and maps every
 * section and use case to list items. Missing values fall back: titles use the id, imageUrl and
 * badge become "", the pro icon and stroke are shown only when explicitly true, and gridCol
 * defaults to "1". A section with no items becomes an empty section.
 */
package ixvelio.app.valvotec.screen.home

import android.content.Context
import com.google.gson.Gson
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeService
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceItem
import ixvelio.app.valvotec.screen.home.service.model.HomeServiceUseCaseItem

/** The use cases of res/raw/home_service.json ("usecases"), mapped to the list's items. */
object HomeServices {
    fun load(context: Context): List<HomeServiceItem> {
        // use closes the reader even when reading throws.
        val json = context.resources.openRawResource(R.raw.home_service).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, HomeService::class.java).services.map { service ->
            HomeServiceItem(
                id = service.id,
                title = service.title ?: service.id,
                items = service.items.orEmpty().map {
                    // gridCol and ratio come from the section, so every use case in a section
                    // shares that section's column count and ratio.
                    HomeServiceUseCaseItem(
                        id = it.id,
                        title = it.title ?: it.id,
                        imageUrl = it.imageUrl ?: "",
                        showProIcon = it.proIcon == true,
                        gridCol = service.gridCol ?: "1",
                        ratio = service.ratio,
                        backgroundColor = it.backgroundColor,
                        enableStroke = it.enableStroke == true,
                    )
                },
                badge = service.badge ?: "",
            )
        }
    }
}
