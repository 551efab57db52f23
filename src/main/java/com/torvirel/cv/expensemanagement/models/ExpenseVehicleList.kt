/*
 * Describes one vehicle's expenses: identifying details, an overall total and per-category
 * amounts, plus user type, profile name and manager ID.
 */
package com.torvirel.cv.expensemanagement.models

/**
 * Amounts are Float, while the summary's totals are Double, so Kotlin needs an explicit conversion
 * between them; every field defaults to null.
 */
data class ExpenseVehicleList (

    var vehicleId: String? = null,
    var vehicleName: String? = null,
    var registrationNumber: String? = null,
    var vehicleDescription: String? = null,
    var totalAmount: Float? = null,
    var fuelAmount: Float? = null,
    var tollAmount: Float? = null,
    var serviceAmount: Float? = null,
    var foodAmount: Float? = null,
    var emiAmount: Float? = null,
    var salaryAmount: Float? = null,
    var othersAmount: Float? = null,
    var usertype : Int?=null,
    var profilename : String?=null,
    var managerID : Int?=null,
)
