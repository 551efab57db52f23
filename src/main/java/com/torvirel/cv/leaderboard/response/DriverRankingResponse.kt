/*
 * Holds one driver ranking result: a ranking model that may be null, plus a response message and
 * status code.
 */
package com.torvirel.cv.leaderboard.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.leaderboard.models.RankingDataModel

data class DriverRankingResponse(
    val dataModel: RankingDataModel? = null,
    val responseMessage: ResponseMessage,
    val statusCode: Int,
) {
    /**
     * Output is labelled CVDriverRankingResponse, not the class name.
     */
    override fun toString(): String {
        return "CVDriverRankingResponse(dataModel=$dataModel, responseMessage=$responseMessage, statusCode=$statusCode)"
    }
}
