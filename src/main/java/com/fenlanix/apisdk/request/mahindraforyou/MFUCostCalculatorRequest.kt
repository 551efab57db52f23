/*
 * Request data for a cost calculation on one chassis at a chosen kilometre value.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * selectedKM is a String, so no numeric parsing or range check happens here.
 */
data class MFUCostCalculatorRequest(val mobileNumber: String,
                                    val chassisNumber: String,
                                    val selectedKM: String,
                                    @Transient var userId: String? = null,
                                    @Transient var authToken: String? = null) : ApiRequest {

    /**
     * userId and authToken print unquoted, so null shows as null.
     */
    override fun toString(): String {
        return "MFUCostCalculatorRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', selectedKM='$selectedKM', userId=$userId, authToken=$authToken)"
    }

}
