/*
 * Describes one vehicle by id, name, registration, VIN and favourite flag, all nullable.
 */
package com.torvirel.cv.fleetutilization.model

data class FleetVehicle(
        var id:Int?,
        var vehicleName:String?,
        var registrationNumber:String?,
        var vin:String?,
        var favourite:Boolean?)
