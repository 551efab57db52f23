/*
 * Holds the email, chassis number and mobile number for a profile update; updateContact, userId
 * and authToken are transient vals, so callers must give them at construction, though authToken
 * defaults to null.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.UpdateContactType

data class MFUUpdateUserProfileDetailsRequest(
    val email: String,
    val chassisNumber: String,
    val mobileNumber: String,
    @Transient
    val updateContact: UpdateContactType,
    @Transient
    val userId: String,
    @Transient
    val authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUUpdateUserProfileDetailsRequest(email='$email', chassisNumber='$chassisNumber', mobileNumber='$mobileNumber', updateContact=$updateContact, userId='$userId', authToken=$authToken)"
}
