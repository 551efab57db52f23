/*
 * Carries the details for an invoice mail request as an ApiRequest. Every body field is a
 * read-only String, while authToken stays a mutable, JVM-transient field that is set separately.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevSendInvoiceMailRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val roBillNumber: String,
    val parentCode: String,
    val locationCode: String,
    val emailId: String,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Lists every field, including the token, in declaration order.
     */
    override fun toString(): String {
        return "BEVSendInvoiceMailRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', roBillNumber='$roBillNumber', parentCode='$parentCode', locationCode='$locationCode', emailId='$emailId', authToken=$authToken)"
    }
}
