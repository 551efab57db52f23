/*
 * Delivers the results of a service-booking screen's data streams to its fragment, with one
 * observer instance per stream selected by the integer passed in. Every handler casts the emitted
 * value to TaggedValue and hides the loading indicator first. NoArgTaggedValue then shows the
 * fragment's error, TaggedIntValue carries a response object that is unpacked into adapters,
 * binding views and fragment fields, and TaggedStringValue shows its label as a message. Handlers
 * share state only through the fragment (bookingModel, selectedWeekDay, slotMap, pendingItems), so
 * the holiday handler matches slots against the selectedWeekDay that the additional-jobs handler
 * may have stored.
 */
package com.torvirel.cv.m4u.fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.m4u.models.ServiceType
import com.torvirel.cv.m4u.models.SlotModel
import com.torvirel.cv.m4u.models.WeekDay
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.torvirel.cv.m4u.utils.TaggedValue
import com.fenlanix.apisdk.response.mahindraforyou.additionalJobs.AdditionalJobMasterResponse
import com.fenlanix.apisdk.response.mahindraforyou.bookService.BookServiceResponse
import com.fenlanix.apisdk.response.mahindraforyou.dealerHoliday.DealerHolidayResponse
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.MFUListOfDealersResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceBookingSearch.ServiceBookingSearchResponse
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.MFUServiceStatusResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

/**
 * The selector is fixed at construction, so each instance handles exactly one stream for its whole
 * life.
 */
