/*
 * Holds one open repair order as an immutable record of 22 values, with a custom text form for
 * printing. Only id and revisionNo are Int; every other field, including cost estimates and dates,
 * is a String, so no parsing or validation of amounts or dates happens here.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber

/**
 * As a data class, equals, hashCode, copy and componentN functions cover all 22 constructor
 * properties, and only toString is replaced below.
 */
data class  OpenRepairOrder(
    val id: Int,
    val mobileNumber: String,
    val chassisNumber: String,
    val registrationNumber: String,
    val roNumber: String,
    val model: String,
    val totalCostEstimateIncludingGST: String,
    val baseCostExcludingGST: String,
    val gstAppliedOnBaseCost: String,
    val dealerName: String,
    val approval: String,
    val tabId: String,
    val creationSource: String,
    val dmsCustomerApprovalStatus: String,
    val approvedBy: String,
    val revisionNo: Int,
    val rmNumber: String,
    val customerName: String,
    val signatureFlag: String,
    val serviceCategory: String,
    val createdDate: String,
    val updatedDate: String
) {
    // Uses the short "OpenRO" label instead of the class name.
    override fun toString(): String {
        // Lists every property in constructor order, unquoted. For example, id 7 and revisionNo 2
        // print as "id=7" and ", revisionNo=2", and customer fields such as mobileNumber and
        // customerName appear in full.
        return "OpenRO(" +
                "id=$id" +
                ", mobileNumber=$mobileNumber" +
                ", chassisNumber=$chassisNumber" +
                ", registrationNumber=$registrationNumber" +
                ", roNumber=$roNumber" +
                ", model=$model" +
                ", totalCostEstimateIncludingGST=$totalCostEstimateIncludingGST" +
                ", baseCostExcludingGST=$baseCostExcludingGST" +
                ", gstAppliedOnBaseCost=$gstAppliedOnBaseCost" +
                ", dealerName=$dealerName" +
                ", approval=$approval" +
                ", tabId=$tabId" +
                ", creationSource=$creationSource" +
                ", dmsCustomerApprovalStatus=$dmsCustomerApprovalStatus" +
                ", approvedBy=$approvedBy" +
                ", revisionNo=$revisionNo" +
                ", rmNumber=$rmNumber" +
                ", customerName=$customerName" +
                ", signatureFlag=$signatureFlag" +
                ", serviceCategory=$serviceCategory" +
                ", createdDate=$createdDate" +
                ", updatedDate=$updatedDate" +
                ")"
    }
}
