/*
 * Groups the closed, open and appointment lists with their separately reported lengths.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber

import com.google.gson.annotations.SerializedName

/**
 * Gson fills closedRO from the preinvoiceROClose key; the length fields aren't checked against
 * list sizes.
 */
data class MFUServiceStatusByMobileNumberResponse(
    @SerializedName("preinvoiceROClose")
    val closedRO: List<ClosedRO>,
    val openRO: List<OpenRepairOrder>,
    val appointments: List<Appointments>,
    val preInvoiceRoCloseLength: Int,
    val openRoLength: Int,
    val appointmentsLength: Int
)
