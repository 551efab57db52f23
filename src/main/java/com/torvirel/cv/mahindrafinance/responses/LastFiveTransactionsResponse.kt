/*
 * Response pairing a status code and message with an optional transactions data model that
 * defaults to null.
 */
package com.torvirel.cv.mahindrafinance.responses

import com.torvirel.cv.common.responses.models.ResponseMessage

/**
 * Not a data class, so it has no generated equals, hashCode or toString.
 */
class LastFiveTransactionsResponse(
    val statusCode: Int,
    val responseMessage: ResponseMessage,
    val dataModel: LastFiveTransactionsDataModel?= null
)
