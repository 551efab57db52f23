/*
 * Immutable data class whose equality, hashing and copy cover all twenty properties; it adds no
 * validation or behavior.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceHistory

/**
 * Only netBillAmt and paidAmt are Double; outstandingAmt, mileage and the dates stay String and
 * must be parsed before any arithmetic.
 */
data class RoInfo(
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
