/*
 * Gson model of a home-screen layout: a "usecases" array of sections, each holding an "items"
 * array of entries keyed by "subtype". The b_2 annotations map these JSON keys onto differently
 * named Kotlin properties, and @Keep stops shrinking from renaming fields that reflection must
 * find.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class HomeService(
    @b_2("usecases")
    val services: List<ServiceItem>,
) {
    companion object

    /**
     * One section, keyed in JSON by "section"; its label arrives either as plain title text or as
     * a resource id name, and gridCol and ratio stay as raw strings.
     */
    @Keep
    data class ServiceItem(
        @b_2("section")
        val id: String,
        @b_2("title_resource_id")
        val titleIdName: String? = null,
        @b_2("title")
        val title: String? = null,
        @b_2("items")
        val items: List<ServiceUseCaseItem>? = emptyList(),
        @b_2("badge")
        val badge: String? = "",
        @b_2("grid_col")
        val gridCol: String? = null,
        @b_2("ratio")
        val ratio: String? = null,
    ) {
        /**
         * One tappable entry; proIcon is read from "required_pro", and backgroundColor stays a raw
         * string.
         */
        @Keep
        data class ServiceUseCaseItem(
            @b_2("subtype")
            val id: String,
            @b_2("title")
            val title: String? = null,
            @b_2("title_resource_id")
            val titleIdName: String? = null,
            @b_2("thumbnail_url")
            val imageUrl: String? = "",
            @b_2("required_pro")
            val proIcon: Boolean? = false,
            @b_2("background_color")
            val backgroundColor: String? = null,
            @b_2("enable_stroke")
            val enableStroke: Boolean? = false,
        )
    }
}
