/*
 * Names a vehicle by mobile and chassis number; its user id and auth token default to null and are
 * marked transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class KmMasterListRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return "MFUKMMasterListRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
    }
}
