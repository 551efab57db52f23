/*
 * Immutable holder for the two string fields of a primary vehicle update response; toString labels
 * them BEVUpdatePrimaryVehicleResponse.
 */
package com.fenlanix.apisdk.response.bev.updatePrimaryVehicle

data class UpdatePrimaryVehicleResponse(
    val bookedPrimaryVehicleOtfHdrSkc: String,
    val ownedPrimaryVehicleChassisNum: String
) {
    override fun toString() =
        "BEVUpdatePrimaryVehicleResponse(bookedPrimaryVehicleOtfHdrSkc=$bookedPrimaryVehicleOtfHdrSkc, ownedPrimaryVehicleChassisNum=$ownedPrimaryVehicleChassisNum)"

}
