/*
 * Holds one read-only record of 29 String fields and three untyped lists, with no logic of its
 * own.
 */
package com.fenlanix.apisdk.response.bev.applicableRo

/**
 * Every property is non-null. Numeric-looking values such as netBillAmt are Strings, so they must
 * be parsed before arithmetic. Elements of the List<Any> fields need casting before use. Equality
 * and copy cover all 32 properties.
 */
data class RoInfo(
    val address1: String,
    val address2: String,
    val address3: String,
    val chassis: String,
    val custName: String,
    val customerId: String,
    val discountLab: String,
    val discountPart: String,
    val labAmtTotal: String,
    val labourDetails: List<Any>,
    val locationName: String,
    val mileage: String,
    val model: String,
    val netBillAmt: String,
    val onlinePaymentFlag: String,
    val outstandingAmt: String,
    val parentName: String,
    val partAmtTotal: String,
    val partDetails: List<Any>,
    val phoneNo: String,
    val pin: String,
    val regNo: String,
    val remarks: String,
    val roBillDate: String,
    val roDate: String,
    val roNo: String,
    val roundOffAmt: String,
    val saContactNumber: String,
    val saName: String,
    val serviceType: String,
    val roBillNo: String,
    val taxDetails: List<Any>
)
