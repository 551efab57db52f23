/*
 * Holds the sign-up result with the same six fields and types as the sign-in response, kept as a
 * distinct type.
 */
package com.fenlanix.apisdk.response.mahindraforyou.userSignUp

data class UserSignUpResponse(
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
        return "MFUUserSignUpResponse(authToken=$authToken, expiryTime=$expiryTime, mobileNo=$mobileNo, name=$name, userRegId=$userRegId, whatsappSubscription=$whatsappSubscription)"
    }
}
