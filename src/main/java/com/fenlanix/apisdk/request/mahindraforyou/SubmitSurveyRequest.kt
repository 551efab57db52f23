/*
 * Carries a survey's completion flag and answer list as an ApiRequest; userId and authToken are
 * @Transient vars that stay null until set.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class SubmitSurveyRequest(
    val isCompleted: String,
    val mobileNumber: String,
    val chassisNumber: String,
    val answerList: List<Any>,
    @Transient var userId: String?=null,
    @Transient var authToken: String?=null
) : ApiRequest {
    /**
     * The text uses the MFU prefix and also lists the transient fields.
     */
    override fun toString(): String =
        "MFUSubmitSurveyRequest(isCompleted='$isCompleted', mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', answerList=$answerList, userId=$userId, authToken=$authToken)"
}
