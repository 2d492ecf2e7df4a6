/*
 * Holds update-prompt settings from JSON and decides, by status code and a version ceiling,
 * whether a forced or optional update applies.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import androidx.appcompat.widget.o
import com.google.gson.annotations.SerializedName

@Keep
data class VersionConfig(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("max_version_show")
    val maxVersionShow: String?,
    @SerializedName("url_update")
    val url: String?,
) {
    /**
     * Only status 2 counts; o.b of "1.0.5" must not exceed o.b of maxVersionShow, and a null
     * maxVersionShow becomes Int.MAX_VALUE, so the check passes.
     */
    fun isForceUpdate(): Boolean {
        if (status == 2) {
            return o.b("1.0.5") <= (maxVersionShow?.let { o.b(it) }
                ?: Int.MAX_VALUE)
        }
        return false
    }

    /**
     * Same ceiling test as isForceUpdate but for status 1; a null status returns false.
     */
    fun isNewUpdate(): Boolean {
        if (status == 1) {
            return o.b("1.0.5") <= (maxVersionShow?.let { o.b(it) }
                ?: Int.MAX_VALUE)
        }
        return false
    }
}
