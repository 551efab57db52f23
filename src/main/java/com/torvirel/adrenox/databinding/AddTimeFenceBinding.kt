/*
 * Connects a 40-slot view layout to a time-fence form. The constructor maps views into slots and
 * hands fixed slots to the base class. init builds thirteen numbered click listeners, then asks
 * for a rebind, and executeBindings attaches those listeners once the 0x2 dirty bit is set. In
 * onIndexSelected, numbers 1 to 12 hand the clicked time field or day view to the fragment. Number
 * 13 validates the fragment's inputs one rule at a time, stops at the first alert, and otherwise
 * enqueues either an update or a create request with the JWT token and a TimeFenceActionCallback.
 */
package com.torvirel.adrenox.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.timefence.request.TimeFenceDetailsRequest
import com.torvirel.cv.timefence.request.TimeFenceUpdateRequest
import com.torvirel.cv.timefence.rest.TimeFenceActionCallback

import java.text.SimpleDateFormat
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import retrofit2.Call

/**
 * The slot numbers cast here must match where the layout's views land in the mapped array. A view
 * of another type in any of these slots throws ClassCastException during construction.
 */
class AddTimeFenceBinding private constructor(root: View, bindings: Array<Any?>) :
    ActivityBindingBase(
        null,
        root,
        bindings[9] as AppCompatTextView,
        bindings[5] as AppCompatTextView,
        bindings[10] as AppCompatTextView,
        bindings[11] as AppCompatTextView,
        bindings[8] as AppCompatTextView,
        bindings[6] as AppCompatTextView,
        bindings[7] as AppCompatTextView,
        bindings[26] as AppCompatEditText,
        bindings[24] as TitleBarView,
        bindings[12] as AppCompatTextView,
        bindings[2] as AppCompatEditText,
        bindings[4] as AppCompatEditText,
        bindings[3] as AppCompatEditText,
        bindings[1] as AppCompatEditText,
        bindings[13] as AppCompatButton
    ),
    IndexCallback {

    /**
     * mapBindings fills an array of 40 slots, numbered 0 to 39, from the root view, and
     * sViewsWithIds supplies the slots for views found by id.
     */
    constructor(root: View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 40, null, sViewsWithIds))

    /**
     * Bit 0x2 means the click listeners still need attaching, and any nonzero value counts as a
     * pending binding. The starting -1 is replaced with 0x2 by invalidateAll at the end of init,
     * since this initializer runs before that init block.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Each of the thirteen listeners is built in init with this binding and a number. That number
     * equals the onIndexSelected case that handles the view the listener is attached to, for
     * example callback9 on everydayView and case 9.
     */
    @JvmField
    val callback13: VehicleClickListener
    @JvmField
    val callback1: VehicleClickListener
    @JvmField
    val callback9: VehicleClickListener
    @JvmField
    val callback5: VehicleClickListener
    @JvmField
    val callback2: VehicleClickListener
    @JvmField
    val callback10: VehicleClickListener
    @JvmField
    val callback6: VehicleClickListener
    @JvmField
    val callback3: VehicleClickListener
    @JvmField
    val callback11: VehicleClickListener
    @JvmField
    val callback7: VehicleClickListener
    @JvmField
    val callback12: VehicleClickListener
    @JvmField
    val callback8: VehicleClickListener
    @JvmField
    val callback4: VehicleClickListener

    /**
     * The flag is replaced rather than OR-ed, under the lock, and requestRebind runs after the
     * lock is released.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so the Long
     * is never read mid-write.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Copying and clearing in one locked step means an invalidateAll arriving after the copy
        // sets the bit again and is handled by a later pass instead of being lost.
        synchronized(this) { dirtyFlagsLocal = dirtyFlags; dirtyFlags = 0L }
        // Listeners are attached only when bit 0x2 was set, so a pass that finds the flags already
        // cleared leaves the views untouched.
        if (dirtyFlagsLocal and 0x2L != 0L) {
            everydayView.setOnClickListener(callback9)
            fridayView.setOnClickListener(callback5)
            mondayView.setOnClickListener(callback10)
            saturdayView.setOnClickListener(callback11)
            sundayView.setOnClickListener(callback8)
            thursdayView.setOnClickListener(callback6)
            tuesdayView.setOnClickListener(callback7)
            wednesdayView.setOnClickListener(callback12)
            endTimeInput.setOnClickListener(callback2)
            fourthTimeInput.setOnClickListener(callback4)
            thirdTimeInput.setOnClickListener(callback3)
            startTimeInput.setOnClickListener(callback1)
            submitButton.setOnClickListener(callback13)
        }
    }

    // --- IndexCallback ---
    override fun onIndexSelected(selectedIndex: Int) {
        // Cases 1 to 4 pass a time input to onTimeFieldClicked, cases 5 to 12 pass a day view to
        // onDayClicked, and case 13 handles submit. Any other number does nothing, and a null
        // fragment makes every case a no-op.
        when (selectedIndex) {
            1 -> {
                fragment?.onTimeFieldClicked(startTimeInput)
            }
            2 -> {
                fragment?.onTimeFieldClicked(endTimeInput)
            }
            3 -> {
                fragment?.onTimeFieldClicked(thirdTimeInput)
            }
            4 -> {
                fragment?.onTimeFieldClicked(fourthTimeInput)
            }
            5 -> {
                fragment?.onDayClicked(fridayView)
            }
            6 -> {
                fragment?.onDayClicked(thursdayView)
            }
            7 -> {
                fragment?.onDayClicked(tuesdayView)
            }
            8 -> {
                fragment?.onDayClicked(sundayView)
            }
            9 -> {
                fragment?.onDayClicked(everydayView)
            }
            10 -> {
                fragment?.onDayClicked(mondayView)
            }
            11 -> {
                fragment?.onDayClicked(saturdayView)
            }
            12 ->{
                fragment?.onDayClicked(wednesdayView)
            }
            13 -> {
                // Without a fragment there are no inputs to read, so submit ends here.
                val fragment = this.fragment ?: return

                try {
                    // The pattern is 12-hour time with an AM/PM marker, for example "09:30 PM".
                    // Locale.ENGLISH lets the marker match on devices set to any language. Text
                    // that does not parse ends in the catch. Empty text goes on to the checks
                    // below, and any other text returns with no dialog.
                    val sdf = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                    // The pattern has only time fields, so both parsed values fall on the same
                    // calendar day and the comparisons below compare times of day only.
                    val start = sdf.parse(fragment.binding?.startTimeInput?.text.toString())
                    val end = sdf.parse(fragment.binding?.endTimeInput?.text.toString())

                    // Example: start "10:00 PM" and end "06:00 AM" parse as 22:00 and 06:00, so
                    // start is after end and the invalid-range alert is shown. This means a range
                    // that crosses midnight is refused.
                    if (start.after(end)) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                            fragment.requireActivity(),
                            "",
                            fragment.resources.getString(R.string.cv_start_end_time_invalid_alert),
                            "", false, true,
                            fragment.resources.getString(R.string.ok),
                            true
                        )
                        return
                    } else if (start == end) {
                        // Date equality compares milliseconds, so "09:00 AM" in both fields shows
                        // the equal-times alert.
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                            fragment.requireActivity(),
                            "",
                            fragment.resources.getString(R.string.cv_start_end_time_equal_alert),
                            "", false, true,
                            fragment.resources.getString(R.string.ok),
                            true
                        )
                        return
                    }
                } catch (e: Exception) {
                    e.message
                    // Example: start "" and end "07:00 PM" make the first parse throw and this
                    // condition false, so the empty-start check below shows err_start_time.
                    if (fragment.binding?.startTimeInput?.text.toString().isNotEmpty() &&
                        fragment.binding?.endTimeInput?.text.toString().isNotEmpty()
                    ) return
                }

                // The fields are read again from the views because the parsed dates exist only
                // inside the try block.
                val nameInput = fragment.binding?.nameInput?.text.toString()
                val startTime = fragment.binding?.startTimeInput?.text.toString()
                val endTime = fragment.binding?.endTimeInput?.text.toString()
                val selectedDays = fragment.selectedDays

                // Copying through a HashSet drops repeated days but does not keep their order. A
                // list holding the same day twice yields it once, in whatever order the set
                // iterates.
                val selectedDayList = ArrayList(HashSet(selectedDays))

                // The checks run in the order name, start, end, vehicles, days. Each failure shows
                // its own alert and returns, so one click shows at most one message and sends
                // nothing.
                if (nameInput.isEmpty()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        fragment.requireActivity(),
                        "",
                        fragment.resources.getString(R.string.err_fence_name),
                        "", false, true,
                        fragment.resources.getString(R.string.ok),
                        true
                    )
                    return
                }

                if (startTime.isEmpty()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        fragment.requireActivity(),
                        "",
                        fragment.resources.getString(R.string.err_start_time),
                        "", false, true,
                        fragment.resources.getString(R.string.ok),
                        true
                    )
                    return
                }

                if (endTime.isEmpty()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        fragment.requireActivity(),
                        "",
                        fragment.resources.getString(R.string.err_end_time),
                        "", false, true,
                        fragment.resources.getString(R.string.ok),
                        true
                    )
                    return
                }

                val vehicles = fragment.selectedVehicles
                if (vehicles.isEmpty()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        fragment.requireActivity(),
                        "",
                        fragment.resources.getString(R.string.cv_add_vehicle),
                        "", false, true,
                        fragment.resources.getString(R.string.ok),
                        true
                    )
                    return
                }

                if (selectedDays.isEmpty()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        fragment.requireActivity(),
                        "",
                        fragment.resources.getString(R.string.cv_add_days),
                        "", false, true,
                        fragment.resources.getString(R.string.ok),
                        true
                    )
                    return
                }

                // The progress indicator is shown only while the fragment is attached. The !!
                // below requires progressDialog to be set whenever isAdded is true.
                if (fragment.isAdded) {
                    val progressDialog = fragment.progressDialog!!
                    val activity = fragment.activity
                    fragment.getString(R.string.please_wait)
                    progressDialog.showCircularProgress(activity)
                }

                // isLoading chooses between the update request, which carries pendingIndex and
                // isEditMode, and the create request in the else branch.
                if (fragment.isLoading) {
                    // Passing through a HashSet removes repeated vehicle entries from the
                    // selectedVehicles collection itself, which may also come back in a different
                    // order.
                    val noDuplicatesVehicle: AbstractCollection<String> = HashSet()
                    noDuplicatesVehicle.addAll(vehicles)
                    vehicles.clear()
                    vehicles.addAll(noDuplicatesVehicle)
                    // The times sent here come from the input text passed through to24HourTime,
                    // while the create request uses the fragment's startTime and endTime
                    // properties instead.
                    val data = TimeFenceUpdateRequest(
                        fragment.pendingIndex,
                        vehicles,
                        _COROUTINE.CommonHelpers.to24HourTime(fragment.binding?.startTimeInput?.text.toString()),
                        _COROUTINE.CommonHelpers.to24HourTime(fragment.binding?.endTimeInput?.text.toString()),
                        fragment.isEditMode,
                        fragment.binding?.nameInput?.text.toString(),
                        selectedDayList
                    )
                    // The update is enqueued only when the view model and its errorEvent are
                    // non-null. The callback receives errorEvent, the fragment and the number 2,
                    // where the create path passes 0.
                    fragment.viewModel?.errorEvent?.let {
                        (ServiceFactory.instance.apiService.updateTimeFence(MahindraApplication.getInstance().getJwtToken(), data) as Call<Any>)
                            .enqueue(TimeFenceActionCallback(it, fragment, 2))
                    }
                } else {
                    // Vehicles are not deduplicated on this path, and the request carries a fixed
                    // true along with the name and the day list read above.
                    val data = TimeFenceDetailsRequest(
                        vehicles,
                        fragment.startTime,
                        fragment.endTime,
                        true,
                        nameInput,
                        selectedDayList
                    )
                    // As with the update, nothing is enqueued unless the view model and its
                    // errorEvent are non-null.
                    fragment.viewModel?.errorEvent?.let {
                        (ServiceFactory.instance.apiService.createTimeFence(MahindraApplication.getInstance().getJwtToken(), data) as Call<Any>)
                            .enqueue(TimeFenceActionCallback(it, fragment, 0))
                    }
                }
            }

        }
    }

    /**
     * Maps ids of views located by id rather than by tag to slots 14 to 39, after the slots 0 to
     * 13 that hold the root and the clickable views.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.guideline_v_8, 14)
            put(R.id.guideline_v_2, 15)
            put(R.id.guideline95, 16)
            put(R.id.guideline05, 17)
            put(R.id.guideline_12, 18)
            put(R.id.guideline_25, 19)
            put(R.id.guideline_36, 20)
            put(R.id.guideline_47, 21)
            put(R.id.guideline_58, 22)
            put(R.id.guideline_69, 23)
            put(R.id.tf_add_title_bar, 24)
            put(R.id.tf_name_inputLayout, 25)
            put(R.id.input_time_fence_name, 26)
            put(R.id.tf_start_time_inputLayout, 27)
            put(R.id.tf_end_time_inputLayout, 28)
            put(R.id.tf_select_vehicle_inputLayout, 29)
            put(R.id.tf_tv_select_day_label, 30)
            put(R.id.day_selection, 31)
            put(R.id.guideline_v_1, 32)
            put(R.id.guideline_v_20, 33)
            put(R.id.guideline_v_32, 34)
            put(R.id.guideline_v_44, 35)
            put(R.id.guideline_v_56, 36)
            put(R.id.guideline_v_68, 37)
            put(R.id.guideline_v_80, 38)
            put(R.id.guideline_v_92, 39)
        }
    }

    /**
     * Slots the base class does not receive are cast only to check their type. A layout with a
     * different view in one of them fails here with ClassCastException.
     */
    init {
        // Views that are only mapped by id are type-checked but not kept
        bindings[31] as ConstraintLayout
        bindings[17] as Guideline
        bindings[18] as Guideline
        bindings[19] as Guideline
        bindings[20] as Guideline
        bindings[21] as Guideline
        bindings[22] as Guideline
        bindings[23] as Guideline
        bindings[16] as Guideline
        bindings[32] as Guideline
        bindings[15] as Guideline
        bindings[33] as Guideline
        bindings[34] as Guideline
        bindings[35] as Guideline
        bindings[36] as Guideline
        bindings[37] as Guideline
        bindings[14] as Guideline
        bindings[38] as Guideline
        bindings[39] as Guideline
        bindings[28] as AppCompatTextView
        bindings[25] as AppCompatTextView
        bindings[29] as AppCompatTextView
        bindings[27] as AppCompatTextView
        bindings[30] as AppCompatTextView

        // Tags on the root and the clickable views are cleared once mapping has read them.
        everydayView.tag = null
        fridayView.tag = null
        mondayView.tag = null
        saturdayView.tag = null
        sundayView.tag = null
        thursdayView.tag = null
        tuesdayView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        wednesdayView.tag = null
        endTimeInput.tag = null
        fourthTimeInput.tag = null
        thirdTimeInput.tag = null
        startTimeInput.tag = null
        submitButton.tag = null

        setRootTag(root)

        // The listeners must exist before any executeBindings pass reads them, which is why they
        // are built before invalidateAll.
        callback13 = VehicleClickListener(this, 13, 2)
        callback1 = VehicleClickListener(this, 1, 2)
        callback9 = VehicleClickListener(this, 9, 2)
        callback5 = VehicleClickListener(this, 5, 2)
        callback2 = VehicleClickListener(this, 2, 2)
        callback10 = VehicleClickListener(this, 10, 2)
        callback6 = VehicleClickListener(this, 6, 2)
        callback3 = VehicleClickListener(this, 3, 2)
        callback11 = VehicleClickListener(this, 11, 2)
        callback7 = VehicleClickListener(this, 7, 2)
        callback12 = VehicleClickListener(this, 12, 2)
        callback8 = VehicleClickListener(this, 8, 2)
        callback4 = VehicleClickListener(this, 4, 2)

        // Sets the 0x2 bit and requests the first binding pass, which attaches the listeners.
        invalidateAll()
    }
}
