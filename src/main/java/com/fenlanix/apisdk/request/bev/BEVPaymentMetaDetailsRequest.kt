/*
 * Carries a payment module, amount and currency, plus optional parent and location codes, as an
 * ApiRequest.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import com.fenlanix.apisdk.utils.ApiType
import kotlin.jvm.Transient

/**
 * The amount is a Double, unlike the string amounts in the shield request.
 */
data class BEVPaymentMetaDetailsRequest(
    val module: ApiType,
    val amount: Double,
    val currency: String,
    var parentCode: String? = null,
    var locationCode: String? = null,
    @Transient
    var authToken: String? = null) : ApiRequest {

    /**
     * Only currency is quoted, because the other values may be null or non-string.
     */
    override fun toString(): String {
        return "BEVPaymentMetaDetailsRequest(module=$module, amount=$amount, currency='$currency', " +
            "parentCode=$parentCode, locationCode=$locationCode, authToken=$authToken)"
    }
}
