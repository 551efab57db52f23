/*
 * Wraps a comment list with a status code and response message.
 */
package com.torvirel.cv.fleetannouncement.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.fleetannouncement.models.ReactionCommentDetailsModel

/**
 * The dataModel field is nullable and defaults to null.
 */
data class CommentsByIdResponse (
    val dataModel: List<ReactionCommentDetailsModel>? = null,
    val responseMessage: ResponseMessage,
    val statusCode: Int
)
