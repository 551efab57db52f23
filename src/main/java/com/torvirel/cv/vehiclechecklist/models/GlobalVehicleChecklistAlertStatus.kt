/*
 * Wraps one flag, read by Gson from the JSON key "GlobalEnable"; it stays null when the key is
 * absent.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class GlobalVehicleChecklistAlertStatus(
    @SerializedName("GlobalEnable")
    var GlobalEnable: Boolean? = null
) {
    override fun toString(): String {
        return "GetGlobalVehicleChecklistAlertStatusDataModel(GlobalEnable=$GlobalEnable)"
    }
}
