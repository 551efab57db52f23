/*
 * Plain class rather than data class, so it gets no generated equals, copy or toString.
 */
package com.torvirel.cv.digilocker.requests

class VehicleIdRequest(
   val vehicleId: String? = null
)
