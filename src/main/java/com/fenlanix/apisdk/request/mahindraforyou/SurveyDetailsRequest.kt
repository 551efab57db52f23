/*
 * Asks for one survey's details by surveyId, mobileNumber and chassisNumber; userId and authToken
 * are @Transient vars that stay null until set.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class SurveyDetailsRequest(
    val surveyId: String,
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient var userId: String?=null,
    @Transient var authToken: String?=null
) : ApiRequest {
    /**
     * Uses an MFU-prefixed name and also lists the transient fields.
     */
    override fun toString(): String =
        "MFUSurveyDetailsRequest(surveyId='$surveyId', mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
}
