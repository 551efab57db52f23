/*
 * Holds an invoice reply made of account and dealer names, a sub-account flag and a nested
 * RoBillDetail.
 */
package com.fenlanix.apisdk.response.mahindraforyou.getInvoice

data class GetInvoiceResponse(
    val aoName: String,
    val dealerName: String,
    val isSubAccountId: String,
    val roBillDetail: RoBillDetail
) {
    /**
     * Output starts with MFUGetInvoiceResponse rather than the class name.
     */
    override fun toString(): String =
        "MFUGetInvoiceResponse(aoName=$aoName, dealerName=$dealerName, isSubAccountId=$isSubAccountId, roBillDetail=$roBillDetail)"
}
