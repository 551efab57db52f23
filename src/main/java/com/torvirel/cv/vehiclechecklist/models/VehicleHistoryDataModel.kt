/*
 * Holds one checklist record tied to a vehicle: its timestamp, status, items, remarks, owner and
 * master checklist. Gson maps each property from the JSON key named in its SerializedName
 * annotation.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class VehicleHistoryDataModel(
 @SerializedName("id") var id: Int? = null,
 @SerializedName("name") var name: String? = null,
 @SerializedName("timeStamp") var timeStamp: String? = null,
 @SerializedName("status") var status: Int? = null,
 @SerializedName("oem") var oem: Int? = null,
 @SerializedName("vehicleCheckListItems") var vehicleCheckListItems: List<VehicleCheckListItem>,
 @SerializedName("vehicleID") var vehicleID: String? = null,
 @SerializedName("vehicleRegistrationNumber") var vehicleRegistrationNumber: String? = null,
 @SerializedName("overallRemarks") var overallRemarks: String? = null,
 @SerializedName("ownerID") var ownerID: Int? = null,
 @SerializedName("masterChecklistID") var masterChecklistID: Int? = null
)
