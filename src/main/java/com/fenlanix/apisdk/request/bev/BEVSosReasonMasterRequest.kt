package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Request class for the BEV SOS Reason Master API
 */
data class BEVSosReasonMasterRequest(
    val model: String,
    var authToken: String? = null
) : ApiRequest {

    /**
     * Follows the generated format; a null authToken prints unquoted as null.
     */
    override fun toString(): String =
        "BEVSosReasonMasterRequest(model='$model', authToken=$authToken)"
}
