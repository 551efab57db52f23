/*
 * Carries the vehicle, customer and shield-plan details for a shield payment meta-details call,
 * all as strings, with an optional discount. userId and authToken are marked @Transient, so
 * serializers that honour the JVM transient modifier skip them. They remain mutable, so callers
 * can fill them in after building the request.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class ShieldPaymentMetaDetailsRequest(
    val vehicleName: String,
    val chassisNumber: String,
    val name: String,
    val address:String,
    val mobileNumber:String,
    val email: String,
    val purchaseDate:String,
    val registrationNumber: String,
    val odometerReading:String,
    val shieldOption:String,
    val shieldAmount:String,
    val shieldValidUpToKM: String,
    val shieldValidUpToDate:String,
    val shieldValidFromDate:String,
    val schemeCategory: String,
    val schemeCode: String,
    val lastServiceKm: String,
    val serviceTax: String,
    val dmsAmount: String,
    val customerId:String,
    var shieldDiscount: String?=null,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * The label here is MFUPaymentMetaDetailsForShieldRequest. Non-null strings appear in quotes,
     * and the three nullable fields are left unquoted, so a null prints as null.
     */
    override fun toString(): String {
        return "MFUPaymentMetaDetailsForShieldRequest(vehicleName='$vehicleName', chassisNumber='$chassisNumber', " +
            "name='$name', address='$address', mobileNumber='$mobileNumber', email='$email', " +
            "purchaseDate='$purchaseDate', registrationNumber='$registrationNumber', " +
            "odometerReading='$odometerReading', shieldOption='$shieldOption', shieldAmount='$shieldAmount', " +
            "shieldValidUpToKM='$shieldValidUpToKM', shieldValidUpToDate='$shieldValidUpToDate', " +
            "shieldValidFromDate='$shieldValidFromDate', schemeCategory='$schemeCategory', " +
            "schemeCode='$schemeCode', lastServiceKm='$lastServiceKm', serviceTax='$serviceTax', " +
            "dmsAmount='$dmsAmount', customerId='$customerId', shieldDiscount=$shieldDiscount, " +
            "userId=$userId, authToken=$authToken)"
    }
}
