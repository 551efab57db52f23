/*
 * Pairs a status code and ResponseMessage with a GetLoanDataModel payload; all three properties
 * are nullable, mutable and default to null.
 */
package com.torvirel.cv.expensemanagement.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.expensemanagement.models.GetLoanDataModel

data class GetLoanInfoResponse(
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: GetLoanDataModel? = null
) {

}
