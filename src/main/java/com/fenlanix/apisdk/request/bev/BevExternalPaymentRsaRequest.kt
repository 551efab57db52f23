/*
 * Carries nine fixed String request values and a mutable, transient-marked authToken in a data
 * class implementing ApiRequest, with no parsing or checking of the values.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevExternalPaymentRsaRequest(

        val chassisNumber: String,
        val mobileNumber: String,
        val parentGroup: String,
        val locationCode: String,
        val dealerCode: String,
        val rsaCode: String,
        val discount: String,
        val emailId: String,
        val orderId: String,
        @Transient var authToken: String? = null

) : ApiRequest {

    /**
     * Prints every property in declaration order under a label that differs from the class name,
     * and an unset authToken appears as null.
     */
    override fun toString(): String {
        return "BEVExternalPaymentInfoForRSARequest(" +
                "chassisNumber='$chassisNumber', " +
                "mobileNumber='$mobileNumber', " +
                "parentGroup='$parentGroup', " +
                "locationCode='$locationCode', " +
                "dealerCode='$dealerCode', " +
                "rsaCode='$rsaCode', " +
                "discount='$discount', " +
                "emailId='$emailId', " +
                "orderId='$orderId', " +
                "authToken=$authToken" +
                ")"
    }
}
