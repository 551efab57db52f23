/*
 * Takes the day picked in a DatePickerDialog and applies it as the start or end of a date range on
 * one of several screens, chosen by kind. Each branch casts target to its screen type and builds a
 * year-month-day string from the picker values. It stores a formatted form of that string, plus
 * for kinds other than 0 a second form from CvUtils.formatDateTime, into the screen's start or end
 * fields as isStart says. It then checks the pair. If the check passes, the screen's date input
 * shows the pick and, for kinds other than 0, the list reloads; otherwise a message is shown and
 * the stored pair is reset from the inputs.
 */
package com.torvirel.cv.alertreport.activities

import android.app.DatePickerDialog
import android.support.v4.media.session.ScreenHelpers
import android.text.TextUtils
import android.widget.DatePicker
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.consignmentmanagement.driver.fragment.CompletedFragment
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity
import com.torvirel.cv.consignmentmanagement.owner.fragment.CancelledFragment
import com.torvirel.cv.vehiclechecklist.fragments.VCChecklistHistoryIgnoredFragment
import com.torvirel.cv.vehiclechecklist.fragments.VCCheklistHistoryAcknowledgedFragment

/**
 * Each instance is tied to one target and one end of the range, since isStart is fixed at
 * construction, so start and end pickers need separate listeners with opposite isStart. The other
 * end of the range is read back from the screen on every pick, never kept here.
 */
class AlertReportDateListener : DatePickerDialog.OnDateSetListener {
    // Tells which screen [target] is, and so how a picked date is applied to it.
    val kind: Int
    /**
     * Typed Any, so every branch casts it to the screen type its kind expects. In all branches the
     * cast sits outside any try, so a target that does not match kind throws ClassCastException to
     * the caller of onDateSet.
     */
    val target: Any
    /**
     * True when this listener sets the range start, false for the end. It decides which pair of
     * screen fields receives the date and, for kind 0, which single input is refreshed.
     */
    val isStart: Boolean

    /**
     * Arguments come in the order target, isStart, kind.
     */
    constructor(target: Any, defaultDate: Boolean, i: Int) {
        this.kind = i
        this.target = target
        this.isStart = defaultDate
    }

    /**
     * Stores the same three values as the other constructor with the arguments in another order;
     * here the target must be a MahindraBaseFragment, though each branch still casts it to its own
     * fragment type.
     */
    constructor(defaultDate: Boolean, target: MahindraBaseFragment, i: Int) {
        this.kind = i
        this.isStart = defaultDate
        this.target = target
    }

