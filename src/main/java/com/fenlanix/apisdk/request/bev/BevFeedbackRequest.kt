/*
 * Holds a star rating, an otfHdrSkc reference and a free-text comment for one feedback API
 * request.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevFeedbackRequest(
    val stars: Double,
    val otfHdrSkc: String,
    val comment: String,
    @Transient
    var authToken: String? = null
): ApiRequest {
    override fun toString(): String =
        "BEVFeedbackRequest(stars='$stars', otfHdrSkc='$otfHdrSkc', comment='$comment', authToken=$authToken)"
}
