/*
 * Wraps the customer live status string from a live stream details response.
 */
package com.fenlanix.apisdk.response.mahindraforyou.customerLiveStreamDetails

data class CustomerLiveStreamDetailsResponse(
    val customerLiveStatus: String
) {
    override fun toString(): String =
        "MFUCustomerLiveStreamDetailsResponse(customerLiveStatus=$customerLiveStatus)"
}
