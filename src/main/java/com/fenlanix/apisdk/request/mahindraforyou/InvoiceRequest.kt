/*
 * Bundles the mobile, chassis and RO numbers for an invoice fetch; userId and authToken are
 * transient vars, so serializers that honour the transient modifier leave them out.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class InvoiceRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val roNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Prints under the MFUGetInvoiceRequest label rather than the class name, quoting the three
     * required numbers.
     */
    override fun toString(): String {
        return buildString {
            append("MFUGetInvoiceRequest(")
            append("mobileNumber='$mobileNumber', ")
            append("chassisNumber='$chassisNumber', ")
            append("roNumber='$roNumber', ")
            append("userId=$userId, ")
            append("authToken=$authToken")
            append(")")
        }
    }
}
