/*
 * Data section of a vehicle list response; both fields default to null when absent.
 */
package com.torvirel.cv.digilocker.model

data class AllVehicleListDataModel(
    val signIn: Int? = null,
    val listDigiWalletVehicleDetails: List<DigiWalletVehicleDetails>? = null
)
