/*
 * Holds the chassis, contact, dealer, RSA code, discount and order fields for an external payment
 * request. The userId and authToken fields are mutable and transient: they can be set after
 * construction, and serializers that honor the JVM transient modifier skip them.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MfuExternalPaymentInfoForRsaRequest(
    val chassisNumber: String,
    val mobileNumber: String,
    val parentGroup: String,
    val locationCode: String,
    val dealerCode: String,
    val rsaCode: String,
    val discount: String,
    val emailId: String,
    val orderId: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Replaces the generated data-class string with a fixed label and every property, including
     * both transient fields.
     */
    override fun toString(): String =
        "MFUExternalPaymentInfoForRSARequest(chassisNumber='$chassisNumber', mobileNumber='$mobileNumber', " +
            "parentGroup='$parentGroup', locationCode='$locationCode', dealerCode='$dealerCode', " +
            "rsaCode='$rsaCode', discount='$discount', emailId='$emailId', orderId='$orderId', " +
            "userId=$userId, authToken=$authToken)"
}
