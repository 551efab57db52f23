/*
 * Carries a status code, a message and a download data model.
 */
package com.torvirel.cv.vehiclechecklist.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.vehiclechecklist.models.DownloadChecklistDataModel

/**
 * Every property is a nullable var defaulting to null, so callers must null-check before use.
 */
data class DownloadChecklistResponse (
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: DownloadChecklistDataModel? = null
)
