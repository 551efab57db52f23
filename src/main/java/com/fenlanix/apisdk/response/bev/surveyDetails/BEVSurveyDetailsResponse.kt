/*
 * Immutable survey-details value whose dates stay Strings and whose questionAnswers list is
 * untyped, so callers parse and cast.
 */
package com.fenlanix.apisdk.response.bev.surveyDetails

data class BEVSurveyDetailsResponse(
    val description: String,
    val expireDate: String,
    val name: String,
    val notificationDescription: String,
    val questionAnswers: List<Any>,
    val startDate: String
)
