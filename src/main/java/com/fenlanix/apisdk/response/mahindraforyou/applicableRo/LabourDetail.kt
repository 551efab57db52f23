/*
 * Three non-null strings: code, description and charges, the charges kept as unparsed text.
 */
package com.fenlanix.apisdk.response.mahindraforyou.applicableRo

data class LabourDetail(
    val labCode: String,
    val labDesc: String,
    val labourCharges: String
) {
    override fun toString(): String {
        return "LabourDetail(labCode=$labCode, labDesc=$labDesc, labourCharges=$labourCharges)"
    }
}
