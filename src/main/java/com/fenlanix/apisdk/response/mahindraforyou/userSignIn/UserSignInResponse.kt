/*
 * Holds the sign-in result as an immutable data class: token, expiry, mobile number, name,
 * registration id and WhatsApp subscription flag.
 */
package com.fenlanix.apisdk.response.mahindraforyou.userSignIn

data class UserSignInResponse(
    val authToken: String,
    val expiryTime: Long,
    val mobileNo: String,
    val name: String,
    val userRegId: Int,
    val whatsappSubscription: Boolean
) {
    /**
     * Lists all six fields under an MFU-prefixed label instead of the class name.
     */
    override fun toString(): String {
        return "MFUUserSignInResponse(authToken=$authToken, expiryTime=$expiryTime, mobileNo=$mobileNo, name=$name, userRegId=$userRegId, whatsappSubscription=$whatsappSubscription)"
    }
}
