/*
 * Describes a vehicle list query by mobile number, ownership flag and chassis number, with userId
 * and authToken as mutable @Transient fields set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUVehicleListRequest(
    val mobileNumber: String,
    val isOwnedVehicle: Boolean,
    val chassisNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    override fun toString(): String =
        "MFUVehicleListRequest(mobileNumber='$mobileNumber', isOwnedVehicle=$isOwnedVehicle, chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
}
