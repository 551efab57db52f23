/*
 * Six non-null strings describing one part line, including quantity, rate, tax and amount.
 */
package com.fenlanix.apisdk.response.mahindraforyou.applicableRo

/**
 * Numbers stay text, and nothing checks partAmt against qty and rate.
 */
data class PartDetail(
    val partAmt: String,
    val partDesc: String,
    val partNo: String,
    val qty: String,
    val rate: String,
    val tax: String
) {
    override fun toString(): String {
        return "PartDetail(partAmt=$partAmt, partDesc=$partDesc, partNo=$partNo, qty=$qty, rate=$rate, tax=$tax)"
    }
}
