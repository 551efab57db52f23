/*
 * Describes a sign-up ApiRequest built from signUpType, mobileNumber and two boolean flags, with
 * fcmToken, chassisNumber and regNo defaulting to empty strings and kept mutable.
 * oneTimeAccessToken and authToken are transient, so serializers that skip transient fields omit
 * them.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.SignUpType

data class MFUUserSignUpRequest(
    val signUpType: SignUpType,
    val mobileNumber: String,
    val whatsappSubscription: Boolean,
    val ownedVehicle: Boolean,

    var fcmToken: String = "",
    var chassisNumber: String = "",
    var regNo: String = "",
    @Transient
    val oneTimeAccessToken: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Quotes the String properties but not signUpType, the booleans or nullable authToken.
     */
    override fun toString(): String {
        return "MFUUserSignUpRequest(signUpType=$signUpType, mobileNumber='$mobileNumber', " +
            "whatsappSubscription=$whatsappSubscription, ownedVehicle=$ownedVehicle, fcmToken='$fcmToken', " +
            "chassisNumber='$chassisNumber', regNo='$regNo', oneTimeAccessToken='$oneTimeAccessToken', " +
            "authToken=$authToken)"
    }
}
