/*
 * Handles the subscription-list result and counts subscriptions per tab. Kind 0 hides the loader
 * and, on success, calls `populateTabs`. It then passes each model to a kind 1 handler through a
 * `ForEachConsumer`, whose kind 0 forwards each element, and finally calls `setupViewPager`. Kind
 * 1 adds one to the `tabCounts` entry whose key is the localized label for the model's `isActive`
 * value. So `populateTabs` must run before the counting, and the view pager is set up only after
 * all counts are in.
 */
package com.torvirel.cv.subscription.activities

import android.support.v4.media.session.ScreenHelpers
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel

class SubscriptionResponseHandler(
    private val activity: CVSubscriptionActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This bare cast makes `value` smart-cast to `RestResult` for the `when` below,
                // and throws if it is anything else.
                value as RestResult
                activity.hideLoader()
                when (value) {
                    is RestResultWithCode -> {
                        (value.payload as List<*>?)?.toString()

                        @Suppress("UNCHECKED_CAST")
                        val payloadList = value.payload as List<VehicleSubscriptionModel>?
                        payloadList?.let { list ->
                            activity.populateTabs()
                            try {
                                // A sequential stream runs the counting in list order on this
                                // thread.
                                list.stream().forEach(ForEachConsumer(SubscriptionResponseHandler(activity, 1), 0))
                                activity.setupViewPager()
                            } catch (ex: Exception) {
                                // If counting throws, for example because a label key is absent,
                                // the error is swallowed and `setupViewPager` is skipped.
                                ex.message
                            }
                        }
                    }
                    is RestResultWithMessage -> {
                        ScreenHelpers.showMessage(activity, value.message, true, 1)
                    }
                    is EmptyRestResult ->
                        activity.showLoader()
                }
            }

            else -> {
                val model = value as VehicleSubscriptionModel
                // For example, models with `isActive` values [1, 1, 3] add 2 to the active count
                // and 1 to the expired count. Values outside 1 to 3 are not counted.
                when (model.isActive) {
                    // The `!!` requires the label key to be present already; a missing key throws
                    // `NullPointerException`, which kind 0 catches.
                    1 -> activity.tabCounts[activity.getString(R.string.cv_active_subscription)] =
                        (activity.tabCounts[activity.getString(R.string.cv_active_subscription)]!! + 1)

                    2 -> activity.tabCounts[activity.getString(R.string.cv_expiring_subscription)] =
                        (activity.tabCounts[activity.getString(R.string.cv_expiring_subscription)]!! + 1)

                    3 -> activity.tabCounts[activity.getString(R.string.cv_expired_subscription)] =
                        (activity.tabCounts[activity.getString(R.string.cv_expired_subscription)]!! + 1)
                }
            }
        }
    }
}
