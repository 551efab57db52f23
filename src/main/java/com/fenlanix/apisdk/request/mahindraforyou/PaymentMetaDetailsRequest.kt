/*
 * Holds the module, amount and currency for a payment meta-details call. Three nullable, mutable
 * fields can be set after construction, and the object is accepted wherever an ApiRequest is
 * expected.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.ApiType

data class PaymentMetaDetailsRequest(
    val module: ApiType,
    val amount: Double,
    val currency: String,
    var parentCode: String? = null,
    var locationCode: String? = null,
    var authToken: String? = null):ApiRequest {
    /**
     * Replaces the generated text so that it starts with the MFUPaymentMetaDetailsRequest label.
     */
    override fun toString(): String {
        return "MFUPaymentMetaDetailsRequest(module=$module, amount=$amount, currency='$currency', " +
            "parentCode=$parentCode, locationCode=$locationCode, authToken=$authToken)"
    }
}
