/*
 * Gathers dealer holiday request parameters as an ApiRequest; date is a plain String, so its
 * format is left to the caller.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BEVDealerHolidayRequest(
    val mobileNumber:String,
    val parentCode:String,
    val locationCode:String,
    val date: String,
    val chassis:String,
    @Transient var authToken: String? = null
): ApiRequest {
    /**
     * Includes authToken, which stays null until set.
     */
    override fun toString(): String {
        return "BEVDealerHolidayRequest(mobileNumber='$mobileNumber', parentCode='$parentCode', locationCode='$locationCode', date='$date', chassis='$chassis', authToken=$authToken)"
    }
}
