/*
 * Carries the id, mobile number, chassis number and new note text for updating a service note;
 * only authToken is transient and mutable, and it defaults to null.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUUpdateServiceNoteRequest (
    val id: Int,
    val mobileNumber: String,
    val chassisNumber: String,
    val serviceNote: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUUpdateServiceNoteRequest(id=$id, mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', serviceNote='$serviceNote', authToken=$authToken)"
}
