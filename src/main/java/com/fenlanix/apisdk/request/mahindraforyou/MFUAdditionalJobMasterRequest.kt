/*
 * Carries the model description for an additional-job master lookup; userId and authToken start
 * null and can be reassigned.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUAdditionalJobMasterRequest(
    val modelDesc: String,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {

    override fun toString(): String {
        return "MFUAdditionalJobMasterRequest(modelDesc='$modelDesc', userId=$userId, authToken=$authToken)"
    }

}
