/*
 * Turns a mobile number, chassis number and selected km value into an MFUCostCalculatorRequest,
 * with user id and auth token added through chainable setters.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUCostCalculatorRequest

class KmSelectionBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val selectedKM: String
) {

    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): KmSelectionBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): KmSelectionBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * selectedKM stays a String and is passed without parsing; userId and authToken go last and
     * are null if their setters were not called.
     */
    fun build(): MFUCostCalculatorRequest {
        return MFUCostCalculatorRequest(
            mobileNumber,
            chassisNumber,
            selectedKM,

            userId,
            authToken
        )
    }
}
