/*
 * Describes one page of a dealer search. itemIndex and pageSize are plain Ints passed through as
 * given, with no range check here, and authToken is a mutable JVM-transient field.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevServiceBookingDealerSearchRequest(
    val searchFilter: String,
    val modelDesc: String,
    val mobileNumber: String,
    val chassisNumber: String,
    val itemIndex: Int,
    val pageSize: Int,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Int fields print unquoted, and a null token prints as null.
     */
    override fun toString(): String {
        return "BEVServiceBookingDealerSearchRequest(searchFilter='$searchFilter', modelDesc='$modelDesc', mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', itemIndex=$itemIndex, pageSize=$pageSize, authToken=$authToken)"
    }
}
