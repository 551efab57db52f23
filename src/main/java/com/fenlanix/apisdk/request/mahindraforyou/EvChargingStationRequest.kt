/*
 * Holds the search text, paging values and coordinates for an EV charging station lookup, with
 * userId and authToken kept in transient, mutable fields that can be filled in after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class EvChargingStationRequest(
    val searchFilter: String,
    val itemIndex: Int,
    val pageSize: Int,
    val latitude: String,
    val longitude: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Replaces the generated toString with an MFUGet label; required text fields are quoted, while
     * a null userId prints unquoted as userId=null.
     */
    override fun toString(): String {
        return buildString {
            append("MFUGetEVChargingStationRequest(")
            append("searchFilter='$searchFilter', ")
            append("itemIndex=$itemIndex, ")
            append("pageSize=$pageSize, ")
            append("latitude='$latitude', ")
            append("longitude='$longitude', ")
            append("userId=$userId, ")
            append("authToken=$authToken")
            append(")")
        }
    }
}
