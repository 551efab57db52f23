/*
 * Holds seventeen fixed String request values plus a mutable authToken, in a data class that
 * implements ApiRequest. Nothing here parses or checks the values, so amounts, dates and flags
 * pass on exactly as given, and authToken can be set after construction.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Since authToken is a constructor property, the generated equals, hashCode and copy include it,
 * while serializers that honour the JVM transient modifier skip its field.
 */
data class BevExternalPaymentRepairOrdersRequest(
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

        @Transient var authToken: String? = null

) : ApiRequest {

    /**
     * Replaces the generated toString, listing each property in declaration order, with Strings
     * quoted and authToken unquoted, so an unset token prints as null.
     */
    override fun toString(): String {
        // The label differs from the class name, so a log search for the class name will not find
        // it.
        return "BEVExternalPaymentInfoForRepairOrdersRequest(" +
                "chassisNumber='$chassisNumber', " +
                "mobileNumber='$mobileNumber', " +
                "roId='$roId', " +
                "parentCode='$parentCode', " +
                "locationCode='$locationCode', " +
                "amountPaid='$amountPaid', " +
                "paymentMode='$paymentMode', " +
                "paymentDateTime='$paymentDateTime', " +
                "paymentRefNumber='$paymentRefNumber', " +
                "taxPayableOnRevCharge='$taxPayableOnRevCharge', " +
                "purRedeemFlag='$purRedeemFlag', " +
                "balancePoint='$balancePoint', " +
                "redeemPoint='$redeemPoint', " +
                "redeemPointValue='$redeemPointValue', " +
                "otp='$otp', " +
                "totalBillAmountAfterDisc='$totalBillAmountAfterDisc', " +
                "wyhRefNumber='$wyhRefNumber', " +
                "authToken=$authToken" +
                ")"
    }
}
