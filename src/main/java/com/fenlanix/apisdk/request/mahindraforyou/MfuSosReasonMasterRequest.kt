/*
 * Holds a model string plus optional userId and authToken as an ApiRequest.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * As a plain class, it compares by reference, and its fields carry no transient marker.
 */
class MfuSosReasonMasterRequest (val model: String,
                                 var userId: String?=null,
                                 var authToken: String?=null): ApiRequest {
    override fun toString(): String {
        return "MFUSosReasonMasterRequest(model='$model', userId=$userId, authToken=$authToken)"
    }

}
