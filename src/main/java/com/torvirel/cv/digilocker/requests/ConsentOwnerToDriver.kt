/*
 * Pairs optional driver and vehicle identifiers, each defaulting to null.
 */
package com.torvirel.cv.digilocker.requests

data class ConsentOwnerToDriver(
    val driverId: String? = null,
    val vehicleId: String? = null,
)
