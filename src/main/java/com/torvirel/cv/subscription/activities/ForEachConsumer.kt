package com.torvirel.cv.subscription.activities

import com.torvirel.cv.tolldiary.activities.CVBankHandleActivity
import com.torvirel.cv.tolldiary.fragment.CVTollRechargeRecentFragment
import com.torvirel.cv.tolldiary.model.Biller
import com.torvirel.cv.tolldiary.model.OrderHistoryItem
import java.util.function.Consumer

/**
 * Java-style Consumer used with Stream.forEach(...).
 * kind:
 *  0 -> passes each element to the wrapped function
 *  1 -> adds each Biller to the CVBankHandleActivity list
 *  2 -> adds each item to the CVTollRechargeRecentFragment list
 */
class ForEachConsumer(
    private val target: Any,
    private val kind: Int
) : Consumer<Any?> {

    /**
     * Each kind casts target and value to its expected types, and a mismatch throws
     * ClassCastException. For kind 0 the function's return value is discarded.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = target as (Any?) -> Any?
                handler(value)
            }

            1 -> {
                val biller = value as Biller
                (target as CVBankHandleActivity).billers.add(biller)
            }

            else -> {
                val item = value as OrderHistoryItem
                (target as CVTollRechargeRecentFragment).recentOrders.add(item)
            }
        }
    }
}
