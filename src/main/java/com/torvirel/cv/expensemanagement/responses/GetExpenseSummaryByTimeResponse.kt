/*
 * Pairs a status code and ResponseMessage with an ExpenseSummaryDataModel payload; all three
 * properties are nullable and default to null.
 */
package com.torvirel.cv.expensemanagement.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.expensemanagement.models.ExpenseSummaryDataModel

data class GetExpenseSummaryByTimeResponse(
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: ExpenseSummaryDataModel? = null
) {

}
