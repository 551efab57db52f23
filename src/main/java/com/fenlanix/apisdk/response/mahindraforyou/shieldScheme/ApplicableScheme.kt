/*
 * Immutable record for one scheme: code, category and description, whole-number amounts and
 * discounts with their notes, and validity bounds in days and km kept as strings.
 */
package com.fenlanix.apisdk.response.mahindraforyou.shieldScheme

data class ApplicableScheme(
    val dmsDiscount: Int,
    val dmsDiscountNote: String,
    val finalAmountToPay: Int,
    val schemeAmount: Int,
    val schemeCategory: String,
    val schemeDescription: String,
    val validFromDays: String,
    val validFromKm: String,
    val validToDays: String,
    val validToKm: String,
    val wyhDiscount: Int,
    val wyhDiscountNote: String,
    val schemeCode: String
)
