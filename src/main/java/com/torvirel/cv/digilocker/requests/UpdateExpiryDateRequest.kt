/*
 * Optional registration, document type, expiry date and vehicle fields; the expiry date is held as
 * a plain String.
 */
package com.torvirel.cv.digilocker.requests

data class UpdateExpiryDateRequest(
   val vehicleRegNo: String? = null,
   val vehDocType: String? = null,
   val expiryDate: String? = null,
   val vehicleId: String? = null
)
