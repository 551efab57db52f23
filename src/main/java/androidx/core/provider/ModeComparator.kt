/*
 * Orders objects for sorting by a constructor-chosen mode. A single compare call casts both
 * arguments to the type that mode expects and compares them by one field: byte content, names,
 * priorities, timestamps, refill dates, trip status or dealer distance. Some modes sort ascending
 * and others descending, as noted at each branch. No state changes after construction, so one
 * instance gives the same ordering on every call.
 */
package androidx.core.provider

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.torvirel.adrenox.calendar.CalendarActivity
import com.torvirel.adrenox.calendar.model.EventDM
import com.torvirel.adrenox.eassist.activity.EAssistActivity
import com.torvirel.adrenox.eassist.model.ContactItem
import com.torvirel.adrenox.eassist.model.EAssistData
import com.torvirel.adrenox.eassist.w601.activity.EAssistActivityW601
import com.torvirel.adrenox.emanual.activities.EmanualCommonVideoListActivity
import com.torvirel.adrenox.emanual.model.VideoModel
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity
import com.torvirel.adrenox.fueldiary.models.FuelLog
import com.torvirel.adrenox.fueldiary.models.FuelTotals
import com.torvirel.adrenox.poi.model.DealerModel
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity
import com.torvirel.adrenox.sharecarlocation.activity.ShareToMahindraContactActivity
import com.torvirel.cv.alertreport.activities.AlertReportListActivity
import com.torvirel.cv.common.responses.ReportExportInfo
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel
import com.torvirel.cv.drivermanagement.activity.ContactActivity
import com.torvirel.cv.drivermanagement.activity.DriverManagementTripAssignedActivity
import com.torvirel.cv.driverprofile.activity.ContactProfileActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

/**
 * Shared comparator; [mode] selects which kind of objects are compared and how.
 */
class ModeComparator : Comparator<Any?> {
    /**
     * Fixed at construction. Modes 3 and 4, and any value above 22, fall through to the
     * dealer-distance ordering in the else branch.
     */
    val mode: Int

