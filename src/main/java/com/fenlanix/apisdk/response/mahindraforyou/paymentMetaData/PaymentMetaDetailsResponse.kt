package com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData

/**
 * Response object for Payment Meta details.
 */
data class PaymentMetaDetailsResponse(
    val accountDetails: AccountDetails
) {
    /**
     * Overrides the data-class default so the printed name carries the MFU prefix.
     */
    override fun toString(): String {
        return "MFUPaymentMetaDetailsResponse(accountDetails=$accountDetails)"
    }
}
