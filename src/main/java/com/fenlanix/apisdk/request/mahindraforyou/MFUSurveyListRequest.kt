/*
 * Request data for fetching a survey list by mobile and chassis number, with nullable transient
 * userId and authToken.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUSurveyListRequest(val mobileNumber: String,
                                val chassisNumber: String,
                                @Transient var userId: String? = null,
                                @Transient var authToken: String? = null) : ApiRequest {
    /**
     * Includes the transient fields alongside both numbers.
     */
    override fun toString(): String {
        return "MFUSurveyListRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
    }
}
