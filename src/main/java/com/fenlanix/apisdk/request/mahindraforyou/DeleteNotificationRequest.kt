/*
 * Identifies a notification by an integer id plus chassis and mobile numbers, with deleteType as a
 * free string; userId and authToken are transient fields set later.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class DeleteNotificationRequest(
    val chassisNumber: String,
    val mobileNumber: String,
    val id : Int,
    val deleteType: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * id prints unquoted because it is an Int, while the string fields are quoted.
     */
    override fun toString(): String =
        "MFUDeleteNotificationRequest(chassisNumber='$chassisNumber', mobileNumber='$mobileNumber', id=$id, deleteType='$deleteType', userId=$userId, authToken=$authToken)"
}
