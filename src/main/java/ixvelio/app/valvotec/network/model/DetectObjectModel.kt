/*
 * Describes one detected object from JSON (mask, type, box) plus local UI state; equality uses
 * only detection fields, so selection or removal flags don't change identity.
 */
package ixvelio.app.valvotec.network.model

import com.google.gson.annotations.SerializedName

data class DetectObjectModel(
    @SerializedName("accuracy")
    val accuracy: String? = null,
    @SerializedName("mask_id")
    val maskId: String? = null,
    @SerializedName("mask")
    val mask: String = "",
    @SerializedName("object_type")
    val type: String? = "",
    @SerializedName("object_description")
    val objectName: String? = "",
    @SerializedName("box")
    val box: FloatArray = FloatArray(0),
    var maskImageBase64: String,
    var isSelected: Boolean = false,
    var isRemoved: Boolean = false,
) {


    /**
     * Compares box by content because arrays otherwise compare by identity; maskId,
     * maskImageBase64, isSelected and isRemoved are ignored, so objects differing only there are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DetectObjectModel

        if (accuracy != other.accuracy) return false
        if (mask != other.mask) return false

        if (type != other.type) return false
        if (objectName != other.objectName) return false
        if (!box.contentEquals(other.box)) return false

        return true
    }

    /**
     * A null type or another spelling such as "Person" returns false.
     */
    fun isPerson(): Boolean {
        return "person" == type
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike in sets and map keys.
     */
    override fun hashCode(): Int {
        var result = accuracy?.hashCode() ?: 0
        result = 31 * result + mask.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (objectName?.hashCode() ?: 0)
        result = 31 * result + box.contentHashCode()
        return result
    }

    /**
     * Falls back to an empty string when maskId is null.
     */
    val requiredMaskId: String get() = maskId ?: ""

}
