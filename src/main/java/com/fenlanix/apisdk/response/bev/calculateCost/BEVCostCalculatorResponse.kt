/*
 * Carries labour and parts totals as strings, plus untyped detail lists.
 */
package com.fenlanix.apisdk.response.bev.calculateCost

data class BEVCostCalculatorResponse(
    val labourAmt: String,
    val labourDetails: List<Any>,
    val partDetails: List<Any>,
    val partsAmount: String,
    val partsDesc: String
)
