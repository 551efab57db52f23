/*
 * Routes clicks from several unrelated screens through one listener class. The action code fixed
 * at construction picks a branch, and that branch casts the target to the one type it expects, so
 * a mismatched pair throws ClassCastException only when the view is tapped. Branches close a
 * screen, open another with extras copied from the target's fields, toggle a list row, start an
 * e-assist deletion, request image or storage permissions, or validate and submit form data. No
 * state lives in the dispatcher itself: everything a branch reads or changes belongs to the
 * target, its binding, its adapter or its view model.
 */
package com.torvirel.cv.sos.activity

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.eassist.model.GeoLocation
import com.torvirel.adrenox.eassist.model.VehicleLocationRequest
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter
import com.torvirel.cv.subscription.activities.CVCustomerInformationActivity
import com.torvirel.cv.subscription.activities.CVSubscriptionHistoryActivity
import com.torvirel.cv.subscription.activities.CVSubscriptionSelectPlanActivity
import com.torvirel.cv.subscription.activities.CustomerInfoHandler
import com.torvirel.cv.subscription.models.PersonalDetailsModel
import com.torvirel.cv.subscription.viewmodel.submitPersonalDetailsSuspend
import com.torvirel.cv.tolldiary.activities.CVAccountLinkActivity
import com.torvirel.cv.tolldiary.activities.CVBankHandleActivity
import com.torvirel.cv.tolldiary.activities.CVTollListActivity
import com.torvirel.cv.tolldiary.activities.CVTollRechargeHistoryActivity
import com.torvirel.cv.tolldiary.adapter.MonthlyRechargeViewHolder
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher
import com.torvirel.cv.tolldiary.model.MonthlyRechargeData
import com.torvirel.cv.vehicleandservice.activity.VehicleAndServiceActivity
import com.torvirel.cv.vehicleandservice.fragment.ServiceFragment
import com.torvirel.cv.vehicleandservice.fragment.VehicleFragment
import com.torvirel.cv.vehiclechecklist.activities.ChecklistHistoryVehicleDetailsActivity
import com.torvirel.cv.vehiclechecklist.activities.VCAddVehiclesActivity
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity
import com.torvirel.cv.vehiclechecklist.activities.VehicleChecklistActivity
import com.torvirel.cv.vehiclechecklist.models.OemSaveCheckListItem
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem
import com.torvirel.cv.vehiclechecklist.models.SaveChecklistRequest
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel

import kotlinx.coroutines.launch
import retrofit2.Call

