/*
 * Holds one trip details result: a list of share data models that is never null, plus a response
 * message and status code.
 */
package com.torvirel.cv.leaderboard.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.leaderboard.models.LeaderboardShareDataModel

data class TripDetailsResponse(
    val dataModel: List<LeaderboardShareDataModel>,
    val responseMessage: ResponseMessage,
    val statusCode: Int,
) {
    /**
     * Output is labelled CVLeaderboardTripDetailsResponse, not the class name.
     */
    override fun toString(): String {
        return "CVLeaderboardTripDetailsResponse(dataModel=$dataModel, responseMessage=$responseMessage, statusCode=$statusCode)"
    }
}
