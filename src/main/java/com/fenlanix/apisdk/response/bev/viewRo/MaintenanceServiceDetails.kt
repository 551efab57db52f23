/*
 * Wraps a single MaintenanceAndRepair; toString nests that object's own text.
 */
package com.fenlanix.apisdk.response.bev.viewRo

data class MaintenanceServiceDetails(
    val maintenanceAndRepair: MaintenanceAndRepair
) {
    override fun toString() = "MaintenanceServiceDetails(maintenanceAndRepair=$maintenanceAndRepair)"

}
