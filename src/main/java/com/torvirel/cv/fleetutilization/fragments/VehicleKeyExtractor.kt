package com.torvirel.cv.fleetutilization.fragments

import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.fleetutilization.model.FleetVehicle

/**
 * Maps a vehicle to its key: [ID_SELECTOR] takes a [MyFleetVehicle]'s id,
 * [VIN_SELECTOR] a [FleetVehicle]'s VIN.
 */
class VehicleKeyExtractor(val selector: Int) : (Any) -> String {
    /**
     * Selector 0 reads a MyFleetVehicle id; any other value reads a FleetVehicle VIN. A mismatched
     * argument throws ClassCastException.
     */
    override fun invoke(p1: Any): String {
        return when (selector) {
            0 -> "${(p1 as MyFleetVehicle).id}"
            else -> "${(p1 as FleetVehicle).vin}"
        }
    }

    companion object {
        val ID_SELECTOR = VehicleKeyExtractor(0)
        val VIN_SELECTOR = VehicleKeyExtractor(1)
    }
}
