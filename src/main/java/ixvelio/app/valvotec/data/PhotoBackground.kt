package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isFromLocal has no key annotation and defaults to false. Set it only for backgrounds created on
 * the device.
 */
@Keep
data class PhotoBackground(
    @SerializedName("category")
    val category: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("url")
    val url: String?,
    val isFromLocal: Boolean = false
)
