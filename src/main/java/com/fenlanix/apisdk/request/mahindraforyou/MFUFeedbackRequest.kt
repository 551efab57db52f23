package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * userId and authToken can be set after construction and still count in equals and copy.
 */
data class MFUFeedbackRequest(
    val stars: Double,
    val otfHdrSkc: String,
    val comment: String,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
):ApiRequest {

    // Quotes the non-null string fields, unlike the generated data class form
    override fun toString(): String {
        return "MFUFeedbackRequest(stars=$stars, otfHdrSkc='$otfHdrSkc', comment='$comment', userId=$userId, authToken=$authToken)"
    }
}
