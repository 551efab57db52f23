/*
 * Carries mobile and chassis numbers, parent and location codes and a roBillNo list, with user and
 * token fields that start null, can be reassigned and are JVM-transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUApplicableRoRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val roBillNo: List<String>,
    val parentCode: String,
    val locationCode: String,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {

    override fun toString(): String {
        // roBillNo prints in the list's own toString form, not wrapped in quotes.
        return "MFUApplicableRoRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', roBillNo=$roBillNo, parentCode='$parentCode', locationCode='$locationCode', userId=$userId, authToken=$authToken)"
    }

}
