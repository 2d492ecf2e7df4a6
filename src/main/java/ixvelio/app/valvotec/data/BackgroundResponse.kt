/*
 * Gson maps the JSON "backgrounds" array into a nullable PhotoBackground list.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BackgroundResponse(@b_2("backgrounds") val backgrounds: List<PhotoBackground>?)
