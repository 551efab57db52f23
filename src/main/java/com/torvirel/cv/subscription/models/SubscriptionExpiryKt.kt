/*
 * Extension functions that turn a VehicleSubscriptionModel's expiryDate into a day count, each
 * through a different CvUtils helper.
 */
package com.torvirel.cv.subscription.models

import com.torvirel.cv.common.utils.CvUtils

fun VehicleSubscriptionModel.calculateDayDifferenceRegex(): Int {
    return CvUtils.daysSinceDate(expiryDate)
}

fun VehicleSubscriptionModel.calculateDays(): Int {
    return CvUtils.daysSince(expiryDate)
}
