/*
 * Carries the requester, an integer consent value and a vehicle identifier, all three required.
 */
package com.torvirel.cv.digilocker.requests

data class ConsentOwnerToUser(
    val reqBy: String,
    val consent: Int,
    val vehicleId: String
)
