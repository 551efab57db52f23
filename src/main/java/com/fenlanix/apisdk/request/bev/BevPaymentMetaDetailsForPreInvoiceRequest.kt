/*
 * Describes a pre-invoice payment request from mobile number, chassis, parent group, location
 * code, roNo and two amounts. Email, request code and satisfaction flag are optional and mutable,
 * and the auth token is transient.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * amtPaid and totalBillAmtAfterDisc are Doubles, so 0.1 plus 0.2 gives 0.30000000000000004, not
 * 0.3; isCustomerSatisfied is a nullable String, not a Boolean.
 */
data class BevPaymentMetaDetailsForPreInvoiceRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val parentGroup: String,
    val locationCode: String,
    val amtPaid: Double,
    val totalBillAmtAfterDisc: Double,
    val roNo: String,
    var emailId: String? = null,
    var requestCode: String? = null,
    var isCustomerSatisfied: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Lists every field in constructor order, with non-null strings quoted and nullable values and
     * amounts unquoted.
     */
    override fun toString(): String {
        return "BEVPaymentMetaDetailsForPreInvoiceRequest(" +
                "mobileNumber='$mobileNumber', " +
                "chassisNumber='$chassisNumber', " +
                "parentGroup='$parentGroup', " +
                "locationCode='$locationCode', " +
                "amtPaid=$amtPaid, " +
                "totalBillAmtAfterDisc=$totalBillAmtAfterDisc, " +
                "roNo='$roNo', " +
                "emailId=$emailId, " +
                "requestCode=$requestCode, " +
                "isCustomerSatisfied=$isCustomerSatisfied, " +
                "authToken=$authToken" +
                ")"
    }
}
