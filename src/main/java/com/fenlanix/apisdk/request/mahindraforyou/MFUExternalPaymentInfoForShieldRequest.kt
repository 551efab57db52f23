/*
 * Holds the shield payment details as read-only strings, even for kilometres and discount. userId
 * and authToken are mutable, default to null and can be set after construction. Their backing
 * fields are JVM transient, so serializers that honour that modifier leave them out.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUExternalPaymentInfoForShieldRequest(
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
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {

    // Quotes the non-null string fields, unlike the generated data class form
    override fun toString(): String {
        // The nullable userId and authToken print unquoted, so an unset value shows as null rather
        // than 'null'.
        return "MFUExternalPaymentInfoForShieldRequest(chassisNumber='$chassisNumber', mobileNumber='$mobileNumber', " +
            "parentGroup='$parentGroup', locationCode='$locationCode', dealerCode='$dealerCode', " +
            "schemeCategory='$schemeCategory', schemeCode='$schemeCode', schemeDescription='$schemeDescription', " +
            "enteredKm='$enteredKm', emailId='$emailId', schemeType='$schemeType', orderId='$orderId', " +
            "discount='$discount', lastServiceParentCode='$lastServiceParentCode', " +
            "lastServiceLocationCode='$lastServiceLocationCode', type='$type', userId=$userId, authToken=$authToken)"
    }
}
