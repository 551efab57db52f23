/*
 * Runs the click action for many unrelated screens through one View.OnClickListener. The
 * constructor stores an arbitrary target object and an integer case number. onClick casts target
 * to the type that case expects and runs that screen's action. Cases 0 and 1 toggle a smart-home
 * device row, keeping a checked flag in one list in step with a separate selection list. Other
 * cases start or finish activities, clear search fields, fire callbacks, enqueue a network call or
 * navigate between service-tracking fragments. Every case number outside 0 to 28 takes the else
 * branch, which renders a layout to a PNG and opens a share dialog. The caseId and target type
 * must match, or the first cast throws ClassCastException.
 */
package com.torvirel.adrenox.smarthome.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.alerts.interfaces.AlertSaveCallback
import com.torvirel.adrenox.alerts.interfaces.IndexCallback
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback
import com.torvirel.adrenox.smarthome.activities.SmartHomeMainActivity
import com.torvirel.adrenox.smarthome.activities.SmartHomeVendorActivity
import com.torvirel.adrenox.smarthome.fragments.SmartDeviceFragment
import com.torvirel.adrenox.smarthome.fragments.SmartHomeDevicesBottomSheet
import com.torvirel.adrenox.smarthome.fragments.SmartHomeFragment
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeConfigCallback
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData
import com.torvirel.adrenox.tbtnavigation.adapter.PlaceSelectionListener
import com.torvirel.adrenox.tbtnavigation.adapter.PlaceViewHolder
import com.torvirel.adrenox.timefence.adapter.AlertViewHolder
import com.torvirel.adrenox.timefence.adapter.ImageTextViewHolder
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity
import com.torvirel.cv.alerts.adapters.AlertSwitchViewHolder
import com.torvirel.cv.alerts.adapters.VehicleAlertViewHolder
import com.torvirel.cv.common.activities.CVHomeVehicleListActivity
import com.torvirel.cv.common.activities.CVSearchViaMapActivity
import com.torvirel.cv.common.requests.models.VehicleCategoryRequest
import com.torvirel.cv.common.responses.models.CVAlertListData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.consignmentmanagement.driver.activity.CVNavigationViewActivity
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverTripDetailActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripReplayActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.LatLngValue
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity
import com.torvirel.cv.drivermanagement.activity.DriverManagementFullImageActivity
import com.torvirel.cv.expensemanagement.activity.AddExpenseManagementActivity
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.CVAnnouncementCommentDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.CVCreateAnnouncementActivity
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity
import com.torvirel.cv.m4u.utils.ServiceStatus
import com.torvirel.cv.m4u.fragments.ViewProgressToPreInvoiceDirections
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.fragments.WyhBreakDownHelpFragment
import com.torvirel.cv.m4u.fragments.WyhBuyShieldStatusFragment
import com.torvirel.cv.m4u.fragments.WyhCostCalculatorFragment
import com.torvirel.cv.m4u.fragments.WyhRsaStatusFragment
import com.torvirel.cv.m4u.fragments.WyhTrackEstimateApproveFragment
import com.torvirel.cv.m4u.fragments.WyhTrackServiceDetailsFragment
import com.torvirel.cv.m4u.fragments.WyhViewProgressFragment
import com.torvirel.cv.m4u.viewmodel.RoNumberRequestLambda
import com.torvirel.cv.remoteac.activity.CVRemoteAcActivity
import com.torvirel.cv.socialconnect.activity.CVShareMilestoneFragment
import com.torvirel.cv.socialconnect.activity.CVSocialConnectActivity
import com.evtetro.sdk.maps.geometry.LatLng
import com.evtetro.sdk.maps.geometry.LatLngBounds
import com.evtetro.sdk.services.api.autosuggest.model.ELocation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Click listener shared by many screens; [caseId] selects which action runs on [target].
 */
