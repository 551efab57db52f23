/*
 * Bundles a feedback submission as an ApiRequest: contact details, vehicle identity, a smiley
 * rating, the feedback type, the date and the comments. All of these are required strings, and
 * userId and authToken are transient, settable extras.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUSendFeedbackMailRequest(
  val userName: String,
  val mobileNumber: String,
  val emailId: String,
  val modelGroupDescription: String,
  val variant: String,
  val chassisNumber: String,
  val registrationNumber: String,
  val smileyStatus: String,
  val typeOfFeedback: String,
  val feedbackDate: String,
  val feedbackComments: String,
  @Transient
  var userId: String? = null,
  @Transient
  var authToken: String? = null
): ApiRequest {
  /**
   * The eleven required fields print in quotes, while userId and authToken print bare, so a null
   * value reads as null.
   */
  override fun toString(): String {
    return "MFUSendFeedbackMailRequest(userName='$userName', mobileNumber='$mobileNumber', emailId='$emailId', modelGroupDescription='$modelGroupDescription', variant='$variant', chassisNumber='$chassisNumber', registrationNumber='$registrationNumber', smileyStatus='$smileyStatus', typeOfFeedback='$typeOfFeedback', feedbackDate='$feedbackDate', feedbackComments='$feedbackComments', userId=$userId, authToken=$authToken)"
  }
}
