/*
 * Filters lists of fleet, trip and order items; type picks both the rule and the class each item
 * is cast to, and an item of another class throws ClassCastException.
 */
package com.torvirel.cv.common.activities

import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel
import com.torvirel.cv.tolldiary.model.OrderHistoryItem

import java.util.function.Predicate

class ItemFilter(private val type: Int) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return when (type) {
            // Type 0 keeps vehicles whose subscriptionStatus is false; a null status throws.
            0 -> (t as MyFleetVehicle).subscriptionStatus!!.not()
            1 -> (t as DataModel).ecosense.not()
            2 -> (t as DataModel).ecosense
            // Type 3 keeps trips whose status as an int is 8 or 9; any type above 3 keeps order
            // items with a non-null orderAmount.
            3 -> (t as DataModel).tripStatus!!.toInt() == 8 || (t as DataModel).tripStatus!!.toInt() == 9
            else -> (t as OrderHistoryItem).orderAmount != null
        }

    }
}
