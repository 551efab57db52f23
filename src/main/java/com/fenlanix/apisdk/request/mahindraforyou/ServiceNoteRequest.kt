/*
 * Identifies a vehicle by mobile and chassis number for a service note request, with a transient
 * authToken assigned separately.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class ServiceNoteRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * There is no userId field, so the text lists the two numbers and then authToken.
     */
    override fun toString(): String {
        return buildString {
            append("MFUGetServiceNoteRequest(")
            append("mobileNumber='$mobileNumber', ")
            append("chassisNumber='$chassisNumber', ")
            append("authToken=$authToken")
            append(")")
        }
    }
}
