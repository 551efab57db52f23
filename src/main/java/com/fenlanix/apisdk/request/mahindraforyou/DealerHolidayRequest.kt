/*
 * Carries dealer codes, a date and a chassis for a request; authToken alone is transient and
 * mutable, so it can be attached after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class DealerHolidayRequest(
    val mobileNumber: String,
    val parentCode: String,
    val locationCode: String,
    val date: String,
    val chassis: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Data-class equals and hashCode still compare authToken, because it is a primary-constructor
     * property even though it is transient.
     */
    override fun toString(): String =
        "MFUDealerHolidayRequest(mobileNumber='$mobileNumber', parentCode='$parentCode', locationCode='$locationCode', date='$date', chassis='$chassis', authToken=$authToken)"
}
