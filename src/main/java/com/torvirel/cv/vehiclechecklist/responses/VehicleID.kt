/*
 * Identifies a vehicle by numeric id, registration number and fuel type.
 */
package com.torvirel.cv.vehiclechecklist.responses

data class VehicleID(
        val fuelType: String,
        val id: Int,
        val reg_num: String
)
