/*
 * Holds a schemes lookup as an ApiRequest, with userId and authToken kept as transient extras
 * beside its three required fields.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFURSASchemesRequest(
  val mobileNumber: String,
  val modelGroupDesc: String,
  val chassisNumber: String,
  @Transient
  var userId: String? = null,
  @Transient
  var authToken:String? = null
): ApiRequest {
  /**
   * Non-null fields print in quotes, while nullable ones print bare, so an unset value shows as
   * null.
   */
  override fun toString(): String {
    return "MFURSASchemesRequest(mobileNumber='$mobileNumber', modelGroupDesc='$modelGroupDesc', chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
  }
}