class DispatchingClickListener(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {

    /**
     * The view argument is never read; each branch works only from target and caseId and ends with
     * return, so one click runs exactly one action.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // Case 0: adapter.source holds the rows with their checked flags, adapter.items is
                // the selection list, and adapter.context must be the SmartHomeDevicesBottomSheet
                // whose addButton reflects that selection.
                val holder = target as DeviceItemViewHolder
                val list = ArrayList<SmartHomeConfigurationData>()
                val adapter = holder.adapter
                // The flag is read at the current adapterPosition before anything changes, and it
                // alone decides the branch: a row with checked false is selected, and one with
                // checked true is deselected.
                val checked = (adapter.source as List<SmartHomeConfigurationData>)[holder.adapterPosition].checked
                val selected = adapter.items as ArrayList<SmartHomeConfigurationData>
                val bottomSheet = adapter.context as SmartHomeDevicesBottomSheet
                val items = adapter.source as List<SmartHomeConfigurationData>
                val checkIcon = holder.checkIcon
                if (!checked) {
                    checkIcon.visibility = View.VISIBLE
                    checkIcon.setBackgroundResource(R.drawable.ic_check)
                    // The row's item goes through a one-element list into selected, so each check
                    // adds exactly one entry. Example: with two rows already chosen, checking a
                    // third makes selected hold three entries and sets that row's flag to true.
                    list.add(items[holder.adapterPosition])
                    selected.addAll(list)
                    items[holder.adapterPosition].checked = true
                    holder.adapterPosition
                    // Selection is non-empty after a check, so the button is always enabled at
                    // full opacity here.
                    bottomSheet.addButton.isEnabled = true
                    bottomSheet.addButton.alpha = 1.0f
                } else {
                    // Only the background changes on uncheck; the icon's visibility is left as an
                    // earlier check set it.
                    checkIcon.setBackgroundResource(R.drawable.ic_uncheck)
                    // With one entry left, removeAt(0) empties the list by index. Otherwise
                    // ArrayList.remove drops the first entry equal to this row's item, so the
                    // match follows SmartHomeConfigurationData's equals.
                    if (selected.size == 1) {
                        selected.removeAt(0)
                    } else {
                        selected.remove(items[holder.adapterPosition])
                    }
                    items[holder.adapterPosition].checked = false
                    holder.adapterPosition
                    // Unchecking an item disables and dims the confirm button only when no other
                    // items stay selected.
                    bottomSheet.addButton.isEnabled = selected.isNotEmpty()
                    bottomSheet.addButton.alpha = if (selected.isNotEmpty()) 1.0f else 0.25f
                }
                return
            }
            1 -> {
                // Case 1 runs the same toggle for the vendor screen. secondaryItems carries the
                // checked flags, items the selection, and host is both the Activity that supplies
                // strings and the SmartHomeConfigCallback told of each change.
                val holder = target as VendorDeviceViewHolder
                val adapter = holder.dialog
                val checked = (adapter.secondaryItems as List<SmartHomeConfigurationData>)[holder.adapterPosition].checked
                val selected = adapter.items as ArrayList<SmartHomeConfigurationData>
                val context: Context = adapter.host as Activity
                val items = adapter.secondaryItems as List<SmartHomeConfigurationData>
                val checkIcon = holder.viewTicked
                if (!checked) {
                    val list = ArrayList<SmartHomeConfigurationData>()
                    // Unlike case 0, no visibility is set on the tick view and no button state
                    // changes; the host callback is the only other effect.
                    checkIcon.setBackgroundResource(R.drawable.ic_check)
                    list.add(items[holder.adapterPosition])
                    selected.addAll(list)
                    // The host is told after the flag flips. It receives the row position with the
                    // isenable string on check, and with isdisable on uncheck, not the item
                    // itself.
                    items[holder.adapterPosition].checked = true
                    (adapter.host as SmartHomeConfigCallback)
                        .onResultReceived(holder.adapterPosition, context.getString(R.string.isenable))
                } else {
                    if (selected.size == 1) {
                        selected.removeAt(0)
                    } else {
                        selected.remove(items[holder.adapterPosition])
                    }
                    checkIcon.setBackgroundResource(R.drawable.ic_uncheck)
                    items[holder.adapterPosition].checked = false
                    (adapter.host as SmartHomeConfigCallback)
                        .onResultReceived(holder.adapterPosition, context.getString(R.string.isdisable))
                }
                return
            }
            2 -> {
                // Case 2 acts only when the fragment has a listener. That listener must be a
                // SmartHomeMainActivity, which serves as the context that starts the vendor screen
                // with input_type set to new_home_configuration.
                val fragment = target as SmartDeviceFragment
                val listener = fragment.listener
                if (listener != null) {
                    // fragment.activity must be non-null here, or the !! throws before the vendor
                    // screen starts.
                    fragment.activity!!.getString(R.string.txt_tabtitle_smartdevice)
                    val context: Context = listener as SmartHomeMainActivity
                    val intent = Intent(context, SmartHomeVendorActivity::class.java)
                    intent.putExtra("input_type", "new_home_configuration")
                    context.startActivity(intent)
                }
                return
            }
            3 -> {
                // Case 3 uses the same listener gate and hands the click to openSmartHomeDetails
                // on the main activity.
                val fragment = target as SmartHomeFragment
                val listener = fragment.listener
                if (listener != null) {
                    fragment.activity!!.getString(R.string.txt_tabtitle_smarthome)
                    (listener as SmartHomeMainActivity).openSmartHomeDetails()
                }
                return
            }
            4 -> {
                // Case 4 reports a tapped search suggestion. An unbound row reports -1, the
                // RecyclerView NO_POSITION value, and that click is ignored.
                val holder = target as PlaceViewHolder
                val adapterPosition = holder.adapterPosition
                if (adapterPosition > -1) {
                    val adapter = holder.adapter
                    val places = adapter.items as ArrayList<ELocation>?
                    if (places != null && places.size >= adapterPosition) {
                        // adapter.source must implement PlaceSelectionListener. The listener
                        // receives latitude and longitude first, then the name and address, all
                        // read from the ELocation at the same position.
                        val listener = adapter.source as PlaceSelectionListener
                        val results = adapter.items as ArrayList<ELocation>
                        val placeName = results[adapterPosition].placeName
                        val latitude: Double = results[adapterPosition].latitude
                        val longitude: Double = results[adapterPosition].longitude
                        listener.onPlaceSelected(latitude, longitude, placeName, results[adapterPosition].placeAddress)
                    }
                }
                return
            }
            5 -> {
                // Case 5 passes the raw adapterPosition to the adapter's items field, which must
                // implement IndexCallback.
                val holder = target as ImageTextViewHolder
                (holder.calendarAdapter.items as IndexCallback).onIndexSelected(holder.adapterPosition)
                return
            }
            6 -> {
                // The nullable cast lets a null extra through, and then nothing happens. A
                // non-null extra that is not an AlertSaveCallback throws.
                val callback = (target as AlertViewHolder).alertsAdapter.extra as AlertSaveCallback?
                callback?.onDismissed()
                return
            }
            7 -> {
                // Case 7 closes the confirmationDialog first and only then runs onAction2.
                val activity = target as CVOwnerAlertConfigActivity
                activity.confirmationDialog.dismiss()
                activity.onAction2()
                return
            }
            8 -> {
                // Case 8 adds the tapped vehicle to a geofence. The adapter's host must be the
                // vehicle list, items the CVGeoFenceAddVehiclesActivity, and extra a String used
                // in the request.
                val holder = target as VehicleAlertViewHolder
                val adapterPosition = holder.adapterPosition
                if (adapterPosition > -1) {
                    val adapter = holder.adapter
                    val items = adapter.host as List<MyFleetVehicle>?
                    if (items != null && items.size >= adapterPosition) {
                        val vin = (adapter.host as List<MyFleetVehicle>)[adapterPosition].vin
                        val activity = adapter.items as CVGeoFenceAddVehiclesActivity
                        activity.vechileListCheck.visibility = View.INVISIBLE
                        val searchInput = activity.editTextSearch
                        val watcher = activity.LISTENER
                        // The watcher is detached only around clearFocus and reattached before the
                        // text is cleared, so clearing the search text still reaches LISTENER.
                        searchInput.removeTextChangedListener(watcher)
                        activity.editTextSearch.clearFocus()
                        activity.editTextSearch.addTextChangedListener(watcher)
                        activity.editTextSearch.text.clear()
                        // The request carries the row's VIN, the adapter's extra string and the
                        // literal "2". It is sent with the access token taken from the application
                        // instance.
                        val request = VehicleCategoryRequest(vin, adapter.extra as String, "2")
                        (ServiceFactory.getInstance().api
                            .addGeoFenceVehicle(MahindraApplication.getInstance().getAccessToken(), request) as Call<Any>)
                            .enqueue(ApiCallback(activity, 17))
                    }
                }
                return
            }
            9 -> {
                // Case 9 sends the tapped row's alertId, not its position, to adapter.context,
                // which must implement IndexCallback.
                val holder = target as AlertSwitchViewHolder
                val adapter = holder.dataSource
                val callback = adapter.context as IndexCallback
                val adapterPosition = holder.adapterPosition
                callback.onIndexSelected((adapter.items as List<CVAlertListData>)[adapterPosition].alertId)
                return
            }
            10 -> {
                val activity = target as CVHomeVehicleListActivity
                // The safe call skips the clear when the search bar has no text object.
                activity.searchBar.text?.clear()
                return
            }
            11 -> {
                // Case 11 returns the picked place to the caller with result code 100. The extras
                // are place, latitude and longitude, plus a key named state that carries the
                // address view's text.
                val activity = target as CVSearchViaMapActivity
                val intent = Intent()
                intent.putExtra("place", activity.placeNameView.text.toString())
                intent.putExtra("latitude", activity.latitude)
                intent.putExtra("longitude", activity.longitude)
                intent.putExtra("state", activity.placeAddressView.text.toString())
                activity.setResult(100, intent)
                activity.finish()
                return
            }
            12 -> {
                val activity = target as CVNavigationViewActivity
                // The message is shown only while the activity is not finishing, so a closing
                // window is not used for it.
                if (!activity.isFinishing) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(activity, activity.getString(R.string.navigate_info), true, 6)
                }
                return
            }
            13 -> {
                (target as DriverTripDetailActivity).finish()
                return
            }
            14 -> {
                val activity = target as CVTripReplayActivity
                val list = ArrayList<LatLng>()
                // routePoints must be a list of LatLngValue. Each point is copied in order before
                // the bounds are built, and the camera moves only when evtetroMap is non-null.
                for (point in activity.routePoints as ArrayList<LatLngValue>) {
                    list.add(point.latLng)
                }
                val builder = com.bumptech.glide.provider.b(1)
                builder.c(list)
                val bounds: LatLngBounds = builder.a()
                val map = activity.evtetroMap
                map?.animateCamera(com.evtetro.sdk.maps.camera.f(bounds, 75, 75, 75, 75))
                return
            }
            15 -> {
                // Case 15 clears the location search text and shows the saved places label and
                // list again.
                val activity = target as SearchLocationActivity
                activity.locationSearchEditText.text.clear()
                activity.savedPlacesLabel.visibility = View.VISIBLE
                activity.savedPlacesView.visibility = View.VISIBLE
                return
            }
            16 -> {
                (target as DriverManagementFullImageActivity).finish()
                return
            }
            17 -> {
                val activity = target as VehicleExpenseTypeDetailsActivity
                // The add-expense screen receives the current expenseType under the key
                // Expense_Type.
                val intent = Intent(activity, AddExpenseManagementActivity::class.java)
                intent.putExtra("Expense_Type", activity.expenseType)
                activity.startActivity(intent)
                return
            }
            18 -> {
                val activity = target as CVFleetAnnouncementDetailsActivity
                val intent = Intent(activity, CVAnnouncementCommentDetailsActivity::class.java)
                // The comments screen is started for a result with the announcement model as an
                // extra. Its reply comes back to this activity's onActivityResult under
                // commentRequestCode.
                activity.startActivityForResult(
                    intent.putExtra("CV_FLEET_ANNOUNCMENT_OBJECT", activity.fleetAnnouncementModel),
                    activity.commentRequestCode
                )
                return
            }
            19 -> {
                val context: Context = target as CVFleetAnnouncementHomeActivity
                context.startActivity(Intent(context, CVCreateAnnouncementActivity::class.java))
                return
            }
            20 -> {
                val fragment = target as WhyBookNewServiceFragment
                // Focus is requested before showSoftInput, because the input method manager only
                // shows the keyboard for the view that has focus.
                fragment.binding?.descriptionEdit?.requestFocus()
                val manager = fragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(fragment.binding?.descriptionEdit, InputMethodManager.SHOW_IMPLICIT)
                return
            }
            21 -> {
                val fragment = target as WyhBreakDownHelpFragment
                // Cases 21 to 24 open the vehicle picker with select_type set to vehicle. The
                // chosen vehicle returns through each fragment's own result launcher, so each
                // fragment handles the reply itself.
                val intent = Intent(fragment.requireContext(), SelectVehicleDriverActivity::class.java)
                intent.putExtra("select_type", "vehicle")
                fragment.launchVehicleList.launch(intent)
                return
            }
            22 -> {
                val fragment = target as WyhBuyShieldStatusFragment
                val intent = Intent(fragment.requireContext(), SelectVehicleDriverActivity::class.java)
                intent.putExtra("select_type", "vehicle")
                fragment.activityResultLauncher.launch(intent)
                return
            }
            23 -> {
                val fragment = target as WyhCostCalculatorFragment
                val intent = Intent(fragment.requireContext(), SelectVehicleDriverActivity::class.java)
                intent.putExtra("select_type", "vehicle")
                @Suppress("UNCHECKED_CAST")
                (fragment.pickerLauncher as androidx.activity.result.ActivityResultLauncher<Intent>).launch(intent)
                return
            }
            24 -> {
                val fragment = target as WyhRsaStatusFragment
                val intent = Intent(fragment.requireContext(), SelectVehicleDriverActivity::class.java)
                intent.putExtra("select_type", "vehicle")
                fragment.launchVehicleList.launch(intent)
                return
            }
            25 -> {
                // Case 25 needs every link from serviceTracking down to chassisNumber to be
                // non-null. Any missing one ends the click with no request and no observer
                // attached.
                val fragment = target as WyhTrackEstimateApproveFragment
                val serviceTrackingModel = fragment.serviceTracking
                if (serviceTrackingModel != null) {
                    val mfuViewRoResponse = serviceTrackingModel.mfuViewRoResponse
                    if (mfuViewRoResponse != null) {
                        val roDetail = mfuViewRoResponse.roDetail
                        if (roDetail != null) {
                            val roOpenDetail = roDetail.roOpenDetail
                            if (roOpenDetail != null) {
                                val roNumber = roOpenDetail.roNumber
                                if (roNumber != null) {
                                    val locationCode = roOpenDetail.locationCode
                                    if (locationCode != null) {
                                        val parentGroup = roOpenDetail.parentGroup
                                        if (parentGroup != null) {
                                            val chassisNumber = roOpenDetail.chassisNumber
                                            if (chassisNumber != null) {
                                                val viewModel = fragment.viewModel
                                                if (viewModel != null) {
                                                    val userId = MahindraApplication.getInstance().userId
                                                    // A missing userId returns before the request and
                                                    // before the observer is attached.
                                                    if (userId == null) {
                                                        return
                                                    }
                                                    // The approval request runs in viewModelScope, so it
                                                    // is cancelled if the view model is cleared before
                                                    // it completes.
                                                    viewModel.viewModelScope.launch(
                                                        block = RoNumberRequestLambda(
                                                            viewModel, roNumber, locationCode, parentGroup,
                                                            chassisNumber, userId
                                                        )
                                                    )
                                                }
                                                // The observer is attached after the request is
                                                // launched and is tied to the fragment's view
                                                // lifecycle. LiveData ignores a repeat of the same
                                                // observer and owner pair, so later clicks do not
                                                // register it twice.
                                                val observedViewModel = fragment.viewModel
                                                if (observedViewModel != null) {
                                                    observedViewModel.repository.approveServiceEstimateLD
                                                        .observe(fragment.viewLifecycleOwner, fragment.approveEstimateObserver)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
            26 -> {
                val fragment = target as WyhTrackServiceDetailsFragment
                val serviceTrackingModel = fragment.serviceTrackingModel
                val serviceStatus = serviceTrackingModel?.serviceStatus
                // Only a repair order that waits for the owner's approval opens the estimate screen.
                if (serviceStatus == ServiceStatus.APPROVE_RO) {
                    // The whole tracking model travels as a parcelable under
                    // SERVICE_TRACKING_OBJECT. A null model gives a null status, so the branch is
                    // skipped and nothing navigates.
                    val bundle = Bundle()
                    bundle.putParcelable("SERVICE_TRACKING_OBJECT", fragment.serviceTrackingModel)
                    fragment.findNavController()
                        .navigate(R.id.action_wyhTrackServiceDetailsFragment_to_wyhTrackEstimateApproveFragment, bundle, null)
                }
                return
            }
            27 -> {
                val fragment = target as WyhViewProgressFragment
                // The starting -1 is always replaced by the when expression below. Unmatched
                // statuses stay at -1 and fall through both branches without navigating.
                var index = -1
                val serviceStatus = fragment.serviceStatus
                // A bill to pay maps to 1; an open, awaiting or closed repair order to 3, 4 or 5.
                index = when (serviceStatus) {
                    ServiceStatus.CHARGEABLE, ServiceStatus.BILLED -> 1
                    ServiceStatus.VIEW_RO -> 3
                    ServiceStatus.APPROVE_RO -> 4
                    ServiceStatus.RO_CLOSED -> 5
                    else -> -1
                }
                // Trace: BILLED gives 1 and leads to the pre-invoice screen. APPROVE_RO gives 4
                // and leads to the service details screen. Any other status gives -1 and does
                // nothing.
                if (index != 1) {
                    if (index == 3 || index == 4 || index == 5) {
                        val destination = fragment.findNavController().currentDestination
                        // The navigate call runs only while the current destination is the view
                        // progress fragment. The action is defined from that destination, and a
                        // second tap after navigation has already moved would not find it.
                        if (destination != null && destination.id == R.id.wyhViewProgressFragment) {
                            val serviceTrackingModel = fragment.serviceTrackingModel
                            if (serviceTrackingModel != null) {
                                // The fragment's own model is changed in place: its
                                // mfuViewRoResponse is nulled before the model is handed to the
                                // next screen.
                                serviceTrackingModel.mfuViewRoResponse = null
                            }
                            val bundle = Bundle()
                            bundle.putParcelable("SERVICE_TRACKING_OBJECT", fragment.serviceTrackingModel)
                            fragment.findNavController()
                                .navigate(R.id.action_wyhViewProgressFragment_to_wyhTrackServiceDetailsFragment, bundle, null)
                        }
                    }
                } else {
                    val destination = fragment.findNavController().currentDestination
                    if (destination != null && destination.id == R.id.wyhViewProgressFragment) {
                        val serviceTrackingModel = fragment.serviceTrackingModel
                        if (serviceTrackingModel != null) {
                            serviceTrackingModel.mfuViewRoResponse = null
                        }
                        val currentModel = fragment.serviceTrackingModel
                        if (currentModel != null) {
                            // The pre-invoice directions need a non-null model, so a missing model
                            // leaves the user on this screen.
                            val directions = ViewProgressToPreInvoiceDirections(currentModel)
                            fragment.findNavController().navigate(directions)
                        }
                    }
                }
                return
            }
            28 -> {
                // Case 28 clears the text only when both the binding and the field cast from it
                // are non-null.
                val activity = target as CVRemoteAcActivity
                val binding = activity.binding
                if (binding != null) {
                    val searchInput = binding.l as AppCompatEditText?
                    if (searchInput != null) {
                        val text = searchInput.text
                        text?.clear()
                    }
                }
                return
            }
            else -> {
                // The button is GONE from here until after the share dialog is shown. The bitmap
                // below is taken from captureLayout while it is hidden, and the button is made
                // visible again at the end of this branch, or when the image cannot be written.
                val activity = target as CVSocialConnectActivity
                (activity.binding.b as Button).visibility = View.GONE
                // captureLayout is stored on the activity, so it stays set after this click ends.
                activity.captureLayout = activity.binding.d as LinearLayout
                val directory = File(activity.externalCacheDir, ".")
                directory.mkdirs()
                // The PNG lands in the directory made from externalCacheDir, and its name starts
                // with the trip summary title string and an underscore.
                val imageFile = File(
                    directory,
                    android.support.v4.media.session.StringConcat.appendAndBuild(
                        StringBuilder()
                            .append(activity.getString(R.string.title_activity_trip_summary_detail)).append("_"),
                        activity.milestoneTitle, ".png"
                    )
                )
                // An IOException here ends the click without sharing, after the button is shown
                // again.
                try {
                    val bitmap: Bitmap = android.support.v4.media.session.ScreenHelpers.drawToBitmap(activity.captureLayout)
                    // use closes the stream even if compress throws. The quality value of 100 has
                    // no effect, because PNG is lossless.
                    FileOutputStream(imageFile).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                    }
                } catch (e: IOException) {
                    e.message
                    (activity.binding.b as Button).visibility = View.VISIBLE
                    return
                }
                // The authority is the package name plus .provider. It must match a FileProvider
                // declared for the app, or getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    activity, activity.applicationContext.packageName + ".provider",
                    imageFile
                )
                val milestoneTitle = activity.milestoneTitle
                // The URI and subject go into static fields on CVShareMilestoneFragment before the
                // new instance is shown. A later click replaces both values.
                CVShareMilestoneFragment.shareImageUri = uri
                CVShareMilestoneFragment.shareSubject = milestoneTitle
                CVShareMilestoneFragment()
                    .show(activity.supportFragmentManager, activity.getString(R.string.title_activity_trip_summary_detail))
                (activity.binding.b as Button).visibility = View.VISIBLE
                return
            }
        }
    }
}
