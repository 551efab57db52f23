/*
 * Response carrying a status code, a message and an optional repayment schedule model that
 * defaults to null.
 */
package com.torvirel.cv.mahindrafinance.responses

import com.torvirel.cv.common.responses.models.ResponseMessage

data class RepaymentScheduleResponse(
        val statusCode: Int,
        val responseMessage: ResponseMessage,
        val dataModel: RepaymentScheduleDataModel?= null
){
    /**
     * The string nests the output of the message's and the data model's own toString.
     */
    override fun toString(): String {
        return "GetRepaymentScheduleResponse(statusCode=$statusCode, responseMessage=$responseMessage, dataModel=$dataModel)"
    }
}
