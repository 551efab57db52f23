/*
 * Groups a list of OwnedVehicleModel entries with a flag and two strings.
 */
package com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned

data class VehicleOwnedData(
    val bookedVehicleModel: Any,
    val enableTrackVehicle: Boolean,
    val imageUrl: String,
    val ownedVehicleModel: List<OwnedVehicleModel>,
    val ownedPrimaryVehicleChassisNum: String
) {
    override fun toString(): String {
        return "VehicleOwnedData(bookedVehicleModel=$bookedVehicleModel, enableTrackVehicle=$enableTrackVehicle, imageUrl=$imageUrl, ownedVehicleModel=$ownedVehicleModel, ownedPrimaryVehicleChassisNum=$ownedPrimaryVehicleChassisNum)"
    }
}
