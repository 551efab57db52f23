/*
 * Repeats the RequestDocument fields plus vehicleId, all defaulting to null; only vehicleRegNo is
 * mutable.
 */
package com.torvirel.cv.digilocker.model

data class RequestUploadDocument(
    var vehicleRegNo: String? = null,
    val vehDocName: String? = null,
    val expiryDate: String? = null,
    val contentType: String? = null,
    val vehicleId: String? = null
)
