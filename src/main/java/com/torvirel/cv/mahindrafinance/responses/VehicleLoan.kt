package com.torvirel.cv.mahindrafinance.responses

/**
 * One loan of the customer as the finance service lists it; joined to its account summary by
 * AccountNumber.
 */
data class VehicleLoan(
    val AccountNumber: String? = null,
    val Asset: String? = null,
    val VehicleRegistrationNo: String? = null
)
