/*
 * Carries one part's line (code, description, quantity, rate, GST and totals) with every value a
 * String, so amounts need parsing before arithmetic.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class PartDetails(
    val discount: String,
    val gstAmount: String,
    val gstRate: String,
    val hsnSac: String,
    val partCode: String,
    val partDesc: String,
    val qty: String,
    val ratePerItem: String,
    val sharing: String,
    val taxableValue: String,
    val total: String,
    val unit: String
) : java.io.Serializable
