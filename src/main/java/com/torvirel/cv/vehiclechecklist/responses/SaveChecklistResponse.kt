/*
 * Bundles a saved checklist's returned data, response message and numeric status code.
 */
package com.torvirel.cv.vehiclechecklist.responses

import com.torvirel.cv.common.responses.models.ResponseMessage

data class SaveChecklistResponse(val dataModel : ChecklistResponse,val responseMessage : ResponseMessage
                                ,val statusCode : Int)
