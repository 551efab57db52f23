/*
 * Holds two strings, bookedPrimaryVehicleOtfHdrSkc and ownedPrimaryVehicleChassisNum, returned for
 * a primary-vehicle update.
 */
package com.fenlanix.apisdk.response.mahindraforyou.updatePrimaryVehicle

data class MFUUpdatePrimaryVehicleResponse(
    val bookedPrimaryVehicleOtfHdrSkc: String,
    val ownedPrimaryVehicleChassisNum: String
)
