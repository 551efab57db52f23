/*
 * Holds a cost estimate with labour and parts totals and a parts description kept as strings, plus
 * mutable lists of labour and part line items.
 */
package com.fenlanix.apisdk.response.mahindraforyou.calculateCost

data class CostCalculatorResponse(
    val labourAmt: String,
    val labourDetails: MutableList<LabourDetail>,
    val partDetails: MutableList<PartDetail>,
    val partsAmount: String,
    val partsDesc: String
){
    override fun toString(): String {
        return "MFUCostCalculatorResponse(labourAmt=$labourAmt, labourDetails=$labourDetails, partDetails=$partDetails, partsAmount=$partsAmount, partsDesc=$partsDesc)"
    }
}
