package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Parameters for searching nearest dealers by text or location.
 *
 * @property modelGroupDesc Model group description
 * @property itemIndex      Starting index for pagination
 * @property pageSize       Number of items per page
 * @property searchFilter   Text to filter dealers
 * @property dealerType     Dealer type filter
 * @property latitude       Latitude coordinate
 * @property longitude      Longitude coordinate
 */
data class BEVGetNearestDealerBySearchRequest(
    val modelGroupDesc: String,
    val itemIndex: Int,
    val pageSize: Int,
    var searchFilter: String? = null,
    var dealerType: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Unlike the generated version, this string does not pick up new properties, so they must be
     * listed here by hand. Nullable fields print unquoted, so an unset value reads null, not
     * 'null'.
     */
    override fun toString(): String =
        "BEVGetNearestDealerBySearchRequest(modelGroupDesc='$modelGroupDesc', itemIndex=$itemIndex, pageSize=$pageSize, searchFilter=$searchFilter, dealerType=$dealerType, latitude=$latitude, longitude=$longitude, authToken=$authToken)"
}
