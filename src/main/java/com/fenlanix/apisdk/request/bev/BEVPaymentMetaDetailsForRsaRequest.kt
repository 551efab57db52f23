/*
 * Carries the payment meta details of an RSA plan for one chassis, customer and vehicle as plain
 * strings, passed on as an ApiRequest.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Every value, amounts and dates included, is a String, so nothing is parsed or range-checked
 * here. authToken is mutable and marked transient, yet as a constructor property it still takes
 * part in the generated equals, hashCode and copy.
 */
data class BEVPaymentMetaDetailsForRsaRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val customerId: String,
    val emailId: String,
    val name: String,
    val rsaPlan: String,
    val rsaAmount: String,
    val rsaAmountWithTax: String,
    val rsaAmountWithoutTax: String,
    val rsaDiscount: String,
    val rsaValidFromDate: String,
    val rsaValidUpToDate: String,
    val registrationNumber: String,
    val saleDate: String,
    val schemeCode: String,
    val schemeName: String,
    val serviceTax: String,
    val vehicleName: String,
    @Transient var authToken: String? = null
) : ApiRequest {

    /**
     * Lists the properties in constructor order and wraps each string value in single quotes.
     * authToken is printed bare, so a null token shows as null.
     */
    override fun toString(): String {
        return "BEVPaymentMetaDetailsForRsaRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', " +
            "customerId='$customerId', emailId='$emailId', name='$name', rsaPlan='$rsaPlan', " +
            "rsaAmount='$rsaAmount', rsaAmountWithTax='$rsaAmountWithTax', " +
            "rsaAmountWithoutTax='$rsaAmountWithoutTax', rsaDiscount='$rsaDiscount', " +
            "rsaValidFromDate='$rsaValidFromDate', rsaValidUpToDate='$rsaValidUpToDate', " +
            "registrationNumber='$registrationNumber', saleDate='$saleDate', schemeCode='$schemeCode', " +
            "schemeName='$schemeName', serviceTax='$serviceTax', vehicleName='$vehicleName', " +
            "authToken=$authToken)"
    }
}
