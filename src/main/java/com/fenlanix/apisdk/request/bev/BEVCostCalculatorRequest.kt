/*
 * Bundles cost calculator inputs as an ApiRequest; selectedKM is kept as a String rather than a
 * number.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BEVCostCalculatorRequest(
    val mobileNumber:String,
    val chassisNumber:String,
    val selectedKM:String,
    @Transient var authToken: String? = null
): ApiRequest {
    /**
     * Prints authToken unquoted.
     */
    override fun toString(): String {
        return "BEVCostCalculatorRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', selectedKM='$selectedKM', authToken=$authToken)"
    }
}
