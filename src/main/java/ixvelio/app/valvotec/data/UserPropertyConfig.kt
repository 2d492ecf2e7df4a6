/*
 * Holds an optional list of key strings read from JSON field "keys".
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserPropertyConfig(
    @SerializedName("keys")
    val keys: List<String>?
)
