/*
 * Handles clicks for many unrelated screens through one View.OnClickListener: the integer
 * actionType picks a branch of onClick, and that branch casts target and payload to the types it
 * expects. The pair is usually a host, such as an adapter, dialog, fragment or activity, plus the
 * data item or view holder the click concerns. Branches dismiss a dialog and redraw a list, start
 * or finish an activity with extras, send a network update, navigate a NavController, or move a
 * single selection inside an adapter and report it through that adapter's callback. The listener
 * keeps no state between clicks and reads only its three constructor values, so each caller must
 * pair its actionType with the matching target and payload types.
 */
package com.torvirel.cv.alerts.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity
import com.torvirel.cv.common.adapter.VehicleDocumentAdapter
import com.torvirel.cv.common.responses.DriverDataModel
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.responses.models.VehicleLocation
import com.torvirel.cv.common.requests.models.LocationVehicleCategoryRequest
import com.torvirel.cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.TripPublishActivity
import com.torvirel.cv.consignmentmanagement.owner.adapter.DriverVehicleAdapter
import com.torvirel.cv.consignmentmanagement.owner.adapter.VehicleListAdapter
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity
import com.torvirel.cv.drivermanagement.fragment.AssignedFragment
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment
import com.torvirel.cv.driverprofile.activity.DriverProfileActivity
import com.torvirel.cv.expensemanagement.activity.EditDriverManagerSalaryActivity
import com.torvirel.cv.expensemanagement.activity.ExpenseFullImageActivity
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseActivity
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity
import com.torvirel.cv.expensemanagement.models.ExpenseVehicleList
import com.torvirel.cv.expensemanagement.models.SalaryExpense
import com.torvirel.cv.fleetannouncement.adapters.PollResultAdapter
import com.torvirel.cv.fleetannouncement.models.PollAnswers
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.loginsign.activity.UserProfileVehicleInfoActivity
import com.torvirel.cv.loginsign.activity.UserProfileVehicleListActivity
import com.torvirel.cv.m4u.adapters.CancelReasonAdapter
import com.torvirel.cv.m4u.adapters.M4uAlertViewHolder
import com.torvirel.cv.m4u.adapters.M4uCardViewHolder
import com.torvirel.cv.m4u.adapters.M4uNoteViewHolder
import com.torvirel.cv.m4u.adapters.M4uRecordViewHolder
import com.torvirel.cv.m4u.adapters.M4uSimpleViewHolder
import com.torvirel.cv.m4u.adapters.M4uTrackViewHolder
import com.torvirel.cv.m4u.adapters.M4uListViewHolder
import com.torvirel.cv.m4u.adapters.RsaPlanAdapter
import com.torvirel.cv.m4u.adapters.WeekDayAdapter
import com.torvirel.cv.m4u.fragments.WyhHomeScreenFragment
import com.torvirel.cv.m4u.fragments.WyhPaymentGateWayFragment
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.m4u.fragments.adapter.PaymentButtonViewHolder
import com.torvirel.cv.m4u.fragments.adapter.SingleActionViewHolder
import com.torvirel.cv.m4u.models.CancellationModel
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
import com.torvirel.cv.m4u.models.ServiceType
import com.torvirel.cv.m4u.models.WeekDay
import com.torvirel.cv.m4u.models.WyhFeatureListModel
import com.torvirel.cv.tolldiary.activities.CVTollRechargeHistoryActivity
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.Dealers
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.SOSReason
import retrofit2.Call

