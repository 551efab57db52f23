/*
 * Carries an SOS alert as an ApiRequest, including the sender, source, chassis, coordinates as
 * strings, a name and an optional message. The userId and authToken fields are @Transient, so they
 * stay out of any serializer that honors JVM transient fields.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFURaiseSOSRequest(
  val mobileNumber: String,
  val sosSource: String,
  val chassisNumber: String,
  val latitude: String,
  val longitude: String,
  val name: String,
  var message: String? = null,
  @Transient
  var userId: String? = null,
  @Transient
  var authToken: String? = null
): ApiRequest {
  /**
   * An unset message prints as message=null without quotes.
   */
  override fun toString(): String {
    return "MFURaiseSOSRequest(mobileNumber='$mobileNumber', sosSource='$sosSource', chassisNumber='$chassisNumber', latitude='$latitude', longitude='$longitude', name='$name', message=$message, userId=$userId, authToken=$authToken)"
  }
}
