/*
 * Gathers the twenty required string values for a ShieldPaymentMetaDetailsRequest, covering
 * vehicle, customer, shield validity, scheme and amount details. Three optional values, the shield
 * discount, user id and auth token, are set through chained setters. build then copies all
 * twenty-three into a new request.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.ShieldPaymentMetaDetailsRequest

class ShieldPurchaseRequestBuilder(
    private val vehicleName: String,
    private val chassisNumber: String,
    private val name: String,
    private val address: String,
    private val mobileNumber: String,
    private val email: String,
    private val purchaseDate: String,
    private val registrationNumber: String,
    private val odometerReading: String,
    private val shieldOption: String,
    private val shieldAmount: String,
    private val shieldValidUpToKM: String,
    private val shieldValidUpToDate: String,
    private val shieldValidFromDate: String,
    private val schemeCategory: String,
    private val schemeCode: String,
    private val lastServiceKm: String,
    private val serviceTax: String,
    private val dmsAmount: String,
    private val customerId: String
) {
    /**
     * The discount is the only optional payment value, and it remains null in the request if
     * setShieldDiscount is never called.
     */
    private var shieldDiscount: String? = null
    /**
     * This is null until setUserId runs.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): ShieldPaymentMetaDetailsRequest {
        // Amounts, dates, kilometre readings and tax are all passed as raw strings, and none of
        // them is parsed or validated here. Because there are twenty-three positional arguments,
        // nearly all of them strings, any change to their order would compile and silently
        // misplace values.
        return ShieldPaymentMetaDetailsRequest(
            vehicleName,
            chassisNumber,
            name,
            address,
            mobileNumber,
            email,
            purchaseDate,
            registrationNumber,
            odometerReading,
            shieldOption,
            shieldAmount,
            shieldValidUpToKM,
            shieldValidUpToDate,
            shieldValidFromDate,
            schemeCategory,
            schemeCode,
            lastServiceKm,
            serviceTax,
            dmsAmount,
            customerId,
            shieldDiscount,
            userId,
            authToken
        )
    }

    fun setAuthToken(authToken: String): ShieldPurchaseRequestBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * Like the other setters, this returns the same builder, so it can be chained in any order
     * before build.
     */
    fun setShieldDiscount(shieldDiscount: String): ShieldPurchaseRequestBuilder {
        this.shieldDiscount = shieldDiscount
        return this
    }

    fun setUserId(userId: String): ShieldPurchaseRequestBuilder {
        this.userId = userId
        return this
    }
}
