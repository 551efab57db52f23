/*
 * Carries the id, mobile number and chassis number for deleting a service note; authToken is a
 * mutable, transient field that can be set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUDeleteServiceNoteRequest(
    val id: Int,
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUDeleteServiceNoteRequest(id=$id, mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', authToken=$authToken)"
}
