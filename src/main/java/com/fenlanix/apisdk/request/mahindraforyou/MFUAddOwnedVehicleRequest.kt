/*
 * Carries chassis, registration and mobile numbers for adding an owned vehicle, plus user and
 * token fields that start null and can be set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUAddOwnedVehicleRequest(
    val chassisNumber: String,
    val regNo: String,
    val mobileNumber: String,
    @Transient var userId: String? = null,
    @Transient var verifyAuthToken: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {

    override fun toString(): String {
        return "MFUAddOwnedVehicleRequest(chassisNumber='$chassisNumber', regNo='$regNo', mobileNumber='$mobileNumber', userId=$userId, verifyAuthToken=$verifyAuthToken, authToken=$authToken)"
    }

}
