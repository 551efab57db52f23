/*
 * Drives the form for adding a time fence: a name, a start and an end time picked through a
 * dialog, and a set of weekdays. A tap on a day flips that day's flag, restyles its view and keeps
 * selectedDays in step, and updateSubmitButton then works out the Everyday state again. The
 * Everyday toggle sets or clears all seven days at once. Text watchers and time-picker listeners
 * are built with this fragment and a numeric field code, and updateContinueButton enables submit
 * only when all three text fields hold text. The TimeFenceResultListener callbacks close the
 * progress dialog, show an alert and, on success, schedule a navigation task 2,100 ms later.
 */
package com.torvirel.cv.timefence.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.databinding.AddTimeFenceBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.CommonUtils
import com.torvirel.cv.timefence.callbacks.TimeFenceResultListener
import com.torvirel.cv.timefence.viewmodel.TimeFenceViewModel

import java.util.Calendar
import java.util.Timer

/**
 * Acts as the result listener for its own create and update requests, so the view model's outcome
 * comes straight back into the fragment's callbacks.
 */
class AddTimeFenceFragment : MahindraBaseFragment(), TimeFenceResultListener {

    /**
     * Inflated once and then reused by onCreateView, so any view state it holds, such as day
     * backgrounds and typed text, outlives view recreation.
     */
    var binding: AddTimeFenceBinding? = null
    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so it is the same instance that
     * any other fragment of that activity gets for TimeFenceViewModel.
     */
    var viewModel: TimeFenceViewModel? = null
    var progressDialog: ProgressDialogCallback? = null
    val selectedRegistrationNumbers = ArrayList<String>()
    val selectedVehicles = ArrayList<String>()
    /**
     * Holds day codes from "SUN" to "SAT". toggleEveryday fills it in the order SUN to SAT, while
     * single-day taps append in the order the user taps.
     */
    val selectedDays = ArrayList<String>()
    private var isMondaySelected = false
    private var isTuesdaySelected = false
    private var isWednesdaySelected = false
    private var isThursdaySelected = false
    private var isFridaySelected = false
    private var isSaturdaySelected = false
    private var isSundaySelected = false
    private var isEverydaySelected = false
    /**
     * Cleared by both success callbacks before any alert is shown.
     */
    var isLoading = false
    private var textWatchersAdded = false
    /**
     * The two observers differ only by the code they are built with, 0 or 1. Each is registered in
     * onResume against a different LiveData of the view model.
     */
    private val startTimeObserver = FenceDataObserver(0, this)
    private val endTimeObserver = FenceDataObserver(1, this)
    var startTime: String? = null
    var endTime: String? = null
    private val days = ArrayList<String>()
    var pendingIndex: Int? = null
    var isEditMode = false
    var isFormValid = false

    companion object {

        /**
         * Reads the leading hour digits of a "hh:mm AM/PM" string and maps them to 0 to 23.
         * Example: "07:30 PM" gives 0*10 + 7 = 7, and since there is no "AM" the result is 7 + 12
         * = 19. "12:15 AM" gives 0, and "12:05 PM" stays 12. The string must start with two
         * digits, or the arithmetic and toInt use wrong characters.
         */
        private fun convertTo24Hour(time: String): Int {
            val hourText = time.split(":".toRegex()).toTypedArray()[0]
            // Subtracting '0' from a Char yields its digit as an Int. The % 10 applies only to the
            // second digit, which is already 0 to 9.
            val hour = (time[0] - '0') * 10 + (time[1] - '0') % 10

            // Any string without "AM" is handled as PM.
            return if (time.contains("AM")) {
                if (hour == 12) "00".toInt() else hourText.toInt()
            } else {
                if (hour == 12) "12".toInt() else (hour + 12)
            }
        }
    }

