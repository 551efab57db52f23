/*
 * Holds one OEM checklist item inside a checkpoint, tagged with its own id and its checklist's id.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class OemcheckListItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("referenceData")
    var referenceData: String? = null,
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("checklistId")
    var checklistId: Int? = null,
    var remarks: String? = null,
    var status: Int? = null
) {
    override fun toString(): String {
        return "OemcheckListItems(id=$id, name=$name, referenceData=$referenceData, unit=$unit, checklistId=$checklistId, remarks=$remarks, status=$status)"
    }
}
