/*
 * Pairs optional-service labour and part lines, using the same line types as MaintenanceAndRepair.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class OptionalService(
    val labourDetails: List<LabourDetail>,
    val partDetails: List<PartDetails>
) : java.io.Serializable
