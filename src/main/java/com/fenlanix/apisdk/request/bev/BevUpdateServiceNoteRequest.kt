/*
 * Carries a numeric id, mobile and chassis numbers, and note text for a service-note update, along
 * with a nullable auth token whose field is transient.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevUpdateServiceNoteRequest(
    val id: Int,
    val mobileNumber: String,
    val chassisNumber: String,
    val serviceNote: String,
    @Transient var authToken: String?=null
) : ApiRequest {
    override fun toString(): String {
        return "BEVUpdateServiceNoteRequest(id=$id, mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', serviceNote='$serviceNote', authToken=$authToken)"
    }
}
