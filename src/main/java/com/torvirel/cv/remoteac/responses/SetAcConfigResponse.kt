/*
 * Wraps a SetAcConfig payload with a body-level status code and message.
 */
package com.torvirel.cv.remoteac.responses

import com.torvirel.cv.common.responses.models.ResponseMessage

data class SetAcConfigResponse(val statusCode:Int?,val responseMessage: ResponseMessage,val dataModel: SetAcConfig?)
