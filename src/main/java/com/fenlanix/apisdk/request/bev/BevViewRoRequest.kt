/*
 * Gathers mobile, chassis, registration and ro numbers plus a parent group for a view request,
 * with a nullable transient auth token.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevViewRoRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val parentGroup: String,
    val registrationNumber: String,
    val roNumber: String,
    @Transient var authToken: String?=null
) : ApiRequest {
    override fun toString(): String {
        return "BEVViewRoRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', parentGroup='$parentGroup', registrationNumber='$registrationNumber', roNumber='$roNumber', authToken=$authToken)"
    }
}
