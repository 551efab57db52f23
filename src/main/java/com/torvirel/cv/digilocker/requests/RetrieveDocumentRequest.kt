/*
 * Bundles optional vehicle, driver and document lookup fields; each defaults to null, so callers
 * set only those that apply.
 */
package com.torvirel.cv.digilocker.requests

data class RetrieveDocumentRequest(
   val vehicleRegNo: String? = null,
   val chassisNo: String? = null,
   val vehDocType: String? = null,
   val swdName: String? = null,
   val dlNumber: String? = null,
   val driverId: String? = null,
   val vehicleId: String? = null
)
