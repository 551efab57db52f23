/*
 * Holds the input for updating an expense: expenseId and categoryId are required non-null values,
 * and every other constructor argument defaults to null before being copied into a same-named
 * mutable property.
 */
package com.torvirel.cv.expensemanagement.requests

class UpdateExpenseRequest(
    expenseId: Int,
    categoryId: Int,
    vehicleId: Int? = null,
    submittedTime: String? = null,
    expenseAmount: Double? = null,
    address: String? = null,
    latLong: String? = null,
    loanId: String? = null,
    bankName: String? = null,
    driverId: String? = null,
    updateReceipt1: Int? = null,
    updateReceipt2: Int? = null,
    updateReceipt3: Int? = null
) {
    var expenseId: Int = expenseId

    var categoryId: Int = categoryId

    var vehicleId: Int? = vehicleId

    var submittedTime: String? = submittedTime

    var expenseAmount: Double? = expenseAmount

    var address: String? = address

    var latLong: String? = latLong

    var loanId: String? = loanId

    var bankName: String? = bankName

    var driverId: String? = driverId

    /**
     * The three updateReceipt values are separate nullable Int properties, and this class neither
     * checks them nor relates one to another.
     */
    var updateReceipt1: Int? = updateReceipt1

    var updateReceipt2: Int? = updateReceipt2

    var updateReceipt3: Int? = updateReceipt3
}