// Click listener shared by several screens; actionType selects what target and payload are and what a click does.
class ClickActionListener(val actionType : Int, val target : Any?, val payload : Any?) : View.OnClickListener {
    /**
     * The clicked view is never read; every decision comes from actionType, target and payload.
     */
    override fun onClick(view: View) {
        // The casts in each branch are checked only when the user clicks, so a mismatched target
        // or payload throws ClassCastException at click time rather than when the listener is
        // built.
        when(actionType){
            // Refuses to turn this setting off by showing a long toast through the adapter's
            // source activity and then forcing the holder's switch back on.
            1 -> {
                val adapter = (target as com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter)
                val activity = adapter.source as Activity
                val viewHolder = payload as AlertSwitchViewHolder
                Toast.makeText(activity, activity.getString(R.string.cv_setting_cannot_disabled), Toast.LENGTH_LONG)
                    .show()
                // Setting isChecked to true leaves the switch shown as on whatever state the click
                // left it in.
                viewHolder.switchView.isChecked = true
            }
            // Sends a status update for the clicked VehicleLocation. The progress dialog is shown
            // before the asynchronous enqueue, and the reply is handled by an
            // ApiCallbackDispatcher built from the activity and the code 20.
            0 -> {
                val adapter = (target as com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter)
                val location  = payload as VehicleLocation
                val locationVehicleRId = location.locationVehicleRId
                val activity = adapter.source as CVGeoFenceAddVehiclesActivity
                activity.showProgressDialog()
                // The request pairs the record's locationVehicleRId with the fixed status string
                // "2".
                val request = LocationVehicleCategoryRequest(locationVehicleRId, "2")
                (ServiceFactory.getInstance().apiService
                    .updateLocationVehicleStatus(MahindraApplication.getInstance().getAuthToken(), request) as Call<Any>)
                    .enqueue(ApiCallbackDispatcher(activity, 20))
            }
            // Dismisses the confirmation dialog first, then logs out through the owner home screen
            // activity.
            2 -> {
                val dialog = target as Dialog
                val activity = payload as CVOwnerHomeScreenActivity
                dialog.dismiss()
                activity.logout()
            }
            // Hands the clicked MyFleetVehicle to the adapter's listener and does nothing else.
            3 -> {
                val adapter = target as VehicleDocumentAdapter
                adapter.listener.onVehicleSelected(payload as MyFleetVehicle)
            }
            // Opens the toll recharge history screen only when a dialog was supplied; with a null
            // payload the click has no effect.
            4 -> {
                val activity = target as TripPublishActivity
                val dialog = payload as Dialog?
                if (dialog != null) {
                    dialog.dismiss()
                    val bIntent = Intent(activity, CVTollRechargeHistoryActivity::class.java)
                    // trim with it <= ' ' strips leading and trailing spaces and control
                    // characters from the balance text before it is sent.
                    bIntent.putExtra("balance", activity.balanceText.text.toString().trim { it <= ' ' })
                    bIntent.putExtra("reg_number", activity.regNumText.text.toString())
                    // These extras copy the activity's link, provider, balance-support and vehicle
                    // fields as they are at the moment of the click.
                    bIntent.putExtra("is_account_linked", activity.hasBank)
                    bIntent.putExtra("linked_biller_id", activity.bankId)
                    bIntent.putExtra("linked_provider_name", activity.bankName)
                    bIntent.putExtra("is_balance_supported", activity.balanceSupported)
                    bIntent.putExtra("vehicle_id", activity.vehicleId)
                    activity.startActivity(bIntent)
                }
            }
            // Returns the chosen driver to the screen that opened the picker. This happens only
            // when the adapter has a listener, and that listener must be a
            // SelectVehicleDriverActivity.
            5 -> {
                val listener = (target as DriverVehicleAdapter).listener
                if (listener != null) {
                    val model = payload as DriverDataModel
                    val firstName = model.firstName
                    val contact = model.contact
                    // String concatenation makes the driver id a String extra, so 42 is sent as
                    // "42" and a null id as "null".
                    val driverId = "" + model.driverId
                    val mapppedVehicleId = model.mapppedVehicleId
                    val mapppedVehicleName = model.mapppedVehicleName
                    val mapppedVehicleRegNumber = model.mapppedVehicleRegNumber
                    val activity = listener as SelectVehicleDriverActivity
                    val intent = Intent()
                    intent.putExtra("driver_name", firstName)
                    intent.putExtra("driver_contact", contact)
                    intent.putExtra("driver_id", driverId)
                    intent.putExtra("mapppedVehicleId", mapppedVehicleId)
                    intent.putExtra("mapppedVehicleName", mapppedVehicleName)
                    intent.putExtra("mapppedVehicleRegNumber", mapppedVehicleRegNumber)
                    // setResult has to come before finish so that the calling screen receives
                    // these extras together with RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            // The vehicle counterpart of case 5. It adds the odometer and the whole Vehicle under
            // VehicleDataModel, which putExtra accepts only if Vehicle is Parcelable or
            // Serializable.
            6 -> {
                val listener = (target as VehicleListAdapter).listener
                if (listener != null) {
                    val vehicle = payload as Vehicle
                    val registrationNumber = vehicle.registrationNumber
                    val vehicleName = vehicle.vehicleName
                    // The vehicle id is sent as a String, in the same way as the driver id in case
                    // 5.
                    val vehicleId = "" + vehicle.vehicleId
                    val mappedDriverid = vehicle.mappedDriverid
                    val mappnedDriverName = vehicle.mappnedDriverName
                    val mappedDriverContactNo = vehicle.mappedDriverContactNo
                    val activity = listener as SelectVehicleDriverActivity
                    val intent = Intent()
                    intent.putExtra("vehicle_num", registrationNumber)
                    intent.putExtra("vehicle_name", vehicleName)
                    intent.putExtra("vehicle_id", vehicleId)
                    intent.putExtra("driverId", mappedDriverid)
                    intent.putExtra("mappedName", mappnedDriverName)
                    intent.putExtra("mappedNo", mappedDriverContactNo)
                    intent.putExtra("odoMeter", vehicle.odometer)
                    intent.putExtra("VehicleDataModel", vehicle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            // Cases 7, 8 and 9 share one shape: dismiss the dialog passed as payload, then redraw
            // the fragment's whole list.
            7 -> {
                val fragment = target as ScheduledFragment
                (payload as Dialog).dismiss()
                fragment.adapter.notifyDataSetChanged()
            }
            // Same as case 7, for the assigned-drivers fragment.
            8 -> {
                val fragment = target as AssignedFragment
                (payload as Dialog).dismiss()
                fragment.adapter.notifyDataSetChanged()
            }

            // Same as case 7, for the non-assigned-drivers fragment.
            9 -> {
                val fragment = target as NonAssignedFragment
                (payload as Dialog).dismiss()
                fragment.adapter.notifyDataSetChanged()
            }

            // Starts the sign-in screen with the extra Page set to "Driver", then dismisses the
            // dialog supplied as payload.
            10 -> {
                val activity = target as DriverProfileActivity
                val bIntent = Intent(activity, CVDigiLockerSignInActivity::class.java)
                bIntent.putExtra("Page", "Driver")
                activity.startActivity(bIntent)
                (payload as Dialog).dismiss()
            }
            // Dismisses the dialog and redraws the salary expense list; the safe call skips the
            // redraw when the activity has no adapter yet.
            11 -> {
                val dialog = target as Dialog
                val activity = payload as ExpenseManagementHomescreenActivity
                dialog.dismiss()
                activity.salaryExpenseAdapter?.notifyDataSetChanged()
            }
            // Same as case 11, for the expense type details list.
            12 -> {
                val dialog = target as Dialog
                val activity = payload as VehicleExpenseTypeDetailsActivity
                dialog.dismiss()
                activity.adapter?.notifyDataSetChanged()
            }
            // Opens the salary editor for the clicked SalaryExpense. The adapter's context is used
            // as the starting activity and must be an Activity, or the cast throws.
            13 -> {
                val adapter = target as com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
                val salaryData = payload as SalaryExpense
                val activity = adapter.context as Activity
                val intent = Intent(activity, EditDriverManagerSalaryActivity::class.java)
                intent.putExtra("driver_manager_salary", salaryData)
                activity.startActivity(intent)
            }
            // Opens the expense screen for one vehicle. The !! checks throw NullPointerException
            // before any navigation if vehicleId or registrationNumber is null.
            14 -> {
                val adapater = target as MultiViewAdapter
                val data = payload as ExpenseVehicleList
                val vehicleId = data.vehicleId!!
                val vehicleNum = data.registrationNumber!!
                // The starting activity is read from the adapter's items property, which must hold
                // an Activity for this action.
                val activity = adapater.items as Activity
                val intent = Intent(activity, VehicleExpenseActivity::class.java)
                intent.putExtra("vehicleID", vehicleId)
                intent.putExtra("vehicleNum", vehicleNum)
                activity.startActivity(intent)
            }
            // Opens the full-image screen with the whole payload list under BitMapImage. ArrayList
            // goes in as Serializable, so each of its elements must also be serializable when the
            // intent is marshalled.
            15 -> {
                val adapter = (target as MultiViewAdapter)
                val list = payload as ArrayList<*>
                val activity = adapter.items as VehicleExpenseTypeDetailsActivity
                val intent = Intent(activity, ExpenseFullImageActivity::class.java)
                intent.putExtra("BitMapImage", list)
                activity.startActivity(intent)
            }
            // Reports a poll answer, with answered mapped to 1 and unanswered to 2; for example,
            // answered=true with pollValId 7 calls listener(7, 1). A null pollValId skips the
            // call.
            16 -> {
                val apiAnswers  = target as PollAnswers
                val adapter = payload as PollResultAdapter
                val userAnswer = if(apiAnswers.answered) 1 else 2
                apiAnswers.pollValId?.let { adapter.listener(it.toInt(), userAnswer) }
            }
            // Dismisses the dialog and redraws the fleet manager list; a null binding or adapter
            // skips the redraw.
            17 -> {
                val dialog = target as Dialog
                val activity = payload as CVFleetManagerListActivity
                dialog.dismiss()
                activity.binding?.adapter?.notifyDataSetChanged()
            }
            // Opens the vehicle info screen for the clicked Vehicle, starting it from the activity
            // held in the adapter's items property.
            18 -> {
                val adapater  = target as com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
                val activity = adapater.items as UserProfileVehicleListActivity
                val intent = Intent(activity, UserProfileVehicleInfoActivity::class.java)
                intent.putExtra("vehicle", payload as Vehicle)
                activity.startActivity(intent)
            }
            // Moves a single selection. When the clicked row differs from selectedPosition, the
            // old row and the new row are both notified so they rebind, and then onItemSelected
            // receives the new item. Example: with row 2 selected and row 5 clicked, rows 2 and 5
            // are redrawn and selectedPosition becomes 5. Clicking the row that is already
            // selected does nothing.
            19 -> {
                val viewHolder  = target as M4uAlertViewHolder
                val adapter = payload as RsaPlanAdapter
                if(viewHolder.adapterPosition != adapter.selectedPosition) {
                    val reason = adapter.items[viewHolder.adapterPosition] as SOSReason
                    // The old row is notified before selectedPosition is overwritten, because
                    // after that its index is no longer known.
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.onItemSelected.invoke(adapter.items[viewHolder.adapterPosition])
                }
            }
            // The same selection move as case 19, over currentList; the clicked item must be a
            // CancellationModel or the cast throws before the callback runs.
            20 -> {
                val viewHolder  = target as M4uCardViewHolder
                val adapter = payload as CancelReasonAdapter
                if(viewHolder.adapterPosition!= adapter.selectedPosition){
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    val item = adapter.currentList[viewHolder.adapterPosition] as CancellationModel
                    adapter.onItemSelected.invoke(item)
                }
            }
            // Passes the tapped dealer to the adapter's callback. Because of erasure, the
            // function-type cast checks only that callback is a one-argument function, so a
            // callback with another parameter type fails only when it is invoked.
            21 -> {
                val adapter = target as com.torvirel.cv.m4u.fragments.adapter.MultiViewListAdapter
                val viewHolder = payload as M4uTrackViewHolder
                // The item at the holder's current position must be a Dealers, or the cast throws.
                val dealer = adapter.currentList[viewHolder.adapterPosition] as Dealers
                (adapter.callback as (Any?) -> Any?).invoke(dealer)
            }
            // The same selection move as case 20, except that the clicked item must be a
            // ServiceType.
            22 -> {
                val viewHolder = target as M4uRecordViewHolder
                val adapter = payload as CancelReasonAdapter
                if(viewHolder.adapterPosition != adapter.selectedPosition){
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    val item = adapter.currentList[viewHolder.adapterPosition] as ServiceType
                    adapter.onItemSelected.invoke(item)
                }
            }
            // Unlike the other selection branches, a click on the already-selected row still fires
            // when selectedDate differs from that row's date. Example: selectedPosition is 0 and
            // holds last week's date; tapping row 0 of the new week stores the new date, redraws
            // row 0 and invokes the callback.
            23 -> {
                val viewHolder = target as M4uListViewHolder
                val adapter = payload as WeekDayAdapter
                if(viewHolder.adapterPosition!= adapter.selectedPosition || adapter.selectedDate!=(adapter.currentList[viewHolder.adapterPosition] as WeekDay).date ) {
                    // selectedDate takes the clicked row's date before the redraws, so later
                    // clicks on that row compare against it.
                    adapter.selectedDate =(adapter.currentList[viewHolder.adapterPosition] as WeekDay).date
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.callback.invoke(adapter.currentList[viewHolder.adapterPosition] as WeekDay)
                }
            }
            // The same selection move as case 19; the item at the clicked position must be an
            // RSAWarrantyPlanModel.
            24 -> {
                val viewHolder  = target as M4uSimpleViewHolder
                val adapter = payload as RsaPlanAdapter
                if(viewHolder.adapterPosition!= adapter.selectedPosition) {
                    val plan = adapter.items[viewHolder.adapterPosition] as RSAWarrantyPlanModel
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.onItemSelected.invoke(adapter.items[viewHolder.adapterPosition])
                }
            }
            // Routes a feature tile to its screen. Nothing happens when the adapter's extra is
            // null. When a last location is known, featureName is compared with localized strings
            // and the matching navigation action runs, and a name matching none is ignored.
            25 -> {
                val adapter = target as MultiViewAdapter
                val model     = payload as WyhFeatureListModel
                val fragment = adapter.extra as WyhHomeScreenFragment?
                    fragment?.let {
                        val feature = model.featureName
                        // Without a last known location, no feature opens at all and a
                        // location-permission message is shown instead.
                        if (MahindraApplication.getInstance().lastLocation != null) {
                            when {
                                // Each check compares against the fragment's current resources, so
                                // featureName must carry the exact text those strings resolve to
                                // in the active locale.
                                feature != null && feature==fragment.resources.getString(R.string.cv_book_service) ->
                                    fragment.findNavController().navigate(R.id.action_wyhHomeScreenFragment_to_whyBookNewServiceFragment,
                                        null, null)
                                feature != null && feature==fragment.resources.getString(R.string.cv_track_service) ->
                                    fragment.findNavController().navigate(R.id.action_wyhHomeScreenFragment_to_wyhTrackServiceFragment,
                                        null, null)
                                feature != null && feature==fragment.resources.getString(R.string.cv_service_history) ->
                                    fragment.findNavController().navigate(R.id.action_wyhHomeScreenFragment_to_wyhServiceHistoryFragment,
                                        null, null)
                                feature != null && feature==fragment.resources.getString(R.string.cv_breakdown_help) ->
                                    fragment.findNavController().navigate(R.id.action_wyhHomeScreenFragment_to_wyhBreakDownHelpFragment,
                                        null, null)
                                feature != null && feature==fragment.resources.getString(R.string.cv_buy_shield) ->
                                    fragment.findNavController().navigate(R.id.action_wyhHomeScreenFragment_to_wyhBuyShieldStatusFragment,
                                        null, null)
                                feature != null && feature==fragment.resources.getString(R.string.cv_roadside_assistance) ->
                                    fragment.findNavController().navigate(R.id.action_wyhHomeScreenFragment_to_wyhRsaStatusFragment,
                                        null, null)
                                feature != null && feature==fragment.resources.getString(R.string.cv_cost_calculator) ->
                                    fragment.findNavController().navigate(R.id.action_wyhHomeScreenFragment_to_wyhCostCalculatorFragment,
                                        null, null)
                            }
                        } else {
                            // requireActivity throws if the fragment is no longer attached to an
                            // activity when this branch runs.
                            android.support.v4.media.session.ScreenHelpers.showMessage(fragment.requireActivity(),
                                fragment.resources.getString(R.string.location_permission), false, 6)
                        }
                    }
            }
            // The same selection move as case 24, for the note view holder.
            26-> {
                val viewHolder  = target as M4uNoteViewHolder
                val adapter = payload as RsaPlanAdapter
                if(viewHolder.adapterPosition!= adapter.selectedPosition) {
                    val plan = adapter.items[viewHolder.adapterPosition] as RSAWarrantyPlanModel
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.onItemSelected.invoke(adapter.items[viewHolder.adapterPosition])
                }
            }
            // Dismisses the dialog, then pops the payment fragment off its navigation back stack.
            27 -> {
                val dialog = target as Dialog
                val fragment = payload as WyhPaymentGateWayFragment
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }
            // Hands the clicked payment button's item to the adapter's callback, with the
            // function-type cast working as in case 21.
            28 -> {
                val adapter = target as MultiTypeListAdapter
                val viewHolder = payload as PaymentButtonViewHolder
                // The callback gets the item at the payment button's current position in
                // currentList.
                (adapter.callback as (Any?) -> Any?).invoke(adapter.currentList[viewHolder.adapterPosition])
            }
            else -> {
                // Every actionType not listed above, including negative values and values above
                // 28, falls here and must come with a MultiTypeListAdapter target and a
                // SingleActionViewHolder payload.
                val adapter = target as MultiTypeListAdapter
                val viewHolder = payload as SingleActionViewHolder
                (adapter.callback as (Any?) -> Any?).invoke(adapter.currentList[viewHolder.adapterPosition])
            }
        }
    }
}
