/*
 * Describes one vehicle document request; only the registration number can be reassigned.
 */
package com.torvirel.cv.digilocker.model

data class RequestDocument(
    var vehicleRegNo: String? = null,
    val vehDocName: String? = null,
    val expiryDate: String? = null,
    val contentType: String? = null
)
