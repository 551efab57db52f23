/*
 * Names a service note by its Int id together with mobile and chassis numbers, as an ApiRequest.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BEVDeleteServiceNoteRequest(
    val id:Int,
    val mobileNumber:String,
    val chassisNumber:String,
    @Transient var authToken: String? = null
): ApiRequest {
    /**
     * The id prints unquoted because it is an Int.
     */
    override fun toString(): String {
        return "BEVDeleteServiceNoteRequest(id=$id, mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', authToken=$authToken)"
    }
}
