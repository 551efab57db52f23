/*
 * Acts as one TextWatcher shared by many input fields across the app, and the constructor's kind
 * picks which screen's logic runs. Each callback switches on kind and casts host to the type that
 * kind expects, so a host of another type throws ClassCastException at the first cast. For each
 * edit, Android calls beforeTextChanged, then onTextChanged, then afterTextChanged, and most kinds
 * act in only one of the last two. The work falls into three groups: filtering a list through an
 * adapter's Filter, posting a search to the host's Handler 300 ms later, and enabling or dimming
 * an action button when the text meets a length or validity rule. This class keeps no state of its
 * own beyond host and kind, so adapters, buttons and pending runnables all live on the host.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.cashfree.pg.core.hidden.utils.ValidationUtil
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentInputHolder
import com.cashfree.pg.ui.hidden.checkout.subview.payment.t
import com.cashfree.pg.ui.hidden.checkout.subview.payment.v
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.CheckoutSavedCardsBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.eassist.activity.ContactListActivity
import com.torvirel.adrenox.eassist.adapters.AdapterFilter
import com.torvirel.adrenox.emanual.activities.EmanualVideoCategoryActivity
import com.torvirel.adrenox.fcm.service.DispatchRunnable
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity
import com.torvirel.adrenox.requestaccess.activities.ForgotPasswordActivity
import com.torvirel.adrenox.requestaccess.views.CarItemFragment
import com.torvirel.adrenox.rewards.activity.RewardsRegistrationActivity
import com.torvirel.adrenox.sharecarlocation.activity.ShareToMahindraContactActivity
import com.torvirel.adrenox.smarthome.fragments.SmartDeviceRenameBottomSheet
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity
import com.torvirel.cv.alerts.responses.VinObject
import com.torvirel.cv.alerttrends.activities.CVAllVehiclesActivity
import com.torvirel.cv.common.activities.CVHomeVehicleListActivity
import com.torvirel.cv.common.activities.DocumentVehicleListActivity
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.consignmentmanagement.driver.activity.CVDriverTripFeedback
import com.torvirel.cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity
import com.torvirel.cv.digilocker.activity.CVDigiLockerDriverInfoActivity
import com.torvirel.cv.digilocker.fragment.DriverDlFragment
import com.torvirel.cv.digilocker.fragment.VehiclesFragment
import com.torvirel.cv.drivermanagement.fragment.AssignedFragment
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment
import com.torvirel.cv.expensemanagement.activity.VehicleLoanInformationActivity
import com.torvirel.cv.fleetannouncement.activity.CVAnnouncementCommentDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity
import com.torvirel.cv.loginsign.activity.UserProfileDriverActivity
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.viewmodel.ServiceBookingViewModel
import java.util.Locale

/**
 * Shared text watcher; [kind] selects the screen whose input field this instance serves.
 */
