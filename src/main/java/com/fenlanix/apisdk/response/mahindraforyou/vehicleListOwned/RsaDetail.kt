/*
 * Holds eight fields, all plain strings, so values named as dates or amounts stay unparsed text
 * for callers to convert.
 */
package com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned

data class RsaDetail(
    val apldRsaAmnt: String,
    val rsaCd: String,
    val rsaExpryDate: String,
    val rsaRegDate: String,
    val rsaRegNo: String,
    val rsaSchemDesc: String,
    val rsaStartDate: String,
    val rsaType: String
) {
    override fun toString(): String {
        // Lists each field in declaration order.
        return "RsaDetail(apldRsaAmnt=$apldRsaAmnt, rsaCd=$rsaCd, rsaExpryDate=$rsaExpryDate, rsaRegDate=$rsaRegDate, rsaRegNo=$rsaRegNo, rsaSchemDesc=$rsaSchemDesc, rsaStartDate=$rsaStartDate, rsaType=$rsaType)"
    }
}
