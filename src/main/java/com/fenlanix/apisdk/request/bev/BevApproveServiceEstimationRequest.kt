/*
 * Holds the repair-order, location, group, chassis and email values for approving a service
 * estimation, with a nullable transient auth token that can be set after construction.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevApproveServiceEstimationRequest(
    val roNumber: String,
    val locationCode: String,
    val parentGroup: String,
    val chassisNumber: String,
    val emailId: String,
    @Transient
    var authToken: String? = null,
) : ApiRequest {
    override fun toString(): String {
        return "BEVApproveServiceEstimationRequest(roNumber='$roNumber', locationCode='$locationCode', " +
            "parentGroup='$parentGroup', chassisNumber='$chassisNumber', emailId='$emailId', authToken=$authToken)"
    }
}
