/*
 * Wraps a single AccountDetails object, the only field of this response.
 */
package com.fenlanix.apisdk.response.bev.paymentMetaData

data class BEVPaymentMetaDetailsResponse(
    val accountDetails: AccountDetails
)
