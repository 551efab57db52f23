/*
 * One part line item with number, description, quantity, rate, base amount, tax rate, tax amount
 * and total, each kept as a string.
 */
package com.fenlanix.apisdk.response.mahindraforyou.calculateCost

data class PartDetail(
    val partBaseAmt: String,
    val partDesc: String,
    val partNum: String,
    val qty: String,
    val rate: String,
    val taxAmt: String,
    val taxRate: String,
    val totalAmt: String
){
    override fun toString(): String {
        return "PartDetail(partBaseAmt=$partBaseAmt, partDesc=$partDesc, partNum=$partNum, qty=$qty, rate=$rate, taxAmt=$taxAmt, taxRate=$taxRate, totalAmt=$totalAmt)"
    }


}