class CheckoutDialogHolder(
    val host: Any?,
    val kind: Int
) : TextWatcher {

    /**
     * No kind changes a view here. Kinds 20, 25 and 27 only cast host or read one of its
     * properties, and the cast fails with ClassCastException if host has another type.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> Unit
            20 -> {
                val activity = host as CVDigiLockerDriverInfoActivity
                activity.lastQuery
            }
            25 -> {
                host as VehicleLoanInformationActivity
            }
            27 -> {
                val activity = host as CVFleetAnnouncementHomeActivity
                activity.searchQuery
            }
            21, 22, 23, 24, 26 -> Unit
            else -> Unit
        }
    }

    /**
     * Runs after each edit and before afterTextChanged. p0 is the field's whole current text, not
     * just the inserted part, so the length checks below measure the entire field.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (kind) {
            0 -> return
            1 -> {
                val length = p0!!.length
                val holder = host as PaymentInputHolder
                // When the text is exactly 10 characters, a LengthFilter(10) blocks further
                // typing. At any other length the filters are cleared, so longer text such as a
                // pasted prefixed number still gets in and afterTextChanged can trim it to 10.
                if (length == 10) {
                    (holder.firstField as TextInputEditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                } else {
                    (holder.firstField as TextInputEditText).filters = arrayOf<InputFilter>()
                }
                (holder.secondField as TextInputLayout).error = ""
                (holder.secondField as TextInputLayout).isErrorEnabled = false
                // The button needs both exactly 10 characters and a non-null tag, which is set
                // elsewhere. For example, 10 digits with a null tag leaves the button disabled.
                holder.actionButton.isEnabled = p0.length == 10 && holder.actionButton.tag != null
            }
            2 -> {
                val value = p0!!.toString()
                val holder = host as v
                holder.I.error = ""
                holder.I.isErrorEnabled = false
                // The tag is rebuilt from the current text on every keystroke, so it always
                // carries the latest value, even while the button is disabled.
                holder.L.tag = t(PaymentMode.UPI_COLLECT, value, null, "UPI")

                // The button is enabled only for text that is not blank and passes
                // ValidationUtil.isUpiVpaValid. A blank or malformed value leaves it disabled.
                holder.L.isEnabled =
                    _COROUTINE.CommonHelpers.isNullOrBlank(value).not() && ValidationUtil.isUpiVpaValid(value)
            }
            // Same rule as kind 1, shifted one field over: the length filter goes on secondField
            // and the error is cleared on thirdField.
            3 -> {
                val length = p0!!.length
                val holder = host as PaymentInputHolder
                if (length == 10) {
                    (holder.secondField as TextInputEditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                } else {
                    (holder.secondField as TextInputEditText).filters = arrayOf<InputFilter>()
                }
                (holder.thirdField as TextInputLayout).error = ""
                (holder.thirdField as TextInputLayout).isErrorEnabled = false
                holder.actionButton.isEnabled = p0.length == 10 && holder.actionButton.tag != null
            }
            4 -> {
                val dialog = host as CheckoutSavedCardsBottomSheet
                // Submit is enabled only at exactly three characters. For example, "12" and "1234"
                // both disable it.
                dialog.submitButton.isEnabled = p0!!.toString().length == 3
            }
            5 -> {
                // Filtering is skipped while the activity has no adapter yet. A null p0 is also
                // ignored instead of being converted.
                val adapter = (host as ContactListActivity).contactAdapter
                if (adapter != null && p0 != null) {
                    adapter.filter.filter(p0.toString())
                }
            }
            6 -> {
                val activity = host as EmanualVideoCategoryActivity
                activity.categoryAdapter.filter.filter(p0!!.toString())
                // Debounce step. Any search still pending from an earlier keystroke is removed
                // before the new one is posted, so only the last keystroke in a 300 ms gap runs.
                // With keystrokes at 0 ms and 200 ms, only the second one's runnable fires, at 500
                // ms.
                activity.searchRunnable?.let { activity.handler3.removeCallbacks(it) }
                val runnable = androidx.appcompat.app.ListUpdateRunnable(29, this, p0)
                activity.searchRunnable = runnable
                activity.handler3.postDelayed(runnable, 300L)
            }
            // Every change posts its own DispatchRunnable 300 ms later with this watcher and the
            // text. No earlier post is removed here.
            7 -> {
                (host as SaveAndEditGeoFenceActivity).delayHandler
                    .postDelayed(DispatchRunnable(1, this, p0), 300L)
            }
            8 -> return
            9 -> {
                val fragment = host as CarItemFragment
                // Reads displayNameEdit rather than p0. Confirm is enabled only while editing and
                // that field is non-empty. Outside edit mode it is always disabled.
                if (fragment.editing) {
                    fragment.setConfirmButtonEnabled(fragment.displayNameEdit.text.length != 0)
                    return
                }
                fragment.setConfirmButtonEnabled(false)
            }
            10 -> return
            11 -> {
                // Same adapter filtering as kind 5, on this activity's contact adapter.
                val adapter = (host as ShareToMahindraContactActivity).contactAdapter
                if (adapter != null && p0 != null) {
                    adapter.filter.filter(p0.toString())
                }
            }
            12 -> return
            // Same delayed post as kind 7, using this activity's searchHandler and the
            // DispatchRunnable tag 12.
            13 -> {
                (host as CVGeoFenceAddVehiclesActivity).searchHandler
                    .postDelayed(DispatchRunnable(12, this, p0), 300L)
            }
            14, 15 -> return
            16 -> {
                val activity = host as CVHomeVehicleListActivity
                // The recycler is made visible before filtering, so results show even if the list
                // was hidden.
                if (activity.adapter != null && p0 != null) {
                    activity.recyclerView.visibility = View.VISIBLE
                    activity.adapter!!.filter.filter(p0.toString())
                }
            }
            17 -> {
                val adapter = (host as DocumentVehicleListActivity).adapter
                if (adapter != null && p0 != null) {
                    adapter.filter.filter(p0.toString())
                }
            }
            18 -> return
            19 -> {
                // The same text filters both the vehicle and the driver lists, each skipped
                // independently when its adapter is null.
                val activity = host as SelectVehicleDriverActivity
                val vehicleAdapter = activity.vehicleAdapter
                if (vehicleAdapter != null && p0 != null) {
                    vehicleAdapter.filter.filter(p0.toString())
                }
                val driverAdapter = activity.driverAdapter
                if (driverAdapter != null && p0 != null) {
                    driverAdapter.filter.filter(p0.toString())
                }
                // The clear button shows while the field holds any text and hides once it is
                // empty.
                if (p0 != null && p0.length > 0) {
                    activity.clearButton.visibility = View.VISIBLE
                } else {
                    activity.clearButton.visibility = View.GONE
                }
            }
            20 -> {
                val activity = host as CVDigiLockerDriverInfoActivity
                activity.lastQuery
            }
            21 -> {
                // This adapter's extra object is cast to AdapterFilter and filtered with the text.
                // The cast fails if it is any other type.
                val adapter = (host as DriverDlFragment).adapter
                if (adapter != null && p0 != null) {
                    (adapter.extra as AdapterFilter).filter(p0.toString())
                }
            }
            22 -> {
                // Like kind 21, but the AdapterFilter is taken from the adapter's holder.
                val adapter = (host as VehiclesFragment).adapter
                if (adapter != null && p0 != null) {
                    (adapter.holder as AdapterFilter).filter(p0.toString())
                }
            }
            23 -> {
                // Kinds 23 and 24 share the usual null-guarded adapter filtering.
                val adapter = (host as AssignedFragment).adapter
                if (adapter != null && p0 != null) {
                    adapter.filter.filter(p0.toString())
                }
            }
            24 -> {
                val adapter = (host as NonAssignedFragment).adapter
                if (adapter != null && p0 != null) {
                    adapter.filter.filter(p0.toString())
                }
            }
            25 -> {
                host as VehicleLoanInformationActivity
            }
            26 -> return
            27 -> {
                val activity = host as CVFleetAnnouncementHomeActivity
                // p0 is passed to the filter as a CharSequence, with no null check or toString
                // call.
                activity.fleetAnnouncementAdapter.filter.filter(p0)
            }
            28 -> {
                val activity = host as UserProfileDriverActivity
                // The save button follows whether the password field is blank per
                // ViewHelpers.isBlank. It is enabled at full opacity, or disabled and dimmed to
                // 0.5.
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(activity.passwordEdit)) {
                    activity.saveButton.isEnabled = true
                    activity.saveButton.alpha = 1f
                } else {
                    activity.saveButton.isEnabled = false
                    activity.saveButton.alpha = 0.5f
                }
            }
            else -> Unit
        }
    }

    /**
     * Runs last for each edit, with the field's Editable. Kinds with no branch from 0 to 28 fall
     * to the else branch, which assumes a WhyBookNewServiceFragment host.
     */
    override fun afterTextChanged(p0: Editable?) {
        when (kind) {
            0 -> {
                val dialog = host as PaymentBottomSheetDialog
                (dialog.contentView as DialogMultiListAdapter).selection = null
                // Any earlier selection is dropped and pay is disabled, because the selected row
                // may not survive the new filter.
                dialog.payButton.isEnabled = false
                val query = p0!!.toString()
                val filtered = ArrayList<PaymentOption>()
                // Each query filters the full userData list, not the last result. An item stays if
                // its display or nick contains the query, ignoring case in the default locale. For
                // example, "pay" keeps "PayNow". An empty query keeps every item, since every
                // string contains "".
                for (item in dialog.userData as List<PaymentOption>) {
                    if (item.display.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                        item.nick.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                    ) {
                        filtered.add(item)
                    }
                }
                val adapter = dialog.contentView as DialogMultiListAdapter
                // The adapter's own list is cleared and refilled in place, and
                // notifyDataSetChanged then redraws every row.
                val list = adapter.items as ArrayList<PaymentOption>
                list.clear()
                list.addAll(filtered)
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val raw = p0!!.toString()
                val holder = host as PaymentInputHolder
                // Text of 10 characters or fewer is left alone. Longer text loses a leading "+91"
                // or a leading "0", or otherwise keeps its first 10 characters. For example,
                // "+919876543210" gives "9876543210", "01234567890" gives "1234567890", and
                // "12345678901" gives "1234567890".
                val number = if (raw.length > 10) {
                    when {
                        raw.startsWith("+91") -> raw.substring(3)
                        raw.startsWith("0") -> raw.substring(1)
                        else -> raw.substring(0, 10)
                    }
                } else null
                // The field is rewritten only when trimming produced a value, so text that is
                // already short is not reset.
                number?.let { (holder.firstField as TextInputEditText).setText(it) }
            }
            2 -> return
            // Same trimming as kind 1, written back to secondField.
            3 -> {
                val raw = p0!!.toString()
                val holder = host as PaymentInputHolder
                val number = if (raw.length > 10) {
                    when {
                        raw.startsWith("+91") -> raw.substring(3)
                        raw.startsWith("0") -> raw.substring(1)
                        else -> raw.substring(0, 10)
                    }
                } else null
                number?.let { (holder.secondField as TextInputEditText).setText(it) }
            }
            4, 5, 6, 7 -> return
            8 -> {
                val length = p0!!.length
                val activity = host as ForgotPasswordActivity
                // Exactly 10 characters clears the error and enables OTP generation. Any other
                // length shows the invalid-number message and calls disableGenerateOtp.
                if (length == 10) {
                    activity.phoneErrorText.setText("")
                    activity.generateOtpText.isEnabled = true
                    activity.generateOtpText.alpha = 1f
                    return
                }
                activity.phoneErrorText.setText(activity.getString(R.string.err_invalid_phone_no))
                activity.disableGenerateOtp()
            }
            9 -> return
            10 -> {
                val length = p0!!.length
                val activity = host as RewardsRegistrationActivity
                // At exactly six characters the info text is cleared, any resend timer is
                // cancelled and hidden, and sign-up is enabled. Every other length restores the
                // info text and dims sign-up.
                if (length == 6) {
                    activity.binding.rwdsSignupInfo.setText("")
                    activity.resendTimer?.cancel()
                    activity.binding.timerText.visibility = View.GONE
                    activity.binding.signUpButton.isEnabled = true
                    activity.binding.signUpButton.alpha = 1f

                } else {
                    activity.binding.rwdsSignupInfo.setText(activity.getString(R.string.str_rewards_pass_info))
                    activity.binding.signUpButton.isEnabled = false
                    activity.binding.signUpButton.alpha = 0.5f
                }
            }
            11 -> return
            12 -> {
                val sheet = host as SmartDeviceRenameBottomSheet
                // Checks nameInput's text rather than p0. Save is enabled only when that text is
                // non-empty.
                if (sheet.nameInput.text.toString().isNotEmpty()) {
                    sheet.saveButton.isEnabled = true
                    sheet.saveButton.alpha = 1f
                } else {
                    sheet.saveButton.isEnabled = false
                    sheet.saveButton.alpha = 0.5f
                }
            }
            13 -> return
            14 -> {
                val query = p0!!.toString()
                val activity = host as CVOwnerAlertConfigActivity
                // An exception anywhere in the rebuild is caught here, so the text callback
                // returns and the list keeps the adapter it already had.
                try {
                    val filteredList: ArrayList<VinObject> = ArrayList()
                    for (vinObject in activity.vinObjects as ArrayList<VinObject>) {
                        // A vehicle matches if its name or registration number contains the query,
                        // ignoring case. A null name or number is skipped instead of matched.
                        if ((vinObject.vehName != null && vinObject.vehName.lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault()))) ||
                            (vinObject.regNumber != null && vinObject.regNumber.lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault())))
                        ) {
                            filteredList.add(vinObject)
                        }
                    }
                    activity.groupVehiclesByManager(filteredList)

                    activity.vinObjectsByManager?.let {
                        // The list gets a new adapter built from the grouped models only when
                        // grouping yields at least one entry. With no matches, the previous
                        // adapter stays in place.
                        if (it.size > 0) {
                            activity.searchEditText.isEnabled = true
                            activity.buildGroupModels(it)
                            val dialogMultiListAdapter = DialogMultiListAdapter(
                                activity,
                                activity.groupedVehicles,
                                activity, activity
                            )
                            activity.vehicleList.adapter = dialogMultiListAdapter
                        }
                    }
                } catch (exception: Exception) {
                    exception.message
                }
            }
            15 -> {
                val query = p0!!.toString()
                val activity = host as CVAllVehiclesActivity
                val filteredList: ArrayList<MyFleetVehicle> = ArrayList()
                // Filters the full fleet list on each change by registration number or vehicle
                // name, ignoring case. It then swaps the adapter's source and redraws.
                for (fleetVehicle in activity.fleetData.vehicleList) {
                    if (fleetVehicle.registrationNumber.lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault())) ||
                        fleetVehicle.vehicleName.lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault()))
                    ) {
                        filteredList.add(fleetVehicle)
                    }
                }
                val vehicleAdapter = activity.vehicleAdapter
                vehicleAdapter.source = filteredList
                vehicleAdapter.notifyDataSetChanged()
            }
            16, 17 -> return
            18 -> {
                // Any change enables submit at full opacity. No branch here disables it again.
                val feedback = host as CVDriverTripFeedback
                (feedback.binding.submitButton as Button).alpha = 1f
                (feedback.binding.submitButton as Button).isEnabled = true
            }
            19 -> {
                val activity = host as SelectVehicleDriverActivity
                val vehicleAdapter = activity.vehicleAdapter
                // The no-data text shows only when the vehicle adapter exists and holds zero
                // items. A null adapter hides it.
                if (vehicleAdapter != null && vehicleAdapter.itemCount == 0) {
                    activity.noDataText.visibility = View.VISIBLE
                } else {
                    activity.noDataText.visibility = View.GONE
                }
            }
            20 -> {
                val activity = host as CVDigiLockerDriverInfoActivity
                val text = (activity.binding?.licenceNumber as AppCompatEditText?)?.text.toString()
                // Text is trimmed before the check, so a licence number of only spaces keeps the
                // view button disabled.
                if (!TextUtils.isEmpty(text.trim())) {
                    (activity.binding?.viewButton as AppCompatButton?)?.isEnabled = true
                    (activity.binding?.viewButton as AppCompatButton?)?.alpha = 1f
                } else {
                    (activity.binding?.viewButton as AppCompatButton?)?.isEnabled = false
                    (activity.binding?.viewButton as AppCompatButton?)?.alpha = 0.5f
                }
            }
            21, 22, 23, 24 -> Unit
            25 -> {
                val activity = host as VehicleLoanInformationActivity
                // Any edit enables save at full opacity, whatever the text.
                activity.binding?.saveButton?.isEnabled = true
                activity.binding?.saveButton?.alpha = 1f
            }
            26 -> {
                val activity = host as CVAnnouncementCommentDetailsActivity
                // The comments control is enabled when the comment field has at least one
                // character, and dimmed to 0.5 otherwise.
                if (activity.binding?.etWriteComment?.text.toString().length > 0) {
                    activity.binding?.viewComments?.alpha = 1f
                    activity.binding?.viewComments?.isEnabled = true
                } else {
                    activity.binding?.viewComments?.alpha = 0.5f
                    activity.binding?.viewComments?.isEnabled = false
                }
            }
            27 -> {
                val activity = host as CVFleetAnnouncementHomeActivity
                activity.searchQuery
            }
            28 -> {
                val activity = host as UserProfileDriverActivity
                // Whatever validatePassword returns for the current text is shown as the error
                // text after every edit.
                val validation = CommonHelper.validatePassword(p0!!.toString(), activity)
                activity.passwordErrorText.setText(validation)
            }
            else -> {
                // Acts only when isInitialized is false and p0 is non-null. The text length
                // chooses one of three paths: empty, one or two characters, or three or more.
                val fragment = host as WhyBookNewServiceFragment
                if (!fragment.isInitialized && p0 != null) {
                    if (p0.length > 0) {
                        // A search starts only from the third character. For example, "ab" clears
                        // the list, and "abc" searches.
                        if (p0.length > 2) {
                            fragment.isLoading = true
                            val query = p0.toString()
                            val viewModel = fragment.serviceBookingViewModel
                            val selectedVin = fragment.chassisNumber
                            // The search is skipped silently unless the VIN is known. It starts
                            // again at the first page.
                            if (selectedVin != null) {
                                fragment.pendingCount = 0
                                fragment.isDealerLoaded = false
                                ServiceBookingViewModel.launchSearch(
                                    viewModel, fragment.contactNumber, query, fragment.modelDesc, selectedVin, 0
                                )
                                // The fragment's holidayObserver is attached to detailsResult for
                                // the fragment's view lifecycle each time a search starts.
                                fragment.serviceBookingViewModel.repository.detailsResult
                                    .observe(fragment.viewLifecycleOwner, fragment.holidayObserver)
                            }
                        } else {
                            // For one or two characters, loading is marked off, pendingItems is
                            // emptied, and the adapter is pointed at that emptied list.
                            fragment.isLoading = false
                            fragment.pendingItems?.clear()
                            val list = fragment.pendingItems
                            if (list != null) {
                                val adapter = fragment.dealerAdapter
                                if (adapter != null) {
                                    val searching = fragment.isLoading
                                    adapter.items = list
                                    // isLoading was just set to false, so autoSelectFirst is
                                    // always false on this path.
                                    adapter.autoSelectFirst = searching
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        // Clearing the field gives the recycler a fresh LinearLayoutManager, and
                        // the adapter is reset to slotMap's data with auto-select turned off.
                        fragment.isLoading = false
                        val recyclerView = fragment.binding?.vehicleRecycler
                        if (recyclerView != null) {
                            recyclerView.layoutManager = LinearLayoutManager(fragment.requireActivity())
                        }
                        val map = fragment.slotMap
                        if (map != null) {
                            val adapter = fragment.dealerAdapter
                            if (adapter != null) {
                                adapter.data = map
                                adapter.autoSelectFirst = false
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
}
