/*
 * Gson target holding one nullable output image string.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RemoveBackgroundResponse(
    @b_2("output")
    val outputImage: String?,
)
