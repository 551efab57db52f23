/*
 * Carries booking cancellation fields as an ApiRequest, with authToken marked @Transient so
 * serializers that honor the JVM transient flag leave it out.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BEVCancelBookingRequest(
    val cancelReason:String,
    val parentGroup:String,
    val location:String,
    val sfId:String,
    val orderId:String,
    val cancelRemarks:String,
    @Transient var authToken: String? = null
): ApiRequest {
    /**
     * Lists every property, authToken included, in declaration order.
     */
    override fun toString(): String {
        return "BEVCancelBookingRequest(cancelReason='$cancelReason', parentGroup='$parentGroup', location='$location', sfId='$sfId', orderId='$orderId', cancelRemarks='$cancelRemarks', authToken=$authToken)"
    }
}