    /**
     * Takes any Int. Nothing checks that the mode matches the element type, so a wrong pairing
     * fails only when compare first runs.
     */
    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Every branch casts both arguments unchecked, so a mismatched element throws
     * ClassCastException. Several branches use !! and throw NullPointerException on missing
     * fields. Others treat a missing name or time as equal (0).
     */
    override fun compare(first: Any?, second: Any?): Int {
        // Each branch returns, so the when is used only for control flow and its value is never
        // used.
        when (mode) {
            0 -> {
                // Sorts shorter arrays first, then the first differing byte decides, so equal
                // content of equal length gives 0.
                val bytes = first as ByteArray
                val bytes1 = second as ByteArray
                if (bytes.size != bytes1.size) {
                    // Arrays [1,2] and [1,2,3] give 2 - 3 = -1, so the shorter one sorts first
                    // whatever its contents.
                    return bytes.size - bytes1.size
                }
                for (i in bytes.indices) {
                    val byte_a = bytes[i]
                    val byte_b = bytes1[i]
                    if (byte_a != byte_b) {
                        // Bytes are signed, so the difference is taken as signed values. Comparing
                        // 5 with -1 against 5 with 3 gives -1 - 3 = -4. A byte like 0x80 (-128)
                        // therefore sorts before 0x7F.
                        return byte_a - byte_b
                    }
                }
                return 0
            }
            1 -> {
                // Modes 1 and 2 behave the same, comparing sanitized names case-sensitively, so
                // "Zeta" sorts before "alpha".
                val option = first as PaymentOption
                val option1 = second as PaymentOption
                return option.getSanitizedName().compareTo(option1.getSanitizedName())
            }
            2 -> {
                val option = first as PaymentOption
                val option1 = second as PaymentOption
                return option.getSanitizedName().compareTo(option1.getSanitizedName())
            }
            5 -> {
                // Orders events by time ascending.
                val event = first as EventDM
                val event1 = second as EventDM
                val UNUSED_FLAG = CalendarActivity.UNUSED_FLAG
                var num = 0
                // If either time is null the events count as equal and keep their relative order,
                // since List.sort is stable.
                if (event.getEventTimeInMS() != null && event1.getEventTimeInMS() != null) {
                    try {
                        num = event.getEventTimeInMS()!!.compareTo(event1.getEventTimeInMS()!!)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                return num
            }
            6 -> {
                val data = first as EAssistData
                val data1 = second as EAssistData
                val DEFAULT_INDEX = EAssistActivity.DEFAULT_INDEX
                var num = 0
                // Case-insensitive name order, so "bob" sorts before "Carl". A null name on either
                // side gives 0, which mode 8 repeats.
                if (data.getEmergencyContactName() != null && data1.getEmergencyContactName() != null) {
                    num = data.getEmergencyContactName()!!.compareTo(data1.getEmergencyContactName()!!, ignoreCase = true)
                }
                return num
            }
            7 -> {
                val item = first as ContactItem
                val item1 = second as ContactItem
                // Case-insensitive name order, where a null name on either side counts as a tie.
                return if (item.getName() != null && item1.getName() != null) {
                    item.getName()!!.compareTo(item1.getName()!!, ignoreCase = true)
                } else {
                    0
                }
            }
            8 -> {
                val data = first as EAssistData
                val data1 = second as EAssistData
                var num: Int
                num = if (data.getEmergencyContactName() != null && data1.getEmergencyContactName() != null) {
                    data.getEmergencyContactName()!!.compareTo(data1.getEmergencyContactName()!!, ignoreCase = true)
                } else {
                    0
                }
                return num
            }
            9 -> {
                val model = first as VideoModel
                val model1 = second as VideoModel
                val NO_VALUE: Int = EmanualCommonVideoListActivity.NO_VALUE
                // Lower priority sorts first. Priorities 2 and 5 give -1, and 5 and 2 fall through
                // to 1.
                if (model.getPriority() != null && model1.getPriority() != null
                    && model.getPriority()!!.toInt() <= model1.getPriority()!!.toInt()
                ) {
                    if (model.getPriority()!!.toInt() == model1.getPriority()!!.toInt()) {
                        return 0
                    }
                    if (model.getPriority()!!.toInt() < model1.getPriority()!!.toInt()) {
                        return -1
                    }
                }
                // Reached when the first priority is greater or when either priority is null.
                return 1
            }
            10 -> {
                val totals = first as FuelTotals
                val totals1 = second as FuelTotals
                val DEFAULT_STATE: Int = FuelLogActivity.DEFAULT_STATE
                val timeStamp = totals.getTimeStamp()
                val timeStamp1 = totals1.getTimeStamp()
                // Ascending by timestamp. Stamps 10 and 20 give -1 and 20 and 10 give 1. A null
                // timestamp throws.
                return if (timeStamp!! >= timeStamp1!!) {
                    if (timeStamp == timeStamp1) 0 else 1
                } else -1
            }
            11 -> {
                val log = first as FuelLog
                val log1 = second as FuelLog
                val DEFAULT_STATE: Int = FuelLogActivity.DEFAULT_STATE
                val refillDate = log.getRefillDate()
                val refillDate1 = log1.getRefillDate()
                // Descending by refill date: dates 10 and 20 pass the <= test, are not equal, and
                // return 1, so the later date sorts first.
                return if (refillDate!! <= refillDate1!!) {
                    if (refillDate == refillDate1) 0 else 1
                } else -1
            }
            12 -> {
                val log = first as FuelLog
                val log1 = second as FuelLog
                val refillDate = log.getRefillDate()
                val refillDate1 = log1.getRefillDate()
                // Same descending refill-date order as mode 11.
                return if (refillDate!! <= refillDate1!!) {
                    if (refillDate == refillDate1) 0 else 1
                } else -1
            }
            13 -> {
                val log = first as FuelLog
                val log1 = second as FuelLog
                val refillDate = log.getRefillDate()
                val refillDate1 = log1.getRefillDate()
                // Ascending by refill date: dates 20 and 10 return 1 and dates 10 and 20 return
                // -1.
                return if (refillDate!! >= refillDate1!!) {
                    if (refillDate == refillDate1) 0 else 1
                } else -1
            }
            14 -> {
                val contacts = first as PushToCarContacts
                val contacts1 = second as PushToCarContacts
                // Case-insensitive full-name order, where a null name on either side counts as a
                // tie.
                return if (contacts.getName() != null && contacts1.getName() != null) contacts.getName()!!.compareTo(contacts1.getName()!!, ignoreCase = true) else 0
            }
            15 -> {
                val contacts = first as PushToCarContacts
                val contacts1 = second as PushToCarContacts
                val DEFAULT_CODE: Int = ShareLocationActivity.DEFAULT_CODE
                // Only the first character of each name is compared, uppercased in the default
                // locale, so "adam" and "Alex" count as equal. An empty name sorts first; a null
                // one throws.
                return contacts.getName()!!.take(1).uppercase(Locale.getDefault()).compareTo(
                    contacts1.getName()!!.take(1).uppercase(Locale.getDefault())
                )
            }
            16 -> {
                val contacts = first as PushToCarContacts
                val contacts1 = second as PushToCarContacts
                val ZERO_INDEX: Int = ShareToMahindraContactActivity.ZERO_INDEX
                // Same first-letter comparison as mode 15: only the first character is compared,
                // an empty name sorts first and a null one throws.
                return contacts.getName()!!.take(1).uppercase(Locale.getDefault()).compareTo(
                    contacts1.getName()!!.take(1).uppercase(Locale.getDefault())
                )
            }
            17 -> {
                val info = first as ReportExportInfo
                val info1 = second as ReportExportInfo
                val DEFAULT_FLAG: Int = AlertReportListActivity.DEFAULT_FLAG
                // Arguments are swapped, so the most recently updated report sorts first. A null
                // time throws.
                return info1.getLastUpdatedTime()!!
                    .compareTo(info.getLastUpdatedTime()!!)
            }
            18 -> {
                val model = first as DataModel
                // Descending by trip status: statuses 1 and 3 give 3 - 1 = 2, so status 3 sorts
                // before 1.
                return (second as DataModel).getTripStatus()!!.toInt() - model.getTripStatus()!!.toInt()
            }
            19 -> {
                val item = first as ContactItem
                val item1 = second as ContactItem
                val DEFAULT_VALUE: Int = ContactActivity.DEFAULT_VALUE
                // Only first letters compare, uppercased in the default locale; an empty name sorts
                // first and a null one throws.
                return item.getName()!!.take(1).uppercase(Locale.getDefault()).compareTo(
                    item1.getName()!!.take(1).uppercase(Locale.getDefault())
                )
            }
            20 -> {
                val model = first as DataModel
                val model1 = second as DataModel
                val INITIAL_INDEX: Int = DriverManagementTripAssignedActivity.INITIAL_INDEX
                return try {
                    // A new formatter is built on every call, and the English locale keeps digit
                    // parsing independent of the device locale.
                    val parse =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(model.getTripScheduledStartTime())
                    val parse2 =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(model1.getTripScheduledStartTime())
                    // Ascending by scheduled start, so the earlier start sorts first.
                    parse.compareTo(parse2)
                } catch (ex: Exception) {
                    // An unparsable or missing start time makes the pair compare equal instead of
                    // aborting the sort.
                    0
                }
            }
            21 -> {
                val model = first as DataModel
                val model1 = second as DataModel
                val INITIAL_INDEX: Int = DriverManagementTripAssignedActivity.INITIAL_INDEX
                // Same descending trip-status order as mode 18.
                return model1.getTripStatus()!!.toInt() - model.getTripStatus()!!.toInt()
            }
            22 -> {
                val item = first as ContactItem
                val item1 = second as ContactItem
                val DEFAULT_CODE5: Int = ContactProfileActivity.DEFAULT_CODE5
                // First letter only, uppercased in the default locale, so names sharing an initial
                // tie. A null name throws.
                return item.getName()!!.take(1).uppercase(Locale.getDefault()).compareTo(
                    item1.getName()!!.take(1).uppercase(Locale.getDefault())
                )
            }
            else -> {
                // Nullable casts let null elements through, but the !! below still throws on a
                // null model or distance.
                val model = first as DealerModel?
                val model1 = second as DealerModel?
                val distance: Double? = model?.getDistance()
                val distance1: Double? = model1?.getDistance()
                // Ascending distance, so the nearest dealer sorts first: 1.5 and 3.0 give -1.
                return distance!!.compareTo(distance1!!)
            }
        }
    }
}
