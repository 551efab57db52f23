/*
 * Builds an MFUServiceBookingDealerSearchRequest from a search filter, a model description, a
 * mobile number, a chassis number and paging values. The auth token is the only optional setting,
 * because this builder has no user id field.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceBookingDealerSearchRequest

class SearchRequestBuilder(
    private val searchFilter: String,
    private val modelDesc: String,
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val itemIndex: Int,
    private val pageSize: Int
) {
    /**
     * This is null unless setAuthToken is called before build.
     */
    private var authToken: String? = null

    fun build(): MFUServiceBookingDealerSearchRequest {
        // itemIndex and pageSize are forwarded without checks, so zero or negative values pass
        // through unchanged.
        return MFUServiceBookingDealerSearchRequest(
            searchFilter,
            modelDesc,
            mobileNumber,
            chassisNumber,
            itemIndex,
            pageSize,
            authToken
        )
    }

    fun setAuthToken(authToken: String): SearchRequestBuilder {
        this.authToken = authToken
        return this
    }
}
