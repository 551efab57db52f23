/*
 * Holds a dealer search narrowed by filter text, model, mobile and chassis, and paged by itemIndex
 * and pageSize; only authToken is transient, so only it is kept out of field-based serialization.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUServiceBookingDealerSearchRequest(
    val searchFilter: String,
    val modelDesc: String,
    val mobileNumber: String,
    val chassisNumber: String,
    val itemIndex: Int,
    val pageSize: Int,
    @Transient var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUServiceBookingDealerSearchRequest(searchFilter='$searchFilter', modelDesc='$modelDesc', mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', itemIndex=$itemIndex, pageSize=$pageSize, authToken=$authToken)"
}
