/*
 * Carries a mobile number and the Int preInvoiceRoOpenDaysBefore, plus user and token fields that
 * start null and are JVM-transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUServiceStatusByMobileNumberRequest(
    val mobileNumber: String,
    val preInvoiceRoOpenDaysBefore: Int,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        // The Int prints unquoted, while the mobile number is wrapped in single quotes.
        return "MFUServiceStatusByMobileNumberRequest(mobileNumber='$mobileNumber', preInvoiceRoOpenDaysBefore=$preInvoiceRoOpenDaysBefore, userId=$userId, authToken=$authToken)"
    }
}
