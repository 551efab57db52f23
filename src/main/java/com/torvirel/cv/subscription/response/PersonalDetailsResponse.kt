/*
 * Holds a status code, response messages and optional personal details; dataModel defaults to null
 * and toString prints it that way when absent.
 */
package com.torvirel.cv.subscription.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.subscription.models.PersonalDetailsModel

data class PersonalDetailsResponse(var statusCode : Int, var responseMessage : List<ResponseMessage>, var dataModel : PersonalDetailsModel?= null) {
    override fun toString(): String {
        return "GetPersonalDetailsResponse(statusCode=" + statusCode + ", responseMessage=" + responseMessage + ", dataModel=" + dataModel + ")"
    }
}
