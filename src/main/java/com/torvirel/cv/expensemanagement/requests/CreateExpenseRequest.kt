/*
 * Holds the input for creating an expense: each constructor argument is copied into a same-named
 * mutable property, and only categoryId is required, with every other value defaulting to null.
 */
package com.torvirel.cv.expensemanagement.requests

class CreateExpenseRequest(
    categoryId: Int,
    vehicleIdEncrypt: String? = null,
    vehicleId: Int? = null,
    submittedTime: String? = null,
    expenseAmount: Double? = null,
    address: String? = null,
    latLong: String? = null,
    bankName: String? = null,
    driverId: String? = null
) {
    /**
     * Non-null, so a category must always be given when an instance is created.
     */
    var categoryId: Int = categoryId

    var vehicleIdEncrypt: String? = vehicleIdEncrypt

    var vehicleId: Int? = vehicleId

    var submittedTime: String? = submittedTime

    var expenseAmount: Double? = expenseAmount

    var address: String? = address

    var latLong: String? = latLong

    var bankName: String? = bankName

    var driverId: String? = driverId
}
