/*
 * Holds a vehicle's total expense, its per-category amounts and a comparison with last month; only
 * isIncreased has no default and must be supplied.
 */
package com.torvirel.cv.expensemanagement.models

data class GetExpenseByVehicleDataModel(

    var totalAmount: Double? = null,

    var fuelAmount: Double? = null,

    var tollAmount: Double? = null,


    var serviceAmount: Double? = null,

    var foodAmount: Double? = null,

    var emiAmount: Double? = null,

    var salaryAmount: Double? = null,

    var othersAmount: Double? = null,

    var compareLastMonth: String? = null,

    var isIncreased: Boolean,


)
