/*
 * Describes a vehicle-list query by mobile number, ownership flag and chassis number, with an auth
 * token held in a transient field.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevVehicleListRequest(
    val mobileNumber: String,
    val isOwnedVehicle: Boolean,
    val chassisNumber: String,
    @Transient var authToken: String?=null
) : ApiRequest {
    /**
     * This toString is written by hand, so any property added to the constructor must also be
     * added here.
     */
    override fun toString(): String {
        return "BEVVehicleListRequest(mobileNumber='$mobileNumber', isOwnedVehicle=$isOwnedVehicle, chassisNumber='$chassisNumber', authToken=$authToken)"
    }
}
