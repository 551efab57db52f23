/*
 * Holds one OEM checklist item's fields for saving, along with its remarks and status.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class OemSaveCheckListItem(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("referenceData")
    var referenceData: String? = null,
    @SerializedName("unit")
    var unit: String? = null,
    var remarks: String? = null,
    var status: Int? = null
) {
    override fun toString(): String {
        return "OemSaveCheckListItem(name=$name, referenceData=$referenceData, unit=$unit, remarks=$remarks, status=$status)"
    }
}
