/*
 * Holds eight fields as plain strings, so values named for kilometres, amounts and dates stay text
 * that callers must parse.
 */
package com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned

data class ShieldDetail(
    val schemAmt: String,
    val schemeExpDate: String,
    val schemeExpKm: String,
    val schemeStartDate: String,
    val shemeCd: String,
    val shemeRegDate: String,
    val shemeRegNo: String,
    val shldSchemDesc: String
) {
    override fun toString(): String {
        // Lists all eight fields in declaration order under their declared names.
        return "ShieldDetail(schemAmt=$schemAmt, schemeExpDate=$schemeExpDate, schemeExpKm=$schemeExpKm, schemeStartDate=$schemeStartDate, shemeCd=$shemeCd, shemeRegDate=$shemeRegDate, shemeRegNo=$shemeRegNo, shldSchemDesc=$shldSchemDesc)"
    }
}