    override fun onDataLoaded() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflating only when binding is null lets the same view tree be returned each time the
        // fragment's view is recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_add_time_fence, container, false
            )
        }

        viewModel =
            androidx.lifecycle.ViewModelProvider(requireActivity()).get(
                TimeFenceViewModel::class.java
            )

        // May be null only if inflation did not produce a binding. Otherwise this is the root of
        // the kept view tree.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // LiveData ignores a second observe call with the same observer and owner, so repeated
        // onResume calls during one view lifecycle register each observer once.
        viewModel?.balanceData?.observe(viewLifecycleOwner, startTimeObserver)
        viewModel?.statusData?.observe(viewLifecycleOwner, endTimeObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Exposes this fragment to the layout's binding expressions, and setting
            // lifecycleOwner lets the binding follow LiveData values.
            it.fragment = this
            it.lifecycleOwner = this
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18, getString(R.string.addTimeFence), false
            )
        }

        // Fetched before the one-time watcher guard, so the progress dialog reference is refreshed
        // on every view creation.
        progressDialog = ProgressDialogCallback.getInstance()
        // Each watcher gets a code for its field: 0 for the name, 1 for the start time and 2 for
        // the end time. The binding is kept across view recreation, so they are added only once.
        if (textWatchersAdded) return
        textWatchersAdded = true
        binding?.nameInput?.addTextChangedListener(
            FenceTextWatcher(
                0, this
            )
        )
        binding?.startTimeInput?.addTextChangedListener(
            FenceTextWatcher(
                1, this
            )
        )
        binding?.endTimeInput?.addTextChangedListener(
            FenceTextWatcher(
                2, this
            )
        )
    }

    fun onDayClicked(view: AppCompatTextView) {
        // Day taps run toggleDay and then updateSubmitButton, so the Everyday view follows the
        // seven flags. The Everyday tap skips that call because toggleEveryday sets every flag
        // itself. An unknown view id does nothing.
        when (view.id) {
            R.id.tf_everyday_txt -> toggleEveryday()
            R.id.day_mon -> {
                toggleDay(1)
                updateSubmitButton()
            }
            R.id.day_tue -> {
                toggleDay(2)
                updateSubmitButton()
            }
            R.id.day_wed -> {
                toggleDay(3)
                updateSubmitButton()
            }
            R.id.day_thu -> {
                toggleDay(4)
                updateSubmitButton()
            }
            R.id.day_fri -> {
                toggleDay(5)
                updateSubmitButton()
            }
            R.id.day_sat -> {
                toggleDay(6)
                updateSubmitButton()
            }
            R.id.day_sun -> {
                toggleDay(7)
                updateSubmitButton()
            }
        }
    }

    fun toggleEveryday() {
        // Flips only the Everyday flag. The seven day flags are then forced to match it rather
        // than being toggled one by one.
        isEverydaySelected = !isEverydaySelected
        if (isEverydaySelected) {
            // The selected state uses a drawable background, while the cleared state below uses a
            // flat colour.
            binding?.everydayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.everydayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.mondayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.mondayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.tuesdayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.tuesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.wednesdayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.wednesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.thursdayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.thursdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.fridayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.fridayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.saturdayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.saturdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.sundayView?.background = ContextCompat.getDrawable(requireActivity(),R.drawable.ic_day_background_selected)
            binding?.sundayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            isMondaySelected = true
            isTuesdaySelected = true
            isWednesdaySelected = true
            isThursdaySelected = true
            isFridaySelected = true
            isSaturdaySelected = true
            isSundaySelected = true
            // Clearing before refilling keeps the list at exactly seven entries, even if some days
            // were already picked one at a time.
            if (selectedDays.size >0){selectedDays.clear()}
            selectedDays.add("SUN")
            selectedDays.add("MON")
            selectedDays.add("TUE")
            selectedDays.add("WED")
            selectedDays.add("THU")
            selectedDays.add("FRI")
            selectedDays.add("SAT")

        } else {
            binding?.everydayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.everydayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }


            binding?.mondayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.mondayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.tuesdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.tuesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.wednesdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.wednesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.thursdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.thursdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.fridayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.fridayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.saturdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.saturdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

            binding?.sundayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
            binding?.sundayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
            isMondaySelected = false
            isTuesdaySelected = false
            isWednesdaySelected = false
            isThursdaySelected = false
            isFridaySelected = false
            isSaturdaySelected = false
            isSundaySelected = false
            // Deselecting Everyday empties the whole list, including days that had been picked one
            // at a time before Everyday was turned on.
            selectedDays.clear()
        }
    }

    /**
     * Toggle the selection of a specific day based on the dayIndex.
     * Update the UI and internal state accordingly.
     *
     * @param dayIndex Index of the day (Monday is 1, Sunday is 7).
     */
    fun toggleDay(dayIndex: Int) {
        // Each day's flag and its entry in selectedDays change together. The flags are reset on
        // the way to the vehicle screen while the list keeps its days, so a day is listed at most
        // once. An index outside 1 to 7 changes nothing.
        when (dayIndex) {
            1 -> {
                // Trace for two Monday taps from a fresh form: the flag is false, so "MON" is
                // added, the selected drawable is set and the flag becomes true. On the second
                // tap, "MON" is removed, the flat background returns and the flag becomes false.
                if (isMondaySelected) {
                    selectedDays.remove("MON") // Deselect Monday
                    binding?.mondayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
                    binding?.mondayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                } else {
                    if (!selectedDays.contains("MON")) selectedDays.add("MON") // Select Monday
                    binding?.mondayView?.background =  ContextCompat.getDrawable(requireContext(),R.drawable.ic_day_background_selected)
                    binding?.mondayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                }
                // The flag is flipped after the branch, so the branch always reads the state from
                // before this tap.
                isMondaySelected = !isMondaySelected
            }
            2 -> {
                if (isTuesdaySelected) {
                    selectedDays.remove("TUE")
                    binding?.tuesdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
                    binding?.tuesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

                } else {
                    if (!selectedDays.contains("TUE")) selectedDays.add("TUE")
                    binding?.tuesdayView?.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_day_background_selected)
                    binding?.tuesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                }
                isTuesdaySelected = !isTuesdaySelected
            }
            3 -> {
                if (isWednesdaySelected) {
                    selectedDays.remove("WED")
                    binding?.wednesdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
                    binding?.wednesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                } else {
                    if (!selectedDays.contains("WED")) selectedDays.add("WED")
                    binding?.wednesdayView?.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_day_background_selected)
                    binding?.wednesdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                }
                isWednesdaySelected = !isWednesdaySelected
            }
            4 -> {
                if (isThursdaySelected) {
                    selectedDays.remove("THU")
                    binding?.thursdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
                    binding?.thursdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                } else {
                    if (!selectedDays.contains("THU")) selectedDays.add("THU")
                    binding?.thursdayView?.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_day_background_selected)
                    binding?.thursdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                }
                isThursdaySelected = !isThursdaySelected
            }
            5 -> {
                if (isFridaySelected) {
                    selectedDays.remove("FRI")
                    binding?.fridayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.cv_F6F6F6))
                    binding?.fridayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                } else {
                    if (!selectedDays.contains("FRI")) selectedDays.add("FRI")
                    binding?.fridayView?.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_day_background_selected)
                    binding?.fridayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                }
                isFridaySelected = !isFridaySelected
            }
            6 -> {
                if (isSaturdaySelected) {
                    selectedDays.remove("SAT")
                    binding?.saturdayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.cv_F6F6F6))
                    binding?.saturdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                } else {
                    if (!selectedDays.contains("SAT")) selectedDays.add("SAT")
                    binding?.saturdayView?.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_day_background_selected)
                    binding?.saturdayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                }
                isSaturdaySelected = !isSaturdaySelected
            }
            7 -> {
                if (isSundaySelected) {
                    selectedDays.remove("SUN")
                    binding?.sundayView?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.cv_F6F6F6))
                    binding?.sundayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }

                } else {
                    if (!selectedDays.contains("SUN")) selectedDays.add("SUN")
                    binding?.sundayView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_day_background_selected)
                    binding?.sundayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
                }
                isSundaySelected = !isSundaySelected
            }
        }
    }

    // Mark "Everyday" as selected only when all seven days are selected
    fun updateSubmitButton() {
        // A single cleared day is enough to turn Everyday off. Example: after Everyday is on,
        // tapping Tuesday clears its flag and this takes the else branch.
        if (isSundaySelected && isMondaySelected && isTuesdaySelected && isWednesdaySelected &&
            isThursdaySelected && isFridaySelected && isSaturdaySelected) {
            binding?.everydayView?.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_day_background_selected)
            binding?.everydayView?.let { CommonUtils.applyTextColor(this@AddTimeFenceFragment,R.color.cv_707070,it) }
            isEverydaySelected = true
        } else {
            binding?.everydayView?.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.cv_F6F6F6
                )
            )
            binding?.everydayView?.let {
                CommonUtils.applyTextColor(
                    this@AddTimeFenceFragment,
                    R.color.cv_707070,
                    it
                )
            }
            isEverydaySelected = false
        }
    }

    /**
     * The view code 1 means the start field and 2 the end field. Any other value opens the dialog
     * at the current time and is passed to the listener unchanged.
     */
    private fun showTimePicker(view: Int) {
        // The dialog starts at the device's current hour and minute unless the field already has a
        // time.
        val calendar = Calendar.getInstance()
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)
        if (view == 1) {//view == 1 indicate start time
            if (binding?.startTimeInput?.text != null && binding?.startTimeInput?.text.toString().isNotEmpty()) {
                val existingTime = binding?.startTimeInput?.text.toString() // Get existing time
                // For "07:30 PM", the split at ":" gives "07" and "30 PM", and the split at the
                // space gives "30", so the minute is 30 and the hour is 19. Text not in "hh:mm
                // AM/PM" form makes these splits or toInt throw here.
                val timeSplit = existingTime.split(":".toRegex()).toTypedArray()
                val mSrArray = timeSplit[1].split(" ".toRegex()).toTypedArray()
                hour = convertTo24Hour(existingTime)
                minute = mSrArray[0].toInt()
            }
        }

        if (view == 2) {//view == 2 indicate end time
            if (binding?.endTimeInput?.text != null && binding?.endTimeInput?.text.toString().isNotEmpty()) {
                val existingTime = binding?.endTimeInput?.text.toString() // Get existing time
                val timeSplit = existingTime.split(":".toRegex()).toTypedArray()
                val mSrArray = timeSplit[1].split(" ".toRegex()).toTypedArray()
                hour = convertTo24Hour(existingTime)
                minute = mSrArray[0].toInt()
            }
        }

        // TimePickerListener gets the same view code, so the picked time can be routed back to the
        // right field. The clock mode follows the device's 24-hour setting.
        TimePickerDialog(
            requireActivity(),
            R.style.DialogTheme,
            TimePickerListener(view, this),
            hour,
            minute,
            DateFormat.is24HourFormat(requireActivity())
        ).show()
    }

    override fun onUpdateSuccess(message: String) {
        try {
            isLoading = false
            // The dialog is closed only while the fragment is attached. Any exception from the
            // alert or timer code below is caught and dropped, so this callback never throws.
            if (activity != null && isAdded) {
                progressDialog?.dismissCircularProgress()
            }
            // A message containing the duplicate-name text shows that message with an OK button,
            // and the fragment does not navigate.
            if (message.contains("Time Fence name already exist")) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                    requireActivity(),
                    message,
                    org.apache.commons.lang3.StringUtils.EMPTY,
                    org.apache.commons.lang3.StringUtils.EMPTY,
                    false,
                    true,
                    resources.getString(R.string.ok),
                    true
                )
            } else {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                    requireActivity(),
                    org.apache.commons.lang3.StringUtils.EMPTY,
                    requireActivity().resources.getString(R.string.cv_time_fence_success),
                    org.apache.commons.lang3.StringUtils.EMPTY,
                    true,
                    false,
                    org.apache.commons.lang3.StringUtils.EMPTY,
                    true
                )

                // java.util.Timer runs the task on its own background thread after 2,100 ms. The
                // code 0 marks the update path, and the timer is handed to the task.
                val timer = Timer()
                val task = FenceNavigationTask(this, timer, 0)
                timer.schedule(task, 2_100)
            }
        }catch (_:Exception){}
    }

    override fun onCreateSuccess(message: String) {
        try {
        isLoading = false
        if (activity != null && isAdded) {
            progressDialog?.dismissCircularProgress()
        }
        // Same duplicate-name check as onUpdateSuccess. The user stays on the form to change the
        // name.
        if (message.contains("Time Fence name already exist")) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                requireActivity(),
                message,
                org.apache.commons.lang3.StringUtils.EMPTY,
                org.apache.commons.lang3.StringUtils.EMPTY,
                false,
                true,
                resources.getString(R.string.ok),
                true
            )
        } else {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                requireActivity(),
                org.apache.commons.lang3.StringUtils.EMPTY,
                requireActivity().resources.getString(R.string.saved_successfully),
                org.apache.commons.lang3.StringUtils.EMPTY,
                true,
                false,
                org.apache.commons.lang3.StringUtils.EMPTY,
                true
            )

            // Mirrors onUpdateSuccess but shows the saved_successfully text and passes code 1,
            // which marks the create path to FenceNavigationTask.
            val timer = Timer()
            val task = FenceNavigationTask(this, timer, 1)
            timer.schedule(task, 2_100)
        }
            }catch (_:Exception){}
    }

    // Enable or disable the submit button depending on whether all form fields are filled
    fun updateContinueButton() {
        // Only the three text fields count. Selected days and vehicles do not affect whether
        // submit is enabled.
        val isFormValid = binding?.nameInput?.text?.isNotEmpty() == true &&
                binding?.startTimeInput?.text?.isNotEmpty() == true &&
                binding?.endTimeInput?.text?.isNotEmpty() == true

        // Besides being disabled, the button is dimmed to half opacity so its state is visible.
        binding?.submitButton?.setAlpha(if (isFormValid) 1f else 0.5f)
        binding?.submitButton?.setEnabled(isFormValid)
    }

    /**
     * One click handler serves both time fields and the vehicle field, and each is told apart by
     * its view id.
     */
    fun onTimeFieldClicked(view: AppCompatEditText) {
        when (view.id) {
            // Handle time selection for startTimeInput, endTimeInput
            R.id.tf_input_startTime -> {
                showTimePicker(1)
            }

            R.id.tf_input_endTime -> {
                showTimePicker(2)
            }

            // The day flags are cleared here, but the day views keep their look and selectedDays
            // keeps its entries.
            R.id.tf_input_select_vehicle -> {
                // Reset all day selections
                isMondaySelected = false
                isTuesdaySelected = false
                isWednesdaySelected = false
                isThursdaySelected = false
                isFridaySelected = false
                isSaturdaySelected = false
                isSundaySelected = false
                isEverydaySelected = false
                // Navigate to the Select Vehicle screen
                findNavController().navigate(
                    R.id.action_addTimeFenceFragment_to_addTimeFenceVehicleFragment,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Closes the progress dialog when attached and shows the message. Unlike the success
     * callbacks, it does not change isLoading.
     */
    override fun onApiError(message: String) {
        try {
            if (activity != null && isAdded) {
                progressDialog?.dismissCircularProgress()
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, true, 6)
        } catch (_: Exception) {
        }
    }

    /**
     * Only shows the message. The progress dialog and isLoading are left as they are.
     */
    override fun onRequestError(message: String) {
        try {
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, true, 6)
        } catch (_: Exception) {
        }
    }
}
