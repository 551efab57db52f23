/*
 * Row data for the adapter; status is the only mutable field, and the switch listener sets it to 1
 * or 2.
 */
package com.torvirel.cv.remoteac.models

data class AcVehicleModel(
    val registrationNumber:String? = null,
    val vehicleId:String? = null,
    val model:String? = null,
    var status:Int? = null
)
