/*
 * Gson target holding an output image string, an integer box list and an object string.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RmbgResponse(
    @b_2("output")
    val outputImage: String?,
    @b_2("box")
    val box: List<Int>? = listOf(),
    @b_2("object")
    val obj: String?,
)
