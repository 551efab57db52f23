/*
 * Marks one notification, given by a string id, as read for a mobile number; userId and authToken
 * are transient vars filled in after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class UpdateNotificationAsReadRequest(
    val mobileNumber: String,
    val notificationId: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Overrides the data-class toString with an MFU-prefixed name.
     */
    override fun toString(): String =
        "MFUUpdateNotificationAsReadRequest(mobileNumber='$mobileNumber', notificationId='$notificationId', userId=$userId, authToken=$authToken)"
}
