package com.torvirel.cv.common.utils

/**
 * Date helpers of the fleet announcement list. Dates come as "yyyy-MM-dd HH:mm:ss".
 */

/** True while the poll end date lies within the coming day, so its countdown is shown. */
fun String.checkIfAnnouncementIsYetToExpire(): Boolean = CvUtils.isWithinLastDay(this)

/** The date as the list shows it, or null when there is none. */
fun String?.formatDisplayDateFromString(): String? = this?.let { CvUtils.formatDateTimeToDate(it) }
