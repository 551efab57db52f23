/*
 * Holds an ownership flag, a vehicle id or chassis number, and a mobile number for a
 * primary-vehicle update. authToken defaults to null and, being a var, can be set after
 * construction.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevUpdatePrimaryVehicleRequest(
    val isOwned: Boolean,
    val primaryVehicleIdOrChassisNum: String,
    val mobileNumber: String,
    @Transient var authToken: String?=null
) : ApiRequest {
    override fun toString(): String {
        return "BEVUpdatePrimaryVehicleRequest(isOwned=$isOwned, primaryVehicleIdOrChassisNum='$primaryVehicleIdOrChassisNum', mobileNumber='$mobileNumber', authToken=$authToken)"
    }
}
