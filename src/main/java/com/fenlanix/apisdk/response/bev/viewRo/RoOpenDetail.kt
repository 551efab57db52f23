/*
 * Carries one detail record as an immutable value: every field is a constructor val, so Kotlin
 * generates equals, hashCode, toString, copy and componentN from all of them, and a changed record
 * is made with copy.
 */
package com.fenlanix.apisdk.response.bev.viewRo

/**
 * Every field is non-nullable, so a caller must supply each one. Only finalSettlementAmount is
 * numeric; the other amounts are Strings. The three List<Any> fields leave their element types
 * unchecked, so readers must cast the items themselves.
 */
data class RoOpenDetail(
    val address1: String,
    val address2: String,
    val address3: String,
    val appointmentDate: String,
    val appointmentNumber: String,
    val approvalStatus: String,
    val baseAmount: String,
    val chassisNumber: String,
    val customerId: String,
    val deliveryDateTime: String,
    val demandRepairDetails: List<Any>,
    val engineNumber: String,
    val finalSettlementAmount: Double,
    val keyNo: String,
    val labourDetails: List<Any>,
    val locationCode: String,
    val locationName: String,
    val maintenanceServiceDetails: MaintenanceServiceDetails,
    val mileage: String,
    val model: String,
    val name: String,
    val odometerReplaceAt: String,
    val odometerResetAt: String,
    val parentGroup: String,
    val parentName: String,
    val partDetails: List<Any>,
    val phone: String,
    val pin: String,
    val quotLabourAmtWoT1: String,
    val quotPartAmtWoT1: String,
    val regNumber: String,
    val roDate: String,
    val roNumber: String,
    val roTime: String,
    val rvsdQuotLabourAmtWoT2: String,
    val rvsdQuotPartAmtWoT2: String,
    val saMobile: String,
    val serviceAdvisor: String,
    val serviceCategory: String,
    val source: String,
    val taxAmount: String,
    val totalAmount: String,
    val vehicleUserName: String
)
