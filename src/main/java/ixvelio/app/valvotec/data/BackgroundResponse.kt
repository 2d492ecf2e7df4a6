package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The list is null when the payload has no "backgrounds" key.
 */
@Keep
data class BackgroundResponse(@SerializedName("backgrounds") val backgrounds: List<PhotoBackground>?)
