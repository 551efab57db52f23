/*
 * Holds a survey submission made of an isCompleted string, vehicle identifiers and an untyped
 * answer list, plus a settable auth token marked transient on the JVM.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import kotlin.jvm.Transient

/**
 * Request class for the BEV Submit Survey API
 */
data class BEVSubmitSurveyRequest(
    val isCompleted: String,
    val mobileNumber: String,
    val chassisNumber: String,
    val answerList: List<Any>,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * answerList renders through the list's own toString, so two answers print as [a, b].
     */
    override fun toString(): String =
        "BEVSubmitSurveyRequest(isCompleted='$isCompleted', mobileNumber='$mobileNumber', " +
            "chassisNumber='$chassisNumber', answerList=$answerList, authToken=$authToken)"
}
