package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Request to insert a new service note.
 *
 * @property mobileNumber  Mobile number
 * @property chassisNumber Vehicle chassis number
 * @property regNumber     Registration number
 * @property serviceNote   Note text content
 */
data class BEVInsertServiceNoteRequest(
    var mobileNumber: String,
    var chassisNumber: String,
    var regNumber: String,
    var serviceNote: String,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Non-null fields are single-quoted, so an empty serviceNote shows as serviceNote=''. New
     * properties must be added to this string by hand.
     */
    override fun toString(): String =
        "BEVInsertServiceNoteRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', regNumber='$regNumber', serviceNote='$serviceNote', authToken=$authToken)"
}
