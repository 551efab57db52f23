/*
 * Carries the chassis, customer, dealer, scheme and service details sent as one API request for
 * external payment information, with every value held as a String, including the kilometre and
 * discount figures.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * authToken is a mutable var marked JVM-transient, so it can be set after construction and
 * serializers that honour transient skip it; it still counts in the generated equals and hashCode.
 */
data class BevExternalPaymentInfoForShieldRequest(
    val chassisNumber: String,
    val mobileNumber: String,
    val parentGroup: String,
    val locationCode: String,
    val dealerCode: String,
    val schemeCategory: String,
    val schemeCode: String,
    val schemeDescription: String,
    val enteredKm: String,
    val emailId: String,
    val schemeType: String,
    val orderId: String,
    val discount: String,
    val lastServiceParentCode: String,
    val lastServiceLocationCode: String,
    val type: String,
    @Transient
    var authToken: String? = null
): ApiRequest {
    override fun toString(): String =
        "BEVExternalPaymentInfoForShieldRequest(chassisNumber='$chassisNumber', mobileNumber='$mobileNumber', " +
            "parentGroup='$parentGroup', locationCode='$locationCode', dealerCode='$dealerCode', " +
            "schemeCategory='$schemeCategory', schemeCode='$schemeCode', schemeDescription='$schemeDescription', " +
            "enteredKm='$enteredKm', emailId='$emailId', schemeType='$schemeType', orderId='$orderId', " +
            "discount='$discount', lastServiceParentCode='$lastServiceParentCode', " +
            "lastServiceLocationCode='$lastServiceLocationCode', type='$type', authToken=$authToken)"
}
