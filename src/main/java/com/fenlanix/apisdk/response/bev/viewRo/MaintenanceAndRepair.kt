/*
 * Groups maintenance and repair data: totals and the PDF link as strings, breakdowns as untyped
 * lists, plus one OptionalService. toString prints every field in declaration order.
 */
package com.fenlanix.apisdk.response.bev.viewRo

data class MaintenanceAndRepair(
    val dealerDetails: List<Any>,
    val grantTotal: String,
    val gstSummary: List<Any>,
    val labourDetails: List<Any>,
    val maintenanceAndRepairLabourSubTotal: List<Any>,
    val maintenanceAndRepairPartSubTotal: List<Any>,
    val optionalService: OptionalService,
    val optionalServicesSubLabourTotals: List<Any>,
    val optionalServicesSubPartTotal: List<Any>,
    val partDetails: List<Any>,
    val pdfUrlForOpenRoDetails: String,
    val roundOfAmount: String
) {
    override fun toString() =
        "MaintenanceAndRepair(dealerDetails=$dealerDetails, grantTotal=$grantTotal, gstSummary=$gstSummary, labourDetails=$labourDetails, maintenanceAndRepairLabourSubTotal=$maintenanceAndRepairLabourSubTotal, maintenanceAndRepairPartSubTotal=$maintenanceAndRepairPartSubTotal, optionalService=$optionalService, optionalServicesSubLabourTotals=$optionalServicesSubLabourTotals, optionalServicesSubPartTotal=$optionalServicesSubPartTotal, partDetails=$partDetails, pdfUrlForOpenRoDetails=$pdfUrlForOpenRoDetails, roundOfAmount=$roundOfAmount)"

}
