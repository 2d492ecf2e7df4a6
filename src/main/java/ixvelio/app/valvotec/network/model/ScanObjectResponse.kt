/*
 * Gson target for a scan reply; ids default to empty strings and detected objects to an empty
 * list.
 */
package ixvelio.app.valvotec.network.model

import com.google.gson.annotations.SerializedName as b_2

data class ScanObjectResponse(
    @b_2("event_id")
    val eventId: String = "",
    @b_2("session_id")
    val sessionId: String = "",
    @b_2("detected_objects")
    val objects: List<DetectObjectModel> = listOf()
)
