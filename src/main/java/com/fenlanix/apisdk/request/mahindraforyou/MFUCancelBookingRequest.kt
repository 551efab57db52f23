/*
 * Holds the reason, remarks and order identifiers for cancelling a booking, with userId and
 * authToken kept in transient fields.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * userId and authToken are vars defaulting to null, so they can be assigned after the request is
 * built.
 */
data class MFUCancelBookingRequest(val cancelReason: String,
                                   val parentGroup: String,
                                   val location: String,
                                   val sfId: String,
                                   val orderId: String,
                                   val cancelRemarks: String,
                                   @Transient var userId: String? = null,
                                   @Transient var authToken: String? = null) : ApiRequest {

    /**
     * Lists all eight constructor properties, including the two transient ones.
     */
    override fun toString(): String {
        return "MFUCancelBookingRequest(cancelReason='$cancelReason', parentGroup='$parentGroup', location='$location', sfId='$sfId', orderId='$orderId', cancelRemarks='$cancelRemarks', userId=$userId, authToken=$authToken)"
    }

}
