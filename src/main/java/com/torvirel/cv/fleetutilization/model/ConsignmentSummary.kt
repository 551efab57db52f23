/*
 * Holds one consignment entry that Gson maps from the JSON keys named in each annotation.
 */
package com.torvirel.cv.fleetutilization.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any of these keys.
 */
data class ConsignmentSummary(
        @SerializedName("type") var type: Int?,
        @SerializedName("duration") var duration: Long?,
        @SerializedName("name") var name: String?,
        @SerializedName("distanceCovered") var distanceCovered: Int?,
        @SerializedName("languageId") var languageId: String?)
