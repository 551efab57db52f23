/*
 * Holds one entry of the preinvoiceROClose list as read-only fields; dates stay unparsed strings,
 * and totalAmount is a whole-number Int.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber

data class ClosedRO(
    val preInvoiceId: Int,
    val mobileNo: String,
    val chassisNo: String,
    val roNo: String,
    val locationCode: String,
    val parentCode: String,
    val customerName: String,
    val roDate: String,
    val totalAmount: Int,
    val createdDate: String,
    val updatedDate: String,
    val isCustomerSatisfied: String,
    val updatedAmtWithDate: String,
    val vehicleType: String
)
