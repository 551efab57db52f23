/*
 * Describes a paged nearest-dealer search by model group, with optional search text, dealer type
 * and coordinates left null until assigned; only authToken is transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class NearestDealerRequest(
    val modelGroupDesc: String,
    val itemIndex: Int,
    val pageSize: Int,
    var searchFilter: String? = null,
    var dealerType: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Optional fields print unquoted, so an unset searchFilter shows as searchFilter=null, while
     * modelGroupDesc is always quoted.
     */
    override fun toString(): String {
        return buildString {
            append("MFUGetNearestDealerBySearchRequest(")
            append("modelGroupDesc='$modelGroupDesc', ")
            append("itemIndex=$itemIndex, ")
            append("pageSize=$pageSize, ")
            append("searchFilter=$searchFilter, ")
            append("dealerType=$dealerType, ")
            append("latitude=$latitude, ")
            append("longitude=$longitude, ")
            append("authToken=$authToken")
            append(")")
        }
    }
}
