/*
 * Carries a model description for a request, with a nullable auth token whose backing field is
 * marked transient.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevAdditionalJobMasterRequest(
    val modelDesc: String,
    @Transient var authToken: String?=null
) : ApiRequest {
    override fun toString(): String {
        return "BEVAdditionalJobMasterRequest(modelDesc='$modelDesc', authToken=$authToken)"
    }
}
