/*
 * Names a checkpoint's frequency by id and name; CheckpointsDataModel nests it under the
 * "frequency" key.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class Frequency(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
) {
    override fun toString(): String {
        return "Frequency(id=$id, name=$name)"
    }
}
