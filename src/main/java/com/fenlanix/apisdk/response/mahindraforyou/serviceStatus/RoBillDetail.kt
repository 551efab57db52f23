/*
 * Holds one bill record as an immutable data class of twenty non-null fields: eighteen plain
 * strings, including dates, mileage and flags, plus two Double amounts.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatus

/**
 * netBillAmt and paidAmt are Double while outstandingAmt is a String, so arithmetic across them
 * needs a conversion first.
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
    val roBillDate: String,
    val roBillNum: String,
    val roDate: String,
    val roNum: String,
    val saContactNum: String,
    val saName: String,
    val serviceCategory: String,
    val serviceType: String,
    val status: String
)
