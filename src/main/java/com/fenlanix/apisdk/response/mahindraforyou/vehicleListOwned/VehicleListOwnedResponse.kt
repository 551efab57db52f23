/*
 * A Gson-mapped wrapper that pairs a message string with a nested data object read from the JSON
 * key "data".
 */
package com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VehicleListOwnedResponse(
    @SerializedName("data")
    val vehicleOwnedData: VehicleOwnedData,
    val message: String
): Serializable {
    override fun toString(): String {
        // The printed label carries an MFU prefix rather than the class name.
        return "MFUVehicleListOwnedResponse(vehicleOwnedData=$vehicleOwnedData, message=$message)"
    }
}
