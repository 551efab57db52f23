/*
 * Packs mobile, chassis, entered-km, model-group and email strings into an ApiRequest; enteredKm
 * is kept as a String, and userId and authToken start null.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MfuShieldSchemesRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val enteredKm: String,
    val modelGroupDesc: String,
    val emailId: String,
    @Transient var userId : String?=null,
    @Transient var authToken : String?=null) : ApiRequest {
    override fun toString(): String {
        return "MFUShieldSchemesRequest(mobileNumber='$mobileNumber', " +
                "chassisNumber='$chassisNumber', enteredKm='$enteredKm', " +
                "modelGroupDesc='$modelGroupDesc', emailId='$emailId', " +
                "userId=$userId, authToken=$authToken)"
    }

}
