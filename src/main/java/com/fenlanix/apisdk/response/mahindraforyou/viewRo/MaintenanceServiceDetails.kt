/*
 * Wraps one MaintenanceAndRepair as a single named field.
 */
package com.fenlanix.apisdk.response.mahindraforyou.viewRo

data class MaintenanceServiceDetails(
    val maintenanceAndRepair: MaintenanceAndRepair
) : java.io.Serializable
