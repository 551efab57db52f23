/*
 * Holds survey details; both dates are kept as plain strings, and question answers are an untyped
 * List<Any>.
 */
package com.fenlanix.apisdk.response.mahindraforyou.surveyDetails

data class MFUSurveyDetailsResponse(
    val description: String,
    val expireDate: String,
    val name: String,
    val notificationDescription: String,
    val questionAnswers: List<Any>,
    val startDate: String
)
