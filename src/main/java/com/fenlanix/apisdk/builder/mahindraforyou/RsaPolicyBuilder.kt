/*
 * Collects eighteen required values for an RSA payment metadata request at construction, covering
 * customer, plan, pricing, validity dates and vehicle details, plus an optional user id and auth
 * token via chainable setters. build passes all twenty positionally into an
 * MFUPaymentMetaDetailsForRsaRequest.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUPaymentMetaDetailsForRsaRequest

class RsaPolicyBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val customerId: String,
    private val emailId: String,
    private val name: String,
    private val rsaPlan: String,
    private val rsaAmount: String,
    private val rsaAmountWithTax: String,
    private val rsaAmountWithoutTax: String,
    private val rsaDiscount: String,
    private val rsaValidFromDate: String,
    private val rsaValidUpToDate: String,
    private val registrationNumber: String,
    private val saleDate: String,
    private val schemeCode: String,
    private val schemeName: String,
    private val serviceTax: String,
    private val vehicleName: String
) {

    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): RsaPolicyBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): RsaPolicyBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * Amounts, discount, tax and dates are all Strings and pass through unparsed, so the builder
     * does no arithmetic or format checks; with this many same-typed positional arguments,
     * swapping two lines would still compile but send the wrong value.
     */
    fun build(): MFUPaymentMetaDetailsForRsaRequest {
        return MFUPaymentMetaDetailsForRsaRequest(
            mobileNumber,
            chassisNumber,
            customerId,
            emailId,
            name,
            rsaPlan,
            rsaAmount,
            rsaAmountWithTax,
            rsaAmountWithoutTax,
            rsaDiscount,
            rsaValidFromDate,
            rsaValidUpToDate,
            registrationNumber,
            saleDate,
            schemeCode,
            schemeName,
            serviceTax,
            vehicleName,
            userId,
            authToken
        )
    }
}
