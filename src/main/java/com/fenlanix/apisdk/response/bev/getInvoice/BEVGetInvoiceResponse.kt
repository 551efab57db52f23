/*
 * Holds name fields and isSubAccountId as strings, alongside one RoBillDetail value.
 */
package com.fenlanix.apisdk.response.bev.getInvoice

data class BEVGetInvoiceResponse(
    val aoName: String,
    val dealerName: String,
    val isSubAccountId: String,
    val roBillDetail: RoBillDetail
)
