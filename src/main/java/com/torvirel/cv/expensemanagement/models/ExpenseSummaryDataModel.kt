/*
 * Holds an expense summary: an overall total, per-category totals, a per-vehicle breakdown and
 * salary expense entries.
 */
package com.torvirel.cv.expensemanagement.models

/**
 * Every field is a nullable var defaulting to null, so a missing amount stays null, not zero.
 */
data class ExpenseSummaryDataModel(

    var totalAmount: Double?=null,

    var fuelAmount: Double?=null,
    var tollAmount: Double?=null,
    var serviceAmount: Double?=null,
    var foodAmount: Double?=null,
    var emiAmount: Double?=null,
    var salaryAmount: Double?=null,
    var othersAmount: Double?=null,

    var expenseVehicleResponseList: List<ExpenseVehicleList>?=null,

    var salaryExpense : List<SalaryExpense>?=null

)
