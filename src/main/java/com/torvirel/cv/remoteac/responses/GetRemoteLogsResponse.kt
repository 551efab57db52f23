/*
 * Pairs a numeric status code and a ResponseMessage with a replaceable GetRemoteLogsList payload.
 */
package com.torvirel.cv.remoteac.responses

import com.torvirel.cv.common.responses.models.ResponseMessage

data class GetRemoteLogsResponse(
    val statusCode: Int,
    val message: ResponseMessage,
    var dataModel: GetRemoteLogsList
)
