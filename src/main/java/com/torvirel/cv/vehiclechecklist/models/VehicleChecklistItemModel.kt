/*
 * Describes one checklist item read from JSON, with Gson binding each property to the key named in
 * its SerializedName annotation.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class VehicleChecklistItemModel( @SerializedName("id") var id: Int? = null,
                                      @SerializedName("name") var name: String? = null,
                                      @SerializedName("frequency") var frequency: Frequency? = Frequency(),
                                      @SerializedName("type") var type: String? = null,
                                      @SerializedName("status") var status: Int? = null
)
