/*
 * Holds the customer, vehicle and shield-plan details for a shield payment request as an
 * ApiRequest. Every business value, including amounts, tax and kilometre readings, is kept as a
 * String, so this class does no number or date parsing. Only shieldDiscount and authToken are
 * mutable and can be set after construction.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import kotlin.jvm.Transient

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including authToken.
 */
data class BEVPaymentMetaDetailsForShieldRequest(
    val vehicleName: String,
    val chassisNumber: String,
    val name: String,
    val address: String,
    val mobileNumber: String,
    val email: String,
    val purchaseDate: String,
    val registrationNumber: String,
    val odometerReading: String,
    val shieldOption: String,
    val shieldAmount: String,
    val shieldValidUpToKM: String,
    val shieldValidUpToDate: String,
    val shieldValidFromDate: String,
    val schemeCategory : String,
    val schemeCode : String,
    val lastServiceKm : String,
    val serviceTax : String,
    val dmsAmount : String,
    val customerId : String,
    var shieldDiscount : String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Non-null strings print inside single quotes, while the nullable shieldDiscount and authToken
     * print bare, so an unset discount appears as shieldDiscount=null rather than 'null'.
     */
    override fun toString(): String {
        return "BEVPaymentMetaDetailsForShieldRequest(vehicleName='$vehicleName', chassisNumber='$chassisNumber', " +
            "name='$name', address='$address', mobileNumber='$mobileNumber', email='$email', " +
            "purchaseDate='$purchaseDate', registrationNumber='$registrationNumber', " +
            "odometerReading='$odometerReading', shieldOption='$shieldOption', shieldAmount='$shieldAmount', " +
            "shieldValidUpToKM='$shieldValidUpToKM', shieldValidUpToDate='$shieldValidUpToDate', " +
            "shieldValidFromDate='$shieldValidFromDate', schemeCategory='$schemeCategory', " +
            "schemeCode='$schemeCode', lastServiceKm='$lastServiceKm', serviceTax='$serviceTax', " +
            "dmsAmount='$dmsAmount', customerId='$customerId', shieldDiscount=$shieldDiscount, " +
            "authToken=$authToken)"
    }
}
