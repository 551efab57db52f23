/*
 * Builds a sign-in ApiRequest whose non-transient fields are mobileNumber and fcmToken;
 * oneTimeAccessToken must be given at construction, while authToken may be set later.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUUserSignInRequest(

    val mobileNumber: String,
    var fcmToken: String = "",
    @Transient
    val oneTimeAccessToken: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Quotes the String properties but leaves nullable authToken unquoted, so an unset value
     * prints as null.
     */
    override fun toString(): String {
        return "MFUUserSignInRequest(mobileNumber='$mobileNumber', fcmToken='$fcmToken', " +
            "oneTimeAccessToken='$oneTimeAccessToken', authToken=$authToken)"
    }
}