/** Shared click listener; [action] selects which screen's handler runs on [target]. */
class OnClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; only target and action decide the outcome, so one instance
     * behaves the same on any view it is attached to.
     */
    override fun onClick(v: View?) {
        when (action) {
            // The countdown is cancelled before finishing so it stops ticking once the screen
            // closes; a null timer is skipped by the safe call.
            0 -> (target as CVSOSActivity).let { activity ->
                activity.countdownTimer?.cancel()
                activity.finish()
            }
            // Each field is read as the EditText text's toString, so blank inputs become empty
            // strings rather than null; a null binding yields a null model, and then nothing is
            // submitted.
            1 -> (target as CVCustomerInformationActivity).let { activity ->
                val detailsModel = activity.binding?.let { b ->
                    PersonalDetailsModel(
                        email = b.etEmail.text.toString(), district = b.etCity.text.toString(), streetName = b.etAddressThree.text.toString(),
                        address1 = b.etAddressOne.text.toString(), address2 = b.etAddressTwo.text.toString(), mobileNumber = b.etMobile.text.toString(), pinCode = b.etPinCode.text.toString(), state = activity.pendingTitle, title = activity.pendingState, name = b.etName.text.toString())
                }
                detailsModel.toString()
                detailsModel?.let { details ->
                    details.toString()
                    val viewModel = activity.viewModel
                    // The submit runs in viewModelScope, so it is tied to the view model's
                    // lifetime; its outcome is not returned here but arrives through the view
                    // model's state LiveData observed below.
                    viewModel.viewModelScope.launch {
                        viewModel.submitPersonalDetailsSuspend(details)
                    }
                    // state and its l must both be non-null by the time of the click, because the
                    // !! below throws otherwise.
                    @Suppress("UNCHECKED_CAST")
                    val result = activity.viewModel.state?.l as LiveData<Any?>?
                    // Observed once: a later tap's reply reaches the same observer, with no stale result replayed.
                    if (!result!!.hasObservers()) result.observe(activity, FunctionObserverAdapter(10, CustomerInfoHandler(activity, 3)))
                }
            }
            // Plan selection gets the same reg_number and vehicle_id, and the history screen
            // finishes so Back does not return to it.
            2 -> (target as CVSubscriptionHistoryActivity).let { activity ->
                activity.startActivity(Intent(activity, CVSubscriptionSelectPlanActivity::class.java).apply {
                    putExtra("reg_number", activity.regNumber)
                    putExtra("vehicle_id", activity.vehicleId)
                })
                activity.finish()
            }
            // The bank screen receives the plain vehicle id and the encrypted one side by side;
            // this screen finishes after starting it.
            3 -> (target as CVAccountLinkActivity).let { activity ->
                activity.startActivity(Intent(activity, CVBankHandleActivity::class.java).apply {
                    putExtra("reg_number", activity.regNumber)
                    putExtra("vehicle_id", activity.vehicleId)
                    putExtra("vehicleid_encrypt", activity.encryptedVehicleId)
                })
                activity.finish()
            }
            // Seven values are forwarded to recharge history, while the toll list stays open
            // underneath, so Back returns to it.
            4 -> (target as CVTollListActivity).let { activity ->
                activity.startActivity(Intent(activity, CVTollRechargeHistoryActivity::class.java).apply {
                    putExtra("cost", activity.cost)
                    putExtra("balance", activity.balance)
                    putExtra("linked_biller_id", activity.linkedBillerId)
                    putExtra("linked_provider_name", activity.linkedProviderName)
                    putExtra("is_balance_supported", activity.isBalanceSupported)
                    putExtra("reg_number", activity.regNumber)
                    putExtra("vehicle_id", activity.vehicleId)
                })
            }
            // The item at the holder's current adapter position is flipped in place; the items
            // list must hold MonthlyRechargeData there or the cast throws.
            5 -> (target as MonthlyRechargeViewHolder).let { holder ->
                ((holder.adapter.items as List<*>)[holder.adapterPosition] as MonthlyRechargeData).apply {
                    isExpanded = !isExpanded
                }
                // Only this row is rebound, so it redraws in its new expanded or collapsed state
                // without refreshing the whole list.
                holder.adapter.notifyItemChanged(holder.adapterPosition)
            }
            // Actions 6 and 7 run the same deletion, differing only in which fragment's listener
            // is cast; both need that listener to be VehicleAndServiceActivity. The loader is
            // shown first, and the request carries the activity's vin with a GeoLocation of 0.0,
            // 0.0.
            6 -> ((target as ServiceFragment).listener as VehicleAndServiceActivity).let {
                it.showLoader()
                val viewModel = it.viewModel
                val vin = it.vin
                val zero = 0.0
                viewModel.deleteEAssist(it, VehicleLocationRequest(vin, GeoLocation(zero, zero)))
            }
            7 -> ((target as VehicleFragment).listener as VehicleAndServiceActivity).let { activity ->
                activity.showLoader()
                val viewModel = activity.viewModel
                val vin = activity.vin
                val zero = 0.0
                viewModel.deleteEAssist(activity, VehicleLocationRequest(vin, GeoLocation(zero, zero)))
            }
            // On Android 13 (TIRAMISU) and above only READ_MEDIA_IMAGES is requested; older
            // versions ask for read and write external storage. Both paths pass request code 1 and
            // the same rationale string.
            8 -> (target as ChecklistHistoryVehicleDetailsActivity).let { activity ->
                when {
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) -> {
                        activity.requestPermissionsWithRationale(
                            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                            R.string.main_permission_request,
                            1
                        )
                    }
                    else -> {
                        activity.requestPermissionsWithRationale(
                            arrayOf(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            R.string.main_permission_request,
                            1
                        )
                    }
                }
            }
            // find returns the first item whose status is 0 and whose remarks are null or empty,
            // as TextUtils.isEmpty treats both alike; one such item blocks the whole save.
            9 -> (target as VCDriverChecklistActivity).let { activity ->
                activity.adapter.currentList.toString()
                try {
                    // A failed checkpoint must carry remarks before the checklist can be saved
                    val item = activity.adapter.currentList.find {
                        val checkListItem = it as OemcheckListItem
                        checkListItem.status == 0 && TextUtils.isEmpty(checkListItem.remarks)
                    }
                    if (item != null) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(
                            activity,
                            activity.getString(R.string.checklist_remarks_warning),
                            true,
                            6
                        )
                    } else {
                        // The loader is shown only on the save path, after validation has passed.
                        activity.showLoader()
                        // Each adapter item is copied into the save model field by field, keeping
                        // list order; the cast requires every item to be an OemcheckListItem.
                        val items = ArrayList<OemSaveCheckListItem>()
                        activity.adapter.currentList.forEach {
                            val checkListItem = it as OemcheckListItem
                            items.add(
                                OemSaveCheckListItem(
                                    name = checkListItem.name,
                                    referenceData = checkListItem.referenceData,
                                    unit = checkListItem.unit,
                                    remarks = checkListItem.remarks,
                                    status = checkListItem.status
                                )
                            )
                        }

                        // The record id goes through Double first, so a value such as 12.0 becomes
                        // 12, and a null recordId sends 0. The request is only enqueued when the
                        // view model's requestTracker is non-null.
                        val request = SaveChecklistRequest(
                            masterChecklistID = activity.checkpointsModel.id,
                            name = activity.checkpointsModel.name,
                            status = 1,
                            oem = 1,
                            overallRemarks = (activity.binding?.insertAdapter as android.widget.EditText?)?.text?.toString(),
                            vehicleCheckListItems = items,
                            vehicleID = activity.vehicleId,
                            id = activity.recordId?.toDouble()?.toInt() ?: 0
                        )

                        // The JWT from the application instance goes with the request, and the
                        // reply is handled by CallbackDispatcher with code 14, the tracker and
                        // this activity.
                        activity.viewModel.requestTracker?.let { tracker ->
                            (ServiceFactory.getInstance().apiService.saveChecklist(
                                MahindraApplication.getInstance().getJwtToken(), request
                            ) as Call<Any>).enqueue(CallbackDispatcher(14, tracker, activity))
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
            else -> (target as VehicleChecklistActivity).let { activity ->
                activity.startActivity(Intent(activity, VCAddVehiclesActivity::class.java))
            }
        }
    }
}
