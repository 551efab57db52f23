/*
 * Holds one repair-order bill as immutable values, with every amount, date and identifier kept as
 * a String and the labour, part and tax lines nested as lists.
 */
package com.fenlanix.apisdk.response.mahindraforyou.getInvoice

/**
 * Every field is non-null with no default, so each must be supplied; totals such as labAmtTotal
 * and partAmtTotal are stored values, not computed from the detail lists.
 */
data class RoBillDetail (
    val address1: String,
    val address2: String,
    val address3: String,
    val appointmentDate: String,
    val appointmentNumber: String,
    val chassisNo: String,
    val custName: String,
    val customerId: String,
    val discountLab: String,
    val discountPart: String,
    val labAmtTotal: String,
    val labourDetails: List<LabourDetail>,
    val locationCode: String,
    val locationName: String,
    val mileage: String,
    val model: String,
    val netPreInvNetAmt: String,
    val outstandingAmt: String,
    val parentCode: String,
    val parentName: String,
    val partAmtTotal: String,
    val partDetails: List<PartDetail>,
    val phoneNo: String,
    val pin: String,
    val regNo: String,
    val remarks: String,
    val roDate: String,
    val roNo: String,
    val roStatus: String,
    val roundOffAmt: String,
    val saContactNumber: String,
    val saName: String,
    val serviceType: String,
    val taxDetails: List<Any>,

)
