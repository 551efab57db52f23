/*
 * A singleton that holds three shared LiveData slots for leaderboard results and turns status
 * codes into localized messages. The fetch functions reset these slots to an EmptyRestResult
 * before they send their requests. Messages come from the application context's string resources.
 */
package com.torvirel.cv.leaderboard.rest

import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.bluesensepluscv.R

object ErrorMessageResolver {
    /**
     * Typed as Any so that one slot can hold either the empty marker or any result object.
     */
    val driverRankingResult = MutableLiveData<Any>()
    val tripDetailsResult = MutableLiveData<Any>()
    val maxxScoreResult = MutableLiveData<Any>()


    /**
     * Used for resolving the error messages from the status codes that
     * are received from the network
     */
    fun resolveErrorMessage(statusCode: Int): String {
        // Codes 400, 404, 406 and any unmatched code all give the request-failed text. For
        // example, 503 gives server not reachable.
        return when (statusCode) {
            400,
            404,
            406,
            -> MahindraApplication.appContext.getString(R.string.info_request_failed)

            401,
            403,
            -> MahindraApplication.appContext.getString(R.string.cv_unauthorized_request)

            502,
            503,
            -> MahindraApplication.appContext.getString(R.string.server_not_reachable)

            504 -> MahindraApplication.appContext.getString(R.string.response_timeout)

            500 -> MahindraApplication.appContext.getString(R.string.communication_error)

            else -> MahindraApplication.appContext.getString(R.string.info_request_failed)
        }
    }
}
