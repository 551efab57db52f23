/*
 * Holds one MaxxScore summary result: a list of summary items that is never null, plus a response
 * message and status code.
 */
package com.torvirel.cv.leaderboard.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.leaderboard.models.MaxxScoreSummaryItem

data class MaxxScoreSummaryResponse(
    val dataModel: List<MaxxScoreSummaryItem>,
    val responseMessage: ResponseMessage,
    val statusCode: Int,
) {
    /**
     * Output is labelled CVMaxxScoreSummaryResponse, not the class name.
     */
    override fun toString(): String {
        return "CVMaxxScoreSummaryResponse(dataModel=$dataModel, responseMessage=$responseMessage, statusCode=$statusCode)"
    }
}