    /**
     * DatePicker months are zero-based, hence month + 1 in every branch. The string is not
     * zero-padded, so month index 2 and day 5 become year-3-5 before it is handed to the
     * formatters.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        when (kind) {
            0 -> {
                // Kind 0 has no try block, so any exception raised below reaches the caller
                // instead of being dropped.
                val vehicleListActivity: AlertReportActivity = target as AlertReportActivity
                // Only the formatDateOnly form is kept here; this screen stores no second
                // date-time value.
                val date = CommonHelper.formatDateOnly(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                if (isStart) {
                    vehicleListActivity.startDate = date
                } else {
                    vehicleListActivity.endDate = date
                }
                val startDate = vehicleListActivity.startDate
                val endDate = vehicleListActivity.endDate
                // The range passes when either end is null or empty, or when
                // FuelDiaryUtils.isAfterDate(start, end) returns false. So the first pick, with
                // the other end still blank, always passes.
                val isEqualTo = startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty() || !FuelDiaryUtils.isAfterDate(startDate, endDate)
                if (isEqualTo) {
                    // Only the input for the end just picked is refreshed, with the formatted text
                    // as is. Unlike the other kinds, no hyphens are replaced and no list is
                    // reloaded.
                    if (isStart) vehicleListActivity.etStartDate.setText(vehicleListActivity.startDate)
                    else vehicleListActivity.expense_start_date.setText(vehicleListActivity.endDate)
                    if (vehicleListActivity.etStartDate != null && vehicleListActivity.expense_start_date != null && !TextUtils.isEmpty(vehicleListActivity.etStartDate.text) && !TextUtils.isEmpty(vehicleListActivity.expense_start_date.text)) {
                    }
                } else {
                    // The message text comes from cv_date_validation_description, unlike the
                    // cv_start_end_time message used by every other kind.
                    ScreenHelpers.showMessage(vehicleListActivity, vehicleListActivity.getString(R.string.cv_date_validation_description), true, 6)
                    // Both stored dates are reset from the two inputs, which still show the last
                    // accepted pair. If either input is empty, the rejected date stays stored.
                    if (!TextUtils.isEmpty(vehicleListActivity.etStartDate.text) && !TextUtils.isEmpty(vehicleListActivity.expense_start_date.text)) {
                        vehicleListActivity.startDate = vehicleListActivity.etStartDate.text.toString()
                        vehicleListActivity.endDate = vehicleListActivity.expense_start_date.text.toString()
                    }
                }
            }

            1 -> {
                // Kind 1: the driver-side CompletedFragment imported at the top.
                val completedFragment: CompletedFragment = target as CompletedFragment

                // Any exception after the cast is caught and dropped by the empty catch, leaving
                // whatever fields were already written by that point.
                try {
                    val date = CommonHelper.formatDateOnly(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    // The key form from formatDateOnly drives validation and display, while the
                    // raw form from formatDateTime is what loadTrips receives.
                    val rawDate = CvUtils.formatDateTime(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    if (isStart) {
                        completedFragment.startDateKey = date
                        completedFragment.startDate = rawDate
                    } else {
                        completedFragment.endDateKey = date
                        completedFragment.endDate = rawDate
                    }

                    // The same pass rule as kind 0, applied to the key pair.
                    val isEqualTo = completedFragment.startDateKey == null || completedFragment.startDateKey!!.isEmpty() || completedFragment.endDateKey == null || completedFragment.endDateKey!!.isEmpty() || !FuelDiaryUtils.isAfterDate(completedFragment.startDateKey, completedFragment.endDateKey)
                    if (isEqualTo) {

                        // Each input is set only when its key is non-empty, with hyphens shown as
                        // spaces.
                        if (!TextUtils.isEmpty(completedFragment.startDateKey)) completedFragment.fromDateField.setText(completedFragment.startDateKey?.replace("-", " "))
                        if (!TextUtils.isEmpty(completedFragment.endDateKey)) completedFragment.toDateField.setText(completedFragment.endDateKey?.replace("-", " "))
                        // Reloads with the raw pair, so an end that has never been picked is
                        // passed as whatever value the fragment already held.
                        completedFragment.loadTrips(completedFragment.startDate, completedFragment.endDate)
                    } else {
                        // The message is shown against the fragment's host activity.
                        ScreenHelpers.showMessage(completedFragment.activity, completedFragment.getString(R.string.cv_start_end_time), true, 6)
                        // Only the key pair is reset, to the input text, which has spaces where
                        // the key had hyphens. The raw startDate or endDate written above keeps
                        // the rejected pick.
                        if (!TextUtils.isEmpty(completedFragment.fromDateField.text) && !TextUtils.isEmpty(completedFragment.toDateField.text)) {
                            completedFragment.startDateKey = completedFragment.fromDateField.text.toString()
                            completedFragment.endDateKey = completedFragment.toDateField.text.toString()
                        }
                    }

                } catch (e: Exception) {

                }
            }

            2 -> {
                // Kind 2: the owner-side trip summary activity, with fromDateParam and toDateParam
                // as the key pair and fromDate and toDate as the raw pair.
                val vehicleListActivity: CVTripSummaryListActivity = target as CVTripSummaryListActivity
                try {
                    val date = CommonHelper.formatDateOnly(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    val rawDate = CvUtils.formatDateTime(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    if (isStart) {
                        // For kind 2 the Param fields hold the formatDateOnly form and the plain
                        // fields hold the formatDateTime form.
                        vehicleListActivity.fromDateParam = date
                        vehicleListActivity.fromDate = rawDate
                    } else {
                        vehicleListActivity.toDateParam = date
                        vehicleListActivity.toDate = rawDate
                    }
                    val startDate = vehicleListActivity.fromDateParam
                    val endDate = vehicleListActivity.toDateParam
                    // The pass rule is the same as in kinds 0 and 1, applied to the Param pair.
                    val isEqualTo = startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty() || !FuelDiaryUtils.isAfterDate(startDate, endDate)
                    if (isEqualTo) {

                        // The inputs show the Param values with hyphens replaced by spaces; an
                        // empty value leaves its input untouched.
                        if (!TextUtils.isEmpty(vehicleListActivity.fromDateParam)) vehicleListActivity.fromDateInput.setText(vehicleListActivity.fromDateParam?.replace("-", " "))
                        if (!TextUtils.isEmpty(vehicleListActivity.toDateParam)) vehicleListActivity.toDateInput.setText(vehicleListActivity.toDateParam?.replace("-", " "))
                        // The raw pair is what the trip load receives.
                        vehicleListActivity.loadTrips(vehicleListActivity.fromDate, vehicleListActivity.toDate)
                    } else {
                        ScreenHelpers.showMessage(vehicleListActivity, vehicleListActivity.getString(R.string.cv_start_end_time), true, 6)
                        // Only the Param pair is reset from the inputs, and only when both hold
                        // text; fromDate and toDate keep the rejected pick.
                        if (!TextUtils.isEmpty(vehicleListActivity.fromDateInput.text) && !TextUtils.isEmpty(vehicleListActivity.toDateInput.text)) {
                            vehicleListActivity.fromDateParam = vehicleListActivity.fromDateInput.text.toString()
                            vehicleListActivity.toDateParam = vehicleListActivity.toDateInput.text.toString()
                        }
                    }
                } catch (e: Exception) {

                }
            }

            3 -> {
                // Kind 3: CancelledFragment, whose key fields end in Key and whose raw fields end
                // in Value.
                val cancelledFragment: CancelledFragment = target as CancelledFragment
                try {
                    val date = CommonHelper.formatDateOnly(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    val rawDate = CvUtils.formatDateTime(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    if (isStart) {
                        cancelledFragment.fromDateKey = date
                        cancelledFragment.fromDateValue = rawDate
                    } else {
                        cancelledFragment.toDateKey = date
                        cancelledFragment.toDateValue = rawDate
                    }
                    val startDate = cancelledFragment.fromDateKey
                    val endDate = cancelledFragment.toDateKey
                    // The pass rule is the same as in the other kinds, applied to the Key pair.
                    val isEqualTo = startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty() || !FuelDiaryUtils.isAfterDate(startDate, endDate)
                    if (isEqualTo) {

                        if (!TextUtils.isEmpty(cancelledFragment.fromDateKey)) cancelledFragment.fromDateEdit.setText(cancelledFragment.fromDateKey?.replace("-", " "))
                        if (!TextUtils.isEmpty(cancelledFragment.toDateKey)) cancelledFragment.toDateEdit.setText(cancelledFragment.toDateKey?.replace("-", " "))
                        // Here the reload goes through fetchTrips rather than loadTrips, with the
                        // Value pair.
                        cancelledFragment.fetchTrips(cancelledFragment.fromDateValue, cancelledFragment.toDateValue)
                    } else {
                        ScreenHelpers.showMessage(cancelledFragment.activity, cancelledFragment.getString(R.string.cv_start_end_time), true, 6)
                        // On rejection only the Key pair is reset from the two inputs; the Value
                        // pair keeps the rejected pick.
                        if (!TextUtils.isEmpty(cancelledFragment.fromDateEdit.text) && !TextUtils.isEmpty(cancelledFragment.toDateEdit.text)) {
                            cancelledFragment.fromDateKey = cancelledFragment.fromDateEdit.text.toString()
                            cancelledFragment.toDateKey = cancelledFragment.toDateEdit.text.toString()
                        }
                    }
                } catch (e: Exception) {

                }
            }

            4 -> {
                // Kind 4 names the owner-side CompletedFragment in full, because the simple name
                // is already bound to the driver-side class imported for kind 1.
                val completedFragment: com.torvirel.cv.consignmentmanagement.owner.fragment.CompletedFragment = target as com.torvirel.cv.consignmentmanagement.owner.fragment.CompletedFragment
                try {
                    val date = CommonHelper.formatDateOnly(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    val rawDate = CvUtils.formatDateTime(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    if (isStart) {
                        // For kind 4 the display fields take the formatDateOnly form and fromDate
                        // and toDate take the formatDateTime form.
                        completedFragment.displayFromDate = date
                        completedFragment.fromDate = rawDate
                    } else {
                        completedFragment.displayToDate = date
                        completedFragment.toDate = rawDate
                    }
                    val startDate = completedFragment.displayFromDate
                    val endDate = completedFragment.displayToDate
                    val isEqualTo = startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty() || !FuelDiaryUtils.isAfterDate(startDate, endDate)
                    if (isEqualTo) {

                        if (!TextUtils.isEmpty(completedFragment.displayFromDate)) completedFragment.fromDateInput.setText(completedFragment.displayFromDate?.replace("-", " "))
                        if (!TextUtils.isEmpty(completedFragment.displayToDate)) completedFragment.toDateInput.setText(completedFragment.displayToDate?.replace("-", " "))
                        // The reload receives the fromDate and toDate pair, not the display
                        // strings.
                        completedFragment.loadTrips(completedFragment.fromDate, completedFragment.toDate)
                    } else {
                        ScreenHelpers.showMessage(completedFragment.activity, completedFragment.getString(R.string.cv_start_end_time), true, 6)
                        // Only the display pair is reset from the inputs; fromDate and toDate keep
                        // the rejected pick.
                        if (!TextUtils.isEmpty(completedFragment.fromDateInput.text) && !TextUtils.isEmpty(completedFragment.toDateInput.text)) {
                            completedFragment.displayFromDate = completedFragment.fromDateInput.text.toString()
                            completedFragment.displayToDate = completedFragment.toDateInput.text.toString()
                        }
                    }
                } catch (e: Exception) {

                }
            }

            5 -> {
                // Kind 5 casts to VCChecklistHistoryIgnoredFragment, even though the local
                // variable carries the acknowledged name.
                val vcCheklistHistoryAcknowledgedFragment: VCChecklistHistoryIgnoredFragment =
                    target as VCChecklistHistoryIgnoredFragment
                try {
                    val v_from_date =
                        CommonHelper.formatDateOnly(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    val v_from_date_time = CvUtils.formatDateTime(
                        year.toString() + "-" + (month + 1) + "-" + dayOfMonth
                    )

                    if (isStart) {
                        // The formatted date is stored in checklistName for the start and in
                        // vehicleNumber for the end. The !! throws into the catch if
                        // formatDateOnly returned null.
                        vcCheklistHistoryAcknowledgedFragment.checklistName = v_from_date!!
                        vcCheklistHistoryAcknowledgedFragment.fromDate = v_from_date_time
                    } else {
                        vcCheklistHistoryAcknowledgedFragment.vehicleNumber = v_from_date!!
                        vcCheklistHistoryAcknowledgedFragment.toDate = v_from_date_time
                    }

                    val startDate = vcCheklistHistoryAcknowledgedFragment.checklistName
                    val endDate = vcCheklistHistoryAcknowledgedFragment.vehicleNumber

                    // Unlike the other kinds, a null end is not treated as passing: endDate!!
                    // throws into the catch, so nothing is shown or requested for this pick.
                    if (startDate == null || startDate.isEmpty() ||
                        endDate!!.isEmpty() ||
                        !FuelDiaryUtils.isAfterDate(startDate, endDate)
                    ) {
                        if (!TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.checklistName)) {
                            // The binding and its input are reached with ?., so a missing binding
                            // skips the update without error.
                            vcCheklistHistoryAcknowledgedFragment.binding?.ignoredFromInput?.setText(
                                vcCheklistHistoryAcknowledgedFragment.checklistName?.replace("-", " ")
                            )
                        }
                        if (!TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.vehicleNumber)) {
                            vcCheklistHistoryAcknowledgedFragment.binding?.ignoredToInput?.setText(
                                vcCheklistHistoryAcknowledgedFragment.vehicleNumber?.replace("-", " ")
                            )
                        }
                        // These are the formatDateTime values stored for the two ends, not the
                        // display strings.
                        val fromDateField = vcCheklistHistoryAcknowledgedFragment.fromDate
                        val toDateField = vcCheklistHistoryAcknowledgedFragment.toDate
                        // The loader is shown before the request. The request needs checklistId
                        // and both date-time values; a null among them throws into the catch, so
                        // no request is sent. The request is also skipped when viewModel is null,
                        // and the fragment itself is passed as the last argument.
                        vcCheklistHistoryAcknowledgedFragment.showLoader()
                        vcCheklistHistoryAcknowledgedFragment.viewModel?.getVehicleListHistory(
                            vcCheklistHistoryAcknowledgedFragment.checklistId!!, fromDateField!!, toDateField!!,
                            vcCheklistHistoryAcknowledgedFragment
                        )
                    } else {
                        // requireActivity throws if the fragment is detached; the catch below then
                        // drops it before the inputs are read.
                        ScreenHelpers.showMessage(
                            vcCheklistHistoryAcknowledgedFragment.requireActivity(),
                            vcCheklistHistoryAcknowledgedFragment.getString(R.string.cv_start_end_time),
                            true,
                            6
                        )
                        // Both inputs must hold text, checked through the binding, which
                        // TextUtils.isEmpty treats as empty when null. Only then are checklistName
                        // and vehicleNumber reset to the input text.
                        if (!TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.binding?.ignoredToInput?.getText()) &&
                            !TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.binding?.ignoredFromInput?.getText())
                        ) {
                            vcCheklistHistoryAcknowledgedFragment.checklistName =
                                vcCheklistHistoryAcknowledgedFragment.binding?.ignoredFromInput?.getText()
                                    .toString()
                            vcCheklistHistoryAcknowledgedFragment.vehicleNumber =
                                vcCheklistHistoryAcknowledgedFragment.binding?.ignoredToInput?.getText()
                                    .toString()
                        }
                    }

                } catch (e: Exception) {

                }
            }

            else -> {

                // Every kind other than 0 through 5 ends up here, so an unknown kind is treated as
                // the acknowledged checklist history screen.
                val vcCheklistHistoryAcknowledgedFragment: VCCheklistHistoryAcknowledgedFragment =
                    target as VCCheklistHistoryAcknowledgedFragment
                try {

                    val v_from_date =
                        CommonHelper.formatDateOnly(year.toString() + "-" + (month + 1) + "-" + dayOfMonth)
                    val v_from_date_time = CvUtils.formatDateTime(
                        year.toString() + "-" + (month + 1) + "-" + dayOfMonth
                    )

                    if (isStart) {
                        // As in kind 5, checklistName and vehicleNumber hold the start and end
                        // display dates.
                        vcCheklistHistoryAcknowledgedFragment.checklistName = v_from_date!!
                        vcCheklistHistoryAcknowledgedFragment.fromDate = v_from_date_time
                    } else {
                        vcCheklistHistoryAcknowledgedFragment.vehicleNumber = v_from_date!!
                        vcCheklistHistoryAcknowledgedFragment.toDate = v_from_date_time
                    }

                    val startDate = vcCheklistHistoryAcknowledgedFragment.checklistName
                    val endDate = vcCheklistHistoryAcknowledgedFragment.vehicleNumber

                    // Unlike kind 5, a null end is checked here and counts as passing.
                    if (startDate == null || startDate.isEmpty() ||
                        endDate == null || endDate.isEmpty() ||
                        !FuelDiaryUtils.isAfterDate(startDate, endDate)
                    ) {
                        if (!TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.checklistName)) {
                            // The let block runs only when both the binding and its
                            // completedFromInput exist.
                            vcCheklistHistoryAcknowledgedFragment.binding?.completedFromInput?.let {
                                it.setText(
                                    vcCheklistHistoryAcknowledgedFragment.checklistName?.replace(
                                        "-",
                                        " "
                                    )
                                )
                            }
                        }
                        // The end input gets the same guarded update as the start input above.
                        if (!TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.vehicleNumber)) vcCheklistHistoryAcknowledgedFragment.binding?.completedToInput?.let {
                            it.setText(
                                vcCheklistHistoryAcknowledgedFragment.vehicleNumber?.replace(
                                    "-",
                                    " "
                                )
                            )
                        }
                        // The two formatDateTime values stored above, sent with the checklist
                        // history request.
                        val fromDateField = vcCheklistHistoryAcknowledgedFragment.fromDate
                        val toDateField = vcCheklistHistoryAcknowledgedFragment.toDate
                        // As in kind 5, the request depends on checklistId and both date-time
                        // values; a null among them throws into the catch and no request is sent.
                        vcCheklistHistoryAcknowledgedFragment.showLoader()
                        vcCheklistHistoryAcknowledgedFragment.viewModel?.getVehicleListHistory(
                            vcCheklistHistoryAcknowledgedFragment.checklistId!!, fromDateField!!, toDateField!!,
                            vcCheklistHistoryAcknowledgedFragment
                        )
                    } else {
                        // requireActivity throws if the fragment is detached, and the catch then
                        // drops it.
                        ScreenHelpers.showMessage(
                            vcCheklistHistoryAcknowledgedFragment.requireActivity(),
                            vcCheklistHistoryAcknowledgedFragment.getString(R.string.cv_start_end_time),
                            true,
                            6
                        )
                        // Rollback uses the completed inputs and happens only when both have text;
                        // otherwise the rejected date stays in checklistName or vehicleNumber.
                        if (!TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.binding?.completedToInput?.getText()) &&
                            !TextUtils.isEmpty(vcCheklistHistoryAcknowledgedFragment.binding?.completedFromInput?.getText())
                        ) {
                            vcCheklistHistoryAcknowledgedFragment.checklistName =
                                vcCheklistHistoryAcknowledgedFragment.binding?.completedFromInput?.getText()
                                    .toString()
                            vcCheklistHistoryAcknowledgedFragment.vehicleNumber =
                                vcCheklistHistoryAcknowledgedFragment.binding?.completedToInput?.getText()
                                    .toString()
                        }
                    }

                } catch (e: Exception) {

                }

            }
        }

    }
}
