/*
 * Bundles five required strings into one ApiRequest, with userId and authToken left null until a
 * caller assigns them.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MfuApproveServiceEstimationRequest(
    val roNumber: String,
    val locationCode: String,
    val parentGroup: String,
    val chassisNumber: String,
    val emailId: String,
    @Transient var userId: String?=null,
    @Transient var authToken: String?=null): ApiRequest {
    override fun toString(): String {
        return "MFUApproveServiceEstimationRequest(roNumber='$roNumber', " +
                "locationCode='$locationCode', parentGroup='$parentGroup', " +
                "chassisNumber='$chassisNumber', emailId='$emailId', " +
                "userId=$userId, authToken=$authToken)"
    }

}
