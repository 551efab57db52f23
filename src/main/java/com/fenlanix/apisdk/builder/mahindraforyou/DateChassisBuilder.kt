/*
 * Builds a DealerHolidayRequest from a mobile number, parent and location codes, a date and a
 * chassis, with an auth token as the only optional value.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.DealerHolidayRequest

class DateChassisBuilder(
    private val mobileNumber: String,
    private val parentCode: String,
    private val locationCode: String,
    private val date: String,
    private val chassis: String
) {

    private var authToken: String? = null

    fun setAuthToken(authToken: String): DateChassisBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * No user id is collected here, so the request gets just these six values, with authToken null
     * unless set.
     */
    fun build(): DealerHolidayRequest {
        return DealerHolidayRequest(
            mobileNumber,
            parentCode,
            locationCode,
            date,
            chassis,
            authToken
        )
    }
}
