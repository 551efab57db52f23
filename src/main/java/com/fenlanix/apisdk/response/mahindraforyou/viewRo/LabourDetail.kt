/*
 * One labour line of a repair order; only the code and description are typed, and every other
 * field is Any.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class LabourDetail(
    val discount: Any,
    val gstAmount: Any,
    val gstRate: Any,
    val hsnSac: Any,
    val labourCharges: Any,
    val labourCode: String,
    val labourDesc: String,
    val qty: Any,
    val ratePerItem: Any,
    val sharing: Any,
    val total: Any,
    val unit: Any
) : java.io.Serializable
