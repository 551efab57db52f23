/*
 * Identifies one survey by surveyId together with mobile and chassis numbers, with a settable auth
 * token marked transient on the JVM.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import kotlin.jvm.Transient

/**
 * Request class for the BEV Survey Details API
 */
data class BEVSurveyDetailsRequest(
    val surveyId: String,
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * The nullable token is printed unquoted.
     */
    override fun toString(): String =
        "BEVSurveyDetailsRequest(surveyId='$surveyId', mobileNumber='$mobileNumber', " +
            "chassisNumber='$chassisNumber', authToken=$authToken)"
}
