/*
 * Holds loan details as nullable mutable properties, each copied from a constructor argument that
 * defaults to null, so an instance can be built with no arguments.
 */
package com.torvirel.cv.expensemanagement.requests

class LoanInfoRequest(
    id : Int? = null,
    vehicleId : Int? = null,
    amount : Double? = null,
    startDate : String? = null,
    endDate : String? = null,
    duration : Int? = null,
    bankName : String? = null
) {

    var id : Int? = id

    var vehicleId : Int? = vehicleId

    var amount : Double? = amount

    var startDate : String? = startDate

    var endDate : String? = endDate

    var duration : Int? = duration

    var bankName : String? = bankName
}
