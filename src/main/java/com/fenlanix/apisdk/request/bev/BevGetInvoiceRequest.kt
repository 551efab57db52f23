/*
 * Identifies an invoice request by mobile number, chassis number and roNumber, with an optional
 * authToken attached later.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevGetInvoiceRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val roNumber: String,
    @Transient
    var authToken: String? = null
): ApiRequest {
    override fun toString(): String =
        "BEVGetInvoiceRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', " +
            "roNumber='$roNumber', authToken=$authToken)"
}
