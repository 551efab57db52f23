/*
 * Bundles mobile and chassis numbers, a list of bill numbers, and parent and location codes into
 * one request. The token's backing field is transient, so serializers that honour that modifier
 * leave it out.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevApplicableRoRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val roBillNo: List<String>,
    val parentCode: String,
    val locationCode: String,
    @Transient var authToken: String?=null
) : ApiRequest {
    override fun toString(): String {
        return "BEVApplicableRoRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', roBillNo=$roBillNo, parentCode='$parentCode', locationCode='$locationCode', authToken=$authToken)"
    }
}
