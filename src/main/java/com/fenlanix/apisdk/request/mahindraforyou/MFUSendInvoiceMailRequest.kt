/*
 * Holds the six strings sent when asking for a bill's invoice by email; userId and authToken are
 * transient vars, so field-based serializers skip them and callers can set them after
 * construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUSendInvoiceMailRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val roBillNumber: String,
    val parentCode: String,
    val locationCode: String,
    val emailId: String,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Prints every constructor property, including the transient userId and authToken.
     */
    override fun toString(): String =
        "MFUSendInvoiceMailRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', roBillNumber='$roBillNumber', parentCode='$parentCode', locationCode='$locationCode', emailId='$emailId', userId=$userId, authToken=$authToken)"
}
