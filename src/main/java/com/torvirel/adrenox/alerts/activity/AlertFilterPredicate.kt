/*
 * Tests list items against a value held in validate, with variant choosing both the item's type
 * and how validate is read. This lets one class serve several filters.
 */
package com.torvirel.adrenox.alerts.activity

import com.torvirel.adrenox.alerts.response.AlertHistory
import com.torvirel.cv.alerts.activities.CVTollAlertDetailsActivity
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.consignmentmanagement.owner.activity.AutomatedTripSummaryActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentTripSummaryActivity
import com.torvirel.cv.tolldiary.model.Biller
import java.util.function.Predicate

class AlertFilterPredicate(@JvmField val validate: Any, @JvmField val variant: Int) : Predicate<Any?> {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param tempFilterVehicle the input argument
     * @return `true` if the input argument matches the predicate,
     * otherwise `false`
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(tempFilterVehicle: Any?): Boolean {
        // Any variant other than 0 to 4 treats validate as a function and returns its result for
        // the item. A mismatch between variant and the actual types throws ClassCastException.
        return when (variant) {
            // The id is compared as text, so an id of 42 matches a vehicleId of "42" but not
            // "042".
            0 -> (tempFilterVehicle as MyFleetVehicle).id.toString() == (validate as AlertDialogActivity).vehicleId
            1 -> (tempFilterVehicle as AlertHistory).regNumber==validate as String
            2 -> (tempFilterVehicle as Biller).id== (validate as CVTollAlertDetailsActivity).bankId
            // Registration numbers are compared ignoring case, so "ka01ab1234" matches
            // "KA01AB1234".
            3 -> (tempFilterVehicle as MyFleetVehicle).registrationNumber.equals((validate as AutomatedTripSummaryActivity).tripEdit.vehicle.registrationNumber,true)
            // This is the same case-insensitive match as variant 3, but reads the number from
            // tripEditData instead of tripEdit.
            4 -> (tempFilterVehicle as MyFleetVehicle).registrationNumber.equals((validate as ConsignmentTripSummaryActivity).tripEditData.vehicle.registrationNumber,true)
            else -> (validate as (Any?) -> Boolean)(tempFilterVehicle)
        }
    }
}
