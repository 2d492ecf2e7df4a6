/*
 * Holds an erase reply that Gson fills from the JSON keys named in b_2; the edited result nests in
 * Image.
 */
package ixvelio.app.valvotec.network.model

import com.google.gson.annotations.SerializedName as b_2

data class EraseObjectResponseV5(
    @b_2("session_id")
    var sessionId: String? = null,
    @b_2("event_id")
    var eventId: String? = null,
    @b_2("edited_image")
    var editedImage: Image? = null
){
    data class Image(
        @b_2("image_id")
        val imageId: String?,
        @b_2("image")
        val image: String?,
        @b_2("mask")
        val mask: String?,
    )

    /**
     * Body properties sit outside equals, hashCode, toString and copy.
     */
    var isOneTouchResponse: Boolean = false
    var deletedIds: List<String> = mutableListOf()
}
