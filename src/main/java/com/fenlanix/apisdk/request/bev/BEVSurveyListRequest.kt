/*
 * Requests the survey list for a mobile and chassis number, with a settable auth token marked
 * transient on the JVM.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import kotlin.jvm.Transient

/**
 * Request class for the BEV Survey List API
 */
data class BEVSurveyListRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Includes the token in the output, unquoted.
     */
    override fun toString(): String =
        "BEVSurveyListRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', authToken=$authToken)"
}
