/*
 * Carries the access, merchant, order and URL values for one order; only subAccountId is nullable.
 */
package com.fenlanix.apisdk.response.bev.paymentMetaData

data class AccountDetails(
    val accessCode: String,
    val cancelUrl: String,
    val merchantId: String,
    val orderId: String,
    val redirectUrl: String,
    val subAccountId: String?,
    val url: String,
    val encVal: String
)
