package com.fenlanix.apisdk.response.mahindraforyou.preInvoiceOrderId

/**
 * Response object for Get Order ID for Pre Invoice.
 */
data class GetOrderIdForPreInvoiceResponse(
    val orderId: String?,
    val subAccountId: String?
) {
    /**
     * Both fields may be null, and the string template prints them as "null".
     */
    override fun toString(): String {
        return "MFUGetOrderIdForPreInvoiceResponse(orderId=$orderId, subAccountId=$subAccountId)"
    }
}
