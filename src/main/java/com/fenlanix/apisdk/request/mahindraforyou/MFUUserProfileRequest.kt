/*
 * Holds mobileNumber, chassisNumber and selectedVehicleId as non-transient fields; isOwnedVehicle,
 * userId and authToken are transient, so serializers that skip transient fields leave them out.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUUserProfileRequest(

    val mobileNumber: String,
    val chassisNumber: String,
    val selectedVehicleId: String,
    @Transient
    val isOwnedVehicle: Boolean,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Lists all six properties, so the string also shows values that such serialized output omits.
     */
    override fun toString(): String {
        return "MFUUserProfileRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', " +
            "selectedVehicleId='$selectedVehicleId', isOwnedVehicle=$isOwnedVehicle, userId=$userId, " +
            "authToken=$authToken)"
    }
}
