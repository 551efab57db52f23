/*
 * Immutable record that pairs a list of ApplicableScheme entries with vehicle, service-history and
 * dealer fields; dates and km values stay strings, and tax is an Int.
 */
package com.fenlanix.apisdk.response.mahindraforyou.shieldScheme

data class MFUShieldSchemesResponse(
    val applicableSchemes: List<ApplicableScheme>,
    val averageKm: String,
    val custGstNo: String,
    val dealerCode: String,
    val lastServiceDate: String,
    val lastServiceKm: String,
    val locnCd: String,
    val originalWarrantyStartDate: String,
    val parentGp: String,
    val regNum: String,
    val tax: Int
)
