/*
 * Gson model for one background image; isFromLocal has no b_2 key, so Gson matches it by its own
 * name.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class PhotoBackground(
    @b_2("category")
    val category: String?,
    @b_2("name")
    val name: String?,
    @b_2("thumbnail_url")
    val thumbnailUrl: String?,
    @b_2("url")
    val url: String?,
    val isFromLocal: Boolean = false
)
