/*
 * Holds one checkpoint read from JSON by Gson, with its frequency and its OEM checklist items.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class CheckpointsDataModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("frequency")
    var frequency: Frequency? = Frequency(),
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("oemcheckListItems")
    var oemcheckListItems: List<OemcheckListItem>
) {
    override fun toString(): String {
        return "CheckpointsDataModel(id=$id, name=$name, frequency=$frequency, type=$type, status=$status, oemcheckListItems=$oemcheckListItems)"
    }
}
