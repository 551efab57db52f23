/*
 * Carries the keys used to look up and view a repair order as an ApiRequest. userId and authToken
 * are nullable transient vars that can be set after the object is built.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MfuViewRoRequest(

    val mobileNumber: String,
    val chassisNumber: String,
    val parentGroup: String,
    val registrationNumber: String,
    val roNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
): ApiRequest {

    /**
     * Lists every field, the transient pair included.
     */
    override fun toString(): String {
        return "MFUViewRoRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', " +
            "parentGroup='$parentGroup', registrationNumber='$registrationNumber', " +
            "roNumber='$roNumber', userId=$userId, authToken=$authToken)"
    }
}
