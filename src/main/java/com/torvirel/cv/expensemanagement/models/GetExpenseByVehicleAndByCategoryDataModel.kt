/*
 * Holds one category's expense total, its record count and the matching records.
 */
package com.torvirel.cv.expensemanagement.models

data class GetExpenseByVehicleAndByCategoryDataModel(

	var categoryAmount: Double? = null,

	var noOfRecord: Int? = null,

	var listOfRecord: List<ListOfRecord>? = null
)
