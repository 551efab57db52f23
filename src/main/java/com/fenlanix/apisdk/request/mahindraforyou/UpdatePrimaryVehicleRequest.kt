/*
 * Sets a primary vehicle for a mobile number; primaryVehicleIdOrChassisNum is a single string with
 * the isOwned flag beside it, while userId and authToken stay transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class UpdatePrimaryVehicleRequest(
    val isOwned: Boolean,
    val primaryVehicleIdOrChassisNum: String,
    val mobileNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * isOwned prints unquoted as a Boolean.
     */
    override fun toString(): String =
        "MFUUpdatePrimaryVehicleRequest(isOwned=$isOwned, primaryVehicleIdOrChassisNum='$primaryVehicleIdOrChassisNum', mobileNumber='$mobileNumber', userId=$userId, authToken=$authToken)"
}
