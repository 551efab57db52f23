/*
 * Wraps an authentication reply: a status code, a message and an optional AuthToken.
 */
package com.torvirel.cv.common.responses

import com.torvirel.cv.common.responses.models.ResponseMessage

data class AuthTokenResponse(val statusCode: Int,val responseMessage: ResponseMessage, val dataModel: AuthToken? = null) {
    override fun toString() : String {
        // The output includes the token through AuthToken's toString, so it appears wherever this
        // object is logged.
        return "M4uAuthTokenResponse(statusCode=${statusCode}, responseMessage=${responseMessage}, dataModel=${dataModel})"
    }
}
