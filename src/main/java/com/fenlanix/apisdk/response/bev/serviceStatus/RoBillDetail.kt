/*
 * Holds one service bill record: vehicle, location, advisor contact, dates, and billed, paid and
 * outstanding amounts.
 */
package com.fenlanix.apisdk.response.bev.serviceStatus

/**
 * netBillAmt and paidAmt are Double, but outstandingAmt is a String and roBillDate is Any, so
 * callers must convert them before doing arithmetic.
 */
data class RoBillDetail(
    val chassis: String,
    val locationCode: String,
    val locationName: String,
    val mileage: String,
    val netBillAmt: Double,
    val onlinePaymentFlag: String,
    val outstandingAmt: String,
    val paidAmt: Double,
    val parentCode: String,
    val parentName: String,
    val regNum: String,
    val roBillDate: Any,
    val roBillNum: String,
    val roDate: String,
    val roNum: String,
    val saContactNum: String,
    val saName: String,
    val serviceCategory: String,
    val serviceType: String,
    val status: String
)
