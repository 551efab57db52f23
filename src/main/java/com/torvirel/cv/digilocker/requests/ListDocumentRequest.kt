/*
 * Wraps one optional vehicle identifier, which is null when omitted.
 */
package com.torvirel.cv.digilocker.requests

data class ListDocumentRequest(
   val vehicleId: String? = null
)
