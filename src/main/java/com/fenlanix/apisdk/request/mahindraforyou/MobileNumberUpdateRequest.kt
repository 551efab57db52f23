/*
 * Carries the fields for a mobile number update call, including two File attachments, as an
 * ApiRequest; authToken is marked transient, so JVM serialization leaves it out, yet toString
 * still prints it.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import java.io.File

/**
 * Request parameter for the api MobileNumberUpdate
 *
 *
 * @property authToken(**Optional:** Pass the custom auth token)
 *
 */
data class MobileNumberUpdateRequest(
    val mobileNumber: String,
    val name: String,
    val registartionNumber: String,
    val aadhaarCard: File,
    val registrationCertificate: File,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        // The two File values print as their path strings, not their contents.
        return "MFUMobileNumberUpdateRequest(mobileNumber='$mobileNumber', " +
                "name='$name', " +
                "registartionNumber='$registartionNumber', " +
                "aadhaarCard=$aadhaarCard, " +
                "registrationCertificate=$registrationCertificate, " +
                "authToken=$authToken)"
    }
}