class WhyBookNewServiceObserver(
    @JvmField val fragment: WhyBookNewServiceFragment,
    @JvmField val selector: Int
) : Observer<Any> {

    /**
     * Selectors 0 to 4 go to their own handlers, and any other value falls through to the
     * service-status branch below; a value that is not a TaggedValue throws ClassCastException at
     * the cast.
     */
    override fun onChanged(value: Any) {
        when (selector) {
            0 -> onChangedCase0(value)
            1 -> onChangedCase1(value)
            2 -> onChangedCase2(value)
            3 -> onChangedCase3(value)
            4 -> onChangedCase4(value)
            else -> {
                val result = value as TaggedValue
                fragment.hideLoading()
                when (result) {
                    is NoArgTaggedValue -> {
                        fragment.showError()
                    }
                    is TaggedIntValue -> {
                        // A null response returns silently after the loading indicator is hidden,
                        // with no error or message shown.
                        val response = result.value as MFUServiceStatusResponse? ?: return
                        // Either an existing appointment or a repair-order bill counts as an
                        // existing booking, and the user only gets a toast; an exception from
                        // requireActivity, such as when the fragment is detached, is swallowed.
                        if (response.appointmentBooking != null || response.roBillDetail != null) {
                            try {
                                val activity = fragment.requireActivity()
                                com.bumptech.glide.AppHelpers.showToast(
                                    activity,
                                    "Service is already booked for the Vehicle ${fragment.vehicle?.registrationNumber}"
                                )
                            } catch (e: Exception) {
                                // ignored
                            }
                        } else {
                            // Booking observation is started before the dealer fetch, so it is in
                            // place even if reading the current location or fetching dealers
                            // throws, because that exception is swallowed.
                            fragment.observeServiceBooking()
                            try {
                                val location = MahindraApplication.getInstance().currentLocation
                                fragment.fetchNearbyDealers(location)
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun onChangedCase0(value: Any) {
        val result = value as TaggedValue
        fragment.hideLoading()
        when (result) {
            is TaggedIntValue -> {
                // A null response returns at once, leaving the service types, slots and dealer
                // fields untouched.
                val resp = result.value as AdditionalJobMasterResponse? ?: return
                // Everything below, including the dealer and notes fields, runs only when the
                // response has a non-null type list.
                resp.serviceType?.types?.let { types ->
                    val list = ArrayList<ServiceType>()
                    types.forEach { type ->
                        list.add(ServiceType(type.id, type.description))
                    }
                    fragment.serviceTypeAdapter?.submitList(list as List<Any>)
                    val model = fragment.bookingModel
                    var openNextScreen = false
                    // A null model, selected date or date gives the text "null", which contains
                    // neither "-" nor ", ", so past stays null.
                    val date = model?.selectedDate?.date.toString()
                    var past: Date? = null

                    // A dash means the "yyyy-MM-dd" form; if the text also holds ", ", the
                    // second parse below overwrites this one.
                    if (date.contains("-")) {
                        past = try {
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                        } catch (e: ParseException) {
                            null
                        }
                    }
                    if (date.contains(", ")) {
                        val d = date.replace(", ", " ")
                        // Rebuilds the text as day-month-year, the day having one or two digits
                        val finalDate = if (d.substring(0, 2).trim().length == 2) {
                            d.substring(0, 2).trim() + "-" + d.substring(3, 6).trim() + "-" + d.substring(7, d.length).trim()
                        } else {
                            d.substring(0, 1).trim() + "-" + d.substring(2, 5).trim() + "-" + d.substring(6, d.length).trim()
                        }
                        // An unparseable text sets past to null, even when the dash branch above
                        // had already parsed a date.
                        past = try {
                            SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).parse(finalDate)
                        } catch (e: ParseException) {
                            null
                        }
                    }

                    val currentTime = Calendar.getInstance().apply {
                        timeZone = TimeZone.getDefault()
                    }
                    val selectedTime = Calendar.getInstance()

                    // The flag is set only when the parsed moment lies before now, so a null past
                    // leaves it false and takes the else branch.
                    if (past != null) {
                        selectedTime.time = past
                        if (currentTime.after(selectedTime)) {
                            openNextScreen = true
                        }
                    }

                    // A past date hides the no-data view; otherwise the model's selected day is
                    // stored on the fragment, where the holiday handler later reads it.
                    if (openNextScreen) {
                        fragment.binding?.setNoDataVisible(false)
                    } else {
                        fragment.selectedWeekDay = model?.selectedDate
                        fragment.binding?.setNoDataVisible(true)
                    }

                    // A null model gives the fragment an empty slot list instead of null.
                    fragment.slotList = model?.slotList ?: ArrayList()

                    // In edit mode, dealers near the current location are fetched again, and the
                    // day and slot are rebuilt from the stored appointment text.
                    if (model?.isEditService == true) {
                        val location = MahindraApplication.getInstance().currentLocation
                        fragment.fetchNearbyDealers(location)
                        try {
                            model.appointmentTime?.let { dateStr ->
                                val sdf = SimpleDateFormat("dd/MM/yyyy hh:mma", Locale.getDefault())
                                val outDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                try {
                                    sdf.parse(dateStr)?.let { outDate.format(it) }
                                } catch (e: ParseException) {
                                    e.message
                                }

                                // Any exception in this block, such as a DateTimeParseException
                                // from LocalDate.parse, goes to the outer catch, and the slot
                                // restore and day click below are skipped.
                                val localDate = LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                                model.selectedDate = WeekDay(localDate, isSelected = true)

                                // The time is read with a month-first pattern and written as
                                // hours, minutes and AM/PM; if parsing fails, the slot becomes an
                                // empty string.
                                val inTime = SimpleDateFormat("MM/dd/yyyy hh:mma", Locale.getDefault())
                                val outTime = SimpleDateFormat("hh:mm a", Locale.getDefault())
                                val selectedSlot = try {
                                    inTime.parse(dateStr)?.let { outTime.format(it) }
                                } catch (e: ParseException) {
                                    e.message
                                    null
                                }
                                model.slot = selectedSlot ?: ""
                                // Replays a day selection with the rebuilt WeekDay so the fragment
                                // acts as if the user had tapped that day.
                                model.selectedDate?.let { fragment.onWeekDayClick2(it) }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }

                    // The dealer name goes into couponEdit, and the address into taxText, which is
                    // made visible; the first note fills descriptionEdit.
                    fragment.binding?.couponEdit?.setText(model?.dealer?.dealerName)
                    fragment.binding?.taxText?.visibility = View.VISIBLE
                    fragment.binding?.taxText?.text = model?.dealer?.address
                    fragment.binding?.descriptionEdit?.setText(model?.notes?.get(0))
                }
            }
            is TaggedStringValue -> {
                // A message with a null label shows nothing.
                result.label?.let { MahindraBaseFragment.showMessage(fragment.requireActivity(), it) }
            }
            else -> {
            }
        }
    }

    private fun onChangedCase1(value: Any) {
        val result = value as TaggedValue
        fragment.hideLoading()
        when (result) {
            is NoArgTaggedValue -> {
                fragment.showError()
            }
            is TaggedIntValue -> {
                val resp = result.value as MFUListOfDealersResponse? ?: return
                // Dealers are grouped by isLastServiceCenter, and the true and false keys become
                // the two localized section titles.
                resp.dealers?.let { data ->
                    fragment.slotMap?.clear()
                    val grouped = data.groupBy {
                        it.isLastServiceCenter
                    }.mapKeys {
                        if (it.key!!)
                            fragment.resources.getString(R.string.most_often_used)
                        else
                            fragment.resources.getString(R.string.nearby_dealerships)
                    }
                    // TreeMap orders the sections by the natural order of their title strings, so
                    // which section comes first depends on the localized text.
                    fragment.slotMap = TreeMap(grouped)
                    fragment.slotMap.toString()
                    fragment.slotMap?.let { dealerMap ->
                        fragment.dealerAdapter?.let { adapter ->
                            adapter.data = dealerMap
                            // The grouped list never auto-selects its first dealer.
                            adapter.autoSelectFirst = false
                            adapter.notifyDataSetChanged()
                        }
                    }
                    fragment.binding?.vehicleRecycler?.visibility = View.VISIBLE
                }
            }
            is TaggedStringValue -> {
                result.label?.let { MahindraBaseFragment.showMessage(fragment.requireActivity(), it) }
            }
            else -> {
            }
        }
    }

    private fun onChangedCase2(value: Any) {
        val result = value as TaggedValue
        fragment.hideLoading()
        when (result) {
            is NoArgTaggedValue -> {
                fragment.showError()
            }
            is TaggedIntValue -> {
                // A null search response only hides the dealer list and leaves pendingItems as it
                // was.
                val resp = result.value as ServiceBookingSearchResponse?
                if (resp == null) {
                    fragment.binding?.vehicleRecycler?.visibility = View.GONE
                } else {
                    val dealers = resp.dealers
                    // Before dealers are loaded, the pending list is replaced by the new dealers;
                    // afterwards, the new dealers are appended.
                    if (!fragment.isDealerLoaded) {
                        fragment.pendingItems?.clear()
                        fragment.pendingItems = ArrayList()
                        fragment.pendingItems?.addAll(dealers)
                    } else {
                        // Inserting at an index that starts at the current size and rises by one
                        // keeps the order: with 3 items, two new dealers land at indexes 3 and 4.
                        // A null pendingItems makes start null, and nothing is added.
                        var start = fragment.pendingItems?.size
                        for (dealer in dealers) {
                            if (start != null) {
                                fragment.pendingItems?.add(start, dealer)
                                start++
                            }
                        }
                    }

                    fragment.pendingItems?.let { pending ->
                        fragment.binding?.couponEdit?.visibility = View.VISIBLE
                        fragment.binding?.vehicleRecycler?.layoutManager = LinearLayoutManager(fragment.requireActivity())
                        fragment.binding?.vehicleRecycler?.visibility = View.VISIBLE
                        fragment.dealerAdapter?.let { adapter ->
                            val loading = fragment.isLoading
                            adapter.items = pending
                            adapter.autoSelectFirst = loading
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            is TaggedStringValue -> {
                result.label?.let { MahindraBaseFragment.showMessage(fragment.requireActivity(), it) }
            }
            else -> {
            }
        }
    }

    private fun onChangedCase3(value: Any) {
        val result = value as TaggedValue
        fragment.hideLoading()
        when (result) {
            is NoArgTaggedValue -> {
                fragment.showError()
            }
            is TaggedIntValue -> {
                fragment.apply {
                    val resp = result.value as DealerHolidayResponse? ?: return
                    val dates = resp.dates
                    dates.toString()
                    // The selected day is formatted as dd/MM/yyyy to match the response's date
                    // keys; a null day or a date with no entry returns silently.
                    val selectedDate = selectedWeekDay?.date?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    val dateEntry = dates.entries.firstOrNull { it.key == selectedDate } ?: return
                    // Only slots with capacity above zero count as available.
                    val validSlots = dateEntry.value.filter { it.capacity > 0 }.toList()

                    if (validSlots.isNotEmpty()) {
                        binding?.setNoDataVisible(true)
                        binding?.refreshTotals()

                        // In edit mode with no stored slots, slots are populated with true and the
                        // method returns; every other case populates with false.
                        if (bookingModel?.isEditService == true) {
                            val editSlotList: List<SlotModel>? = bookingModel?.slotList
                            if (editSlotList.isNullOrEmpty()) {
                                populateSlots(validSlots, true)
                                return
                            }
                        }

                        populateSlots(validSlots, false)
                    } else {
                        binding?.setNoDataVisible(false)
                        binding?.let {
                            getString(R.string.cv_no_slot_available)
                        }
                    }
                }
            }
            is TaggedStringValue -> {
                result.label?.let { MahindraBaseFragment.showMessage(fragment.requireActivity(), it) }
                // A server message also sets the no-data visibility to false, the same as an empty
                // slot list.
                fragment.binding?.setNoDataVisible(false)
                fragment.binding?.let {
                    fragment.getString(R.string.cv_no_slot_available)
                }
            }
            else -> {
            }
        }
    }

    private fun onChangedCase4(value: Any) {
        val result = value as TaggedValue
        fragment.hideLoading()
        when (result) {
            is NoArgTaggedValue -> {
                fragment.showError()
            }
            is TaggedIntValue -> {
                // A null booking response returns silently, and no confirmation is shown.
                if ((result.value as BookServiceResponse?) == null) return
                fragment.hideLoading()
                // The confirmation text is built from the fragment's own booking model, not from
                // the response.
                val model = fragment.buildBookingModel()
                val activity = fragment.requireActivity()
                val msg = fragment.resources.getString(R.string.cv_success_booking_wyh)
                val item = fragment.resources.getString(R.string.cv_service_center)
                // Dealer name, address and short-formatted selected date go on separate lines; a
                // missing part prints as "null".
                val details = "${model?.dealer?.dealerName}\n${model?.dealer?.address}\n${CvUtils.formatDateShort(fragment.selectedWeekDay?.date.toString())}"
                val secondaryBtn = false
                val autoFinish = true
                val primaryBtnText = fragment.resources.getString(R.string.ok)
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, msg, item, details, secondaryBtn, autoFinish, primaryBtnText, true)
            }
            is TaggedStringValue -> {
                result.label?.let { MahindraBaseFragment.showMessage(fragment.requireActivity(), it) }
            }
            else -> {
            }
        }
    }

}
