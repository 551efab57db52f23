package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Request parameter for the api getOrderIdForPreInvoice
 *
 *
 * @property emailId(**Optional:** Pass the email)
 * @property requestCode(**Optional:** Pass the request code)
 * @property isCustomerSatisfied(**Optional:** Pass the isCustomerSatisfied value)
 * @property authToken(**Optional:** Pass the custom auth token)
 *
 */
data class GetOrderIdForPreInvoiceRequest(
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
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        // Optional nullable fields sit inside quotes, so an unset emailId prints as
        // emailId='null'. emailId is printed before roNo, not in declaration order.
        return "MFUGetOrderIdForPreInvoiceRequest(mobileNumber='$mobileNumber', " +
                "chassisNumber='$chassisNumber', " +
                "parentGroup='$parentGroup', " +
                "locationCode='$locationCode', " +
                "amtPaid=$amtPaid, " +
                "totalBillAmtAfterDisc=$totalBillAmtAfterDisc, " +
                "emailId='$emailId', " +
                "roNo='$roNo', " +
                "requestCode='$requestCode', " +
                "isCustomerSatisfied='$isCustomerSatisfied', " +
                "userId=$userId, " +
                "authToken=$authToken)"
    }
}
