/*
 * Holds one record's customer, vehicle, billing totals and labour and part line items as an
 * immutable value, with every amount, date and flag kept as a String, so any arithmetic or date
 * handling must parse them first.
 */
package com.fenlanix.apisdk.response.mahindraforyou.applicableRo

/**
 * Every property is non-null and has no default, so each one must be supplied at construction;
 * taxDetails is List<Any>, so its elements need runtime type checks before use.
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
    val labourDetails: List<LabourDetail>,
    val locationName: String,
    val mileage: String,
    val model: String,
    val netBillAmt: String,
    val onlinePaymentFlag: String,
    val outstandingAmt: String,
    val parentName: String,
    val partAmtTotal: String,
    val partDetails: List<PartDetail>,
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
