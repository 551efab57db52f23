/*
 * Carries the maintenance charges of a repair order: labour and part lines, an optional-service
 * breakdown, totals held as strings, and a PDF link.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

/**
 * Java serialization needs every held value, including the List<Any> elements, to be serializable
 * as well.
 */
data class MaintenanceAndRepair(
    val dealerDetails: List<Any>,
    val grantTotal: String,
    val gstSummary: List<Any>,
    val labourDetails: List<LabourDetail>,
    val maintenanceAndRepairLabourSubTotal: List<Any>,
    val maintenanceAndRepairPartSubTotal: List<Any>,
    val optionalService: OptionalService,
    val optionalServicesSubLabourTotals: List<Any>,
    val optionalServicesSubPartTotal: List<Any>,
    val partDetails: List<PartDetails>,
    val pdfUrlForOpenRoDetails: String,
    val roundOfAmount: String
) : java.io.Serializable
