/*
 * One labour line item with its code, description and charges, all kept as strings.
 */
package com.fenlanix.apisdk.response.mahindraforyou.calculateCost

data class LabourDetail(
    val charges: String,
    val code: String,
    val desc: String
){
    override fun toString(): String {
        return "LabourDetail(charges=$charges, code=$code, desc=$desc)"
    }
}
