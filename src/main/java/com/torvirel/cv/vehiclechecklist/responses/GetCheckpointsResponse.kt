/*
 * Wrapper holding a status code, a response message and one checkpoints data model.
 */
package com.torvirel.cv.vehiclechecklist.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.vehiclechecklist.models.CheckpointsDataModel

/**
 * All three properties start null and are reassignable after construction.
 */
data class GetCheckpointsResponse (
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: CheckpointsDataModel? = null
)
