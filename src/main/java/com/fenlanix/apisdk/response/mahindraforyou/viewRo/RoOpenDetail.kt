/*
 * Carries one RoOpenDetail record as a read-only value object: address, vehicle, appointment,
 * advisor and amount fields plus nested lists of demand-repair, labour and part entries and one
 * MaintenanceServiceDetails object. All properties are non-null with no defaults, so every value
 * must be supplied when it is built.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

/**
 * Amounts are kept as strings except finalSettlementAmount, a Double. The generated equals,
 * hashCode and copy use every property, including the nested lists.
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
    val demandRepairDetails: List<DemandRepairDetail>,
    val engineNumber: String,
    val finalSettlementAmount: Double,
    val keyNo: String,
    val labourDetails: List<LabourDetail>,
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
    val partDetails: List<PartDetails>,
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
) : java.io.Serializable
