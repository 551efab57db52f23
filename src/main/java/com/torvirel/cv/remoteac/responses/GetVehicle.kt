/*
 * Holds a non-null list of AcVehicleModel entries, such as the adapter displays.
 */
package com.torvirel.cv.remoteac.responses

import com.torvirel.cv.remoteac.models.AcVehicleModel

data class GetVehicle(
    val vehicles: List<AcVehicleModel>
)
