/*
 * One health alert: its name, an image id and whether it is critical.
 */
package com.torvirel.cv.vehiclehealthstatus.models

data class VehicleHealthStatusModel (
    val alertName: String,
    val imageId: Int,
    val critical: Boolean
)
