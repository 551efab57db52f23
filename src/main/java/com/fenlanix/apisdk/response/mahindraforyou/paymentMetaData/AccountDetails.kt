/*
 * Holds payment account fields as an immutable value; only subAccountId may be null.
 */
package com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData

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
