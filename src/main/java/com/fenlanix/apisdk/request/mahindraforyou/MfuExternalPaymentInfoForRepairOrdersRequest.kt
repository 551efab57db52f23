/*
 * Holds one external payment against a repair order as an ApiRequest. Every amount, point value,
 * flag and timestamp is kept as a String exactly as given. userId and authToken come last with
 * null defaults, so a caller can build the request first and set them later, since both are vars.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MfuExternalPaymentInfoForRepairOrdersRequest(

    val chassisNumber: String,
    val mobileNumber: String,
    val roId: String,
    val parentCode: String,
    val locationCode: String,
    val amountPaid: String,
    val paymentMode: String,
    val paymentDateTime: String,
    val paymentRefNumber: String,
    val taxPayableOnRevCharge: String,
    val purRedeemFlag: String,
    val balancePoint: String,
    val redeemPoint: String,
    val redeemPointValue: String,
    val otp: String,
    val totalBillAmountAfterDisc: String,
    val wyhRefNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null

    ) : ApiRequest {

    /**
     * Replaces the generated text with every property, quoting each value except the nullable
     * pair.
     */
    override fun toString(): String {
        return "MFUExternalPaymentInfoForRepairOrdersRequest(chassisNumber='$chassisNumber', " +
            "mobileNumber='$mobileNumber', roId='$roId', parentCode='$parentCode', " +
            "locationCode='$locationCode', amountPaid='$amountPaid', paymentMode='$paymentMode', " +
            "paymentDateTime='$paymentDateTime', paymentRefNumber='$paymentRefNumber', " +
            "taxPayableOnRevCharge='$taxPayableOnRevCharge', purRedeemFlag='$purRedeemFlag', " +
            "balancePoint='$balancePoint', redeemPoint='$redeemPoint', " +
            "redeemPointValue='$redeemPointValue', otp='$otp', " +
            "totalBillAmountAfterDisc='$totalBillAmountAfterDisc', wyhRefNumber='$wyhRefNumber', " +
            "userId=$userId, authToken=$authToken)"
    }
}
