/*
 * Pairs a status code and ResponseMessage with a GetExpenseByVehicleAndByCategoryDataModel
 * payload; every property defaults to null, so it can be built without arguments.
 */
package com.torvirel.cv.expensemanagement.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.expensemanagement.models.GetExpenseByVehicleAndByCategoryDataModel

data class GetExpenseByVehicleAndByCategoryResponse(
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: GetExpenseByVehicleAndByCategoryDataModel? = null) {
}
