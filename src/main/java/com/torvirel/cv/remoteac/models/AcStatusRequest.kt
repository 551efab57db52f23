/*
 * Holds a vehicle id and status, both optional and null by default, plus a required address.
 */
package com.torvirel.cv.remoteac.models

data class AcStatusRequest(
    val vehicleId: String? = null,
    val status: Int? = null,
    val address: String
)
