/*
 * Routes click events from many screens through one listener: a numeric action code picks a
 * branch, and that branch casts the stored target to the type it needs and runs that screen's
 * click behaviour. The behaviours include payment choices handed to a checkout activity,
 * dismissing dialogs and retrying, opening the app's store page, picking a geofence place,
 * confirming a stop-sharing request, saving climate settings and opening a save-route sheet. The
 * action code and target are fixed when the handler is built. The listener and event fields are
 * set only by the dialog constructor and are used only by the else branch. Every branch returns,
 * so one click runs exactly one action.
 */
package androidx.navigation.dynamicfeatures.fragment.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.hidden.utils.ValidationUtil
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog
import com.cashfree.pg.ui.hidden.checkout.subview.payment.h
import com.cashfree.pg.ui.hidden.checkout.subview.payment.t
import com.torvirel.adrenox.alerts.activity.AlertsAndConfigurationActivity
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.SearchPlacesActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.utils.ButtonClickListener
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.databinding.ResponseCallbackHandler
import com.torvirel.adrenox.eassist.model.VehicleLocationRequest
import com.torvirel.adrenox.eassist.model.GeoLocation
import com.torvirel.adrenox.eassist.w601.adapters.ContactViewHolder
import com.torvirel.adrenox.eassist.w601.fragments.RSAW601BottomSheetFragment
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity
import com.torvirel.adrenox.geofence.adapter.GeofenceEventCallback
import com.torvirel.adrenox.geofence.adapter.CalendarPlaceViewHolder
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity
import com.torvirel.adrenox.remote.activities.RemoteActivity
import com.torvirel.adrenox.remote.fragments.ClimateSettingsFragment
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel
import com.torvirel.adrenox.requestaccess.activities.SplashActivity
import com.torvirel.adrenox.requestaccess.activities.UserProfileActivity
import com.torvirel.adrenox.requestaccess.activities.ImageSourceDialogListener
import com.torvirel.adrenox.routeandplace.activity.CreateEditRouteActivity
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceNavigationActivity
import com.torvirel.adrenox.routeandplace.fragment.PlacesFragment
import com.torvirel.adrenox.routeandplace.fragment.RoutesFragment
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesWithWayPointsBottomSheetFragments
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event
import com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces.EventSelectionListener
import com.torvirel.bluesensepluscv.R
import com.evtetro.sdk.maps.geometry.LatLng
import com.evtetro.sdk.services.api.autosuggest.model.ELocation
import retrofit2.Call

/**
 * The code and target pairing is checked only by casts inside onClick, so a wrong pairing fails
 * with a ClassCastException at click time, not at construction.
 */
class ClickHandler : View.OnClickListener {
    /**
     * Selects the onClick branch; it is immutable after construction, so a handler instance always
     * performs the same action.
     */
    @JvmField
    val actionType: Int
    /**
     * Typed as Any? so one class can hold a lambda, a Context, an activity, a fragment, a view
     * holder or a dialog; each branch casts it.
     */
    @JvmField
    val target: Any?
    private var listener: EventSelectionListener? = null
    /**
     * Stays null unless the dialog constructor ran; the else branch unwraps it with !!.
     */
    private var event: Event? = null

    constructor(target: AppCompatDialog, listener: EventSelectionListener, event: Event) {
        // This constructor always yields action 29, which falls to the else branch: it dismisses
        // target and reports event to listener.
        actionType = 29
        this.target = target
        // listener and event are assigned together here, so whenever the else branch finds a
        // non-null listener, event is also non-null.
        this.listener = listener
        this.event = event
    }

    /**
     * Callers must pair actionType with a target of the matching type; any value outside 0..28
     * reaches the else branch, which casts target to AppCompatDialog.
     */
    constructor(target: Any?, actionType: Int) {
        this.actionType = actionType
        this.target = target
    }

    /**
     * Only branches 1, 3 and 5 read view, through view!!.tag, so for those codes the clicked view
     * must be non-null and carry a tag of the expected class; the other branches ignore view.
     */
    override fun onClick(view: View?) {
        val target = this.target
        val actionType = this.actionType
        // Codes 7 to 10 have no branch of their own, so like 29 and anything above 28 they reach
        // the else branch and need an AppCompatDialog target.
        when (actionType) {
            // The target must be a function taking no arguments; the click view is not passed to
            // it.
            0 -> {
                (target as () -> Unit).invoke()
                return
            }
            1 -> {
                // Net-banking choice: a PaymentInitiationData in NET_BANKING mode takes its name
                // from the tag's c, its code from a converted to a string and its image URL from
                // b, and is passed to f0 on k of the sheet's host activity.
                val bottomSheetDialog = target as com.cashfree.pg.ui.hidden.checkout.dialog.PaymentBottomSheetDialog
                val viewTag = view!!.tag as com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingPaymentData
                val paymentInitData: PaymentInitiationData =
                    PaymentInitiationData(PaymentMode.NET_BANKING)
                paymentInitData.setName(viewTag.c)
                paymentInitData.setCode(viewTag.a.toString())
                paymentInitData.setImageURL(viewTag.b)
                (bottomSheetDialog.activity as CashfreeNativeCheckoutActivity).k.f0(
                    paymentInitData
                )
                // Dismissal comes after the hand-off because the sheet's activity reference is
                // needed to reach k.
                bottomSheetDialog.dismiss()
                return
            }
            2 -> {
                // Reports the cancel to the timer dialog's listener first, then dismisses the
                // dialog.
                val timerDialog = target as com.cashfree.pg.ui.hidden.checkout.dialog.PaymentTimerDialog
                timerDialog.listener.onPVCancelled()
                timerDialog.dismiss()
                return
            }
            3 -> {
                // UPI-intent app choice: the tag's d, b and c become name, id and raw image data,
                // and the data goes to h0 on the activity's k, the same call branch 5 uses.
                val bottomSheet = target as com.cashfree.pg.ui.hidden.checkout.dialog.UpiBottomSheet
                val cfField = view!!.tag as t
                val paymentInitData: PaymentInitiationData =
                    PaymentInitiationData(PaymentMode.UPI_INTENT)
                paymentInitData.setName(cfField.d)
                paymentInitData.setId(cfField.b)
                paymentInitData.setImageRawData(cfField.c)
                bottomSheet.activity.k.h0(paymentInitData)
                bottomSheet.dismiss()
                return
            }
            4 -> {
                // Each click calls j4 on the activity and then builds a new
                // EmiInfoBottomSheetDialog from the holder's F, E and D and the activity's v,
                // stored in y so that it replaces any earlier sheet.
                val fragmentHolder = target as h
                val activityWithEmi = fragmentHolder.G as CashfreeNativeCheckoutActivity
                activityWithEmi.j4()
                activityWithEmi.y = EmiInfoBottomSheetDialog(
                    fragmentHolder.F,
                    fragmentHolder.E,
                    fragmentHolder.D,
                    activityWithEmi.v,
                    activityWithEmi
                )
                // The new sheet is kept in y either way, but it is shown only while the activity
                // is neither finishing nor destroyed.
                if (!activityWithEmi.isFinishing && !activityWithEmi.isDestroyed) {
                    activityWithEmi.y.show(
                        activityWithEmi.supportFragmentManager,
                        "EmiInfoBottomSheetDialog"
                    )
                }
                return
            }
            5 -> {
                val inputHolder = target as com.cashfree.pg.ui.hidden.checkout.subview.payment.v
                val cfField = view!!.tag as t
                val mode = cfField.a
                val paymentMode = PaymentMode.UPI_COLLECT
                val upiId = cfField.b
                if (mode == paymentMode && (_COROUTINE.CommonHelpers.isNullOrBlank(upiId) || !ValidationUtil.isUpiVpaValid(
                        upiId
                    ))
                ) {
                    inputHolder.I.error = "Please enter a valid upi id."
                    inputHolder.I.isErrorEnabled = true
                    return
                }
                // The mode comes from the tag, not from the UPI_COLLECT constant, so the same code
                // path serves every mode the tag can hold.
                val paymentInitData: PaymentInitiationData = PaymentInitiationData(cfField.a)
                paymentInitData.setId(upiId)
                paymentInitData.setImageRawData(cfField.c)
                paymentInitData.setName(cfField.d)
                // N on the input holder is passed as the save-method flag, and O must be the
                // checkout activity that receives the data.
                paymentInitData.setSaveMethod(inputHolder.N)
                (inputHolder.O as CashfreeNativeCheckoutActivity).k.h0(paymentInitData)
                return
            }
            6 -> {
                ((target as com.cashfree.pg.ui.hidden.seamless.adapter.UpiAppHolder).listener
                        as androidx.navigation.dynamicfeatures.SharedCallback).toggleDealerShowMode(true)
                return
            }
            11 -> {
                // Dismisses the activity's dialog and then reloads alerts by calling fetchAlerts.
                val activity = target as AlertsAndConfigurationActivity
                activity.dialog.dismiss()
                activity.fetchAlerts()
                return
            }
            12 -> {
                // Empties the EditText held as j inside the search bar binding; no search is
                // started here.
                val activity = target as SearchPlacesActivity
                ((activity.binding.searchBar as com.cashfree.pg.ui.hidden.dao.SharedHolder).j as EditText).setText("")
                return
            }
            13 -> {
                // Any Context works as the target; its package name fills the id query parameter
                // of the store details URL.
                val context = target as Context
                val packageName = context.getPackageName()
                val intentToOpen =
                    Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                // Pinning the package lets only the store app handle the intent; if that app is
                // absent, the intent is sent again without the package so a browser can open it.
                intentToOpen.`package` = "com.android.vending"
                try {
                    context.startActivity(intentToOpen)
                } catch (e: ActivityNotFoundException) {
                    intentToOpen.`package` = null
                    // The retry is outside the try, so if nothing can open the URL either, the
                    // ActivityNotFoundException propagates from onClick.
                    context.startActivity(intentToOpen)
                }
                return
            }
            14 -> {
                // The shared alert dialog in ScreenHelpers is always dismissed; the target is cast
                // as nullable, so a null target skips the onIndexSelected(0) callback.
                android.support.v4.media.session.ScreenHelpers.commonAlertDialog.dismiss()
                val listener = target as IndexListener?
                listener?.onIndexSelected(0)
                return
            }
            15 -> {
                // Closes the shared retry dialog and calls verifyToken on the splash activity
                // again as the retry.
                android.support.v4.media.session.ScreenHelpers.retryDialog.dismiss()
                (target as SplashActivity).verifyToken()
                return
            }
            16 -> {
                // performClick runs the checkbox's own click handling as if the user had tapped
                // it; the adapter is asked to refresh only when its checkboxes are hidden.
                val holder = target as ContactViewHolder
                holder.checkBox.performClick()
                val adapter = holder.adapter
                if (adapter.hideCheckBoxes) {
                    adapter.callback.onRefresh()
                }
                return
            }
            17 -> {
                val fragment = target as RSAW601BottomSheetFragment
                // The progress indicator is shown only when the fragment has a loading dialog, but
                // the delete request is sent either way.
                val loadingHandler = fragment.loadingDialog
                if (loadingHandler != null) {
                    val activity = fragment.activity
                    val resId = R.string.please_wait
                    fragment.getString(resId)
                    loadingHandler.showCircularProgress(activity)
                }
                val viewModel = fragment.viewModel
                val owner = fragment.owner
                // The request reads static cached values on RSAW601BottomSheetFragment, so these
                // must be set before this click.
                val vinId = RSAW601BottomSheetFragment.cachedText
                val lat = RSAW601BottomSheetFragment.cachedLatitude
                val lng = RSAW601BottomSheetFragment.cachedLongitude
                val body = VehicleLocationRequest(vinId, GeoLocation(lat, lng))
                viewModel.deleteEAssist(owner, body)
                return
            }
            18 -> {
                GeoFenceListActivity.SORT_MODE_LIST
                (target as GeoFenceListActivity).openAddGeofence()
                return
            }
            19 -> {
                // Geofence place pick: the adapter position must not be -1 and must be less than
                // the item count. For example, position 2 with 3 items goes on, while position 3
                // with 3 items returns without any change.
                val holder = target as CalendarPlaceViewHolder
                val pos = holder.getAdapterPosition()
                if (pos != -1) {
                    val adapter = holder.calendarAdapter
                    val itemsList = adapter.items as ArrayList<*>?
                    if (itemsList != null && itemsList.size > pos) {
                        // The adapter's source must be a SaveAndEditGeoFenceActivity, and the item
                        // at pos must be an ELocation whose place name and coordinates are read.
                        val adapterListener = adapter.source as GeofenceEventCallback
                        val filteredItems = adapter.items as ArrayList<*>
                        val name = (filteredItems.get(pos) as ELocation).placeName
                        val latitude: Double = (filteredItems.get(pos) as ELocation).latitude
                        val longitude: Double = (filteredItems.get(pos) as ELocation).longitude
                        val activity = adapterListener as SaveAndEditGeoFenceActivity
                        // Hides the keyboard and the plugin's marker, and turns off
                        // current-location mode before the picked place is applied.
                        activity.hideKeyboard()
                        val mapManager = activity.geofencePlugin
                        if (mapManager != null) {
                            mapManager.markerVisible = false
                            mapManager.refreshMarker()
                        }
                        activity.useCurrentLocation = false
                        val imgMyLoc = activity.binding.__preparedStmtOfDeleteByDocumentType as ImageView
                        imgMyLoc.setImageResource(2131231304)
                        val centerPoint = activity.binding.__preparedStmtOfUpdateCalendarEvent as ImageView
                        centerPoint.setImageResource(2131231182)
                        activity.useCurrentLocation = false
                        // The text watcher is detached only while focus is cleared and is then
                        // attached again, so it stays on the field for later typing.
                        if (activity.searchEditText != null && activity.textWatcher != null) {
                            activity.searchEditText.removeTextChangedListener(activity.textWatcher)
                            activity.searchEditText.clearFocus()
                            activity.searchEditText.addTextChangedListener(activity.textWatcher)
                        }
                        // Shows the picked name as fixed text and swaps the search list and input
                        // for the address text, map and bottom layout.
                        activity.searchAddressText.text = name
                        activity.searchRecyclerView.visibility = View.INVISIBLE
                        activity.searchEditText.visibility = View.GONE
                        activity.searchAddressText.visibility = View.VISIBLE
                        activity.mapView.visibility = View.VISIBLE
                        activity.bottomLayout.visibility = View.VISIBLE
                        // The center pin is visible only when GPS is off and the user is not a
                        // fleet manager; in every other case it is gone.
                        if (!activity.gpsEnabled) {
                            if (com.google.android.play.core.splitinstall.UserRoleHelpers.isFleetManager().not()) {
                                val pin1 = activity.binding.__preparedStmtOfUpdateCalendarEvent as ImageView
                                pin1.visibility = View.VISIBLE
                            } else {
                                val pin1 = activity.binding.__preparedStmtOfUpdateCalendarEvent as ImageView
                                pin1.visibility = View.GONE
                            }
                        } else {
                            val pin1 = activity.binding.__preparedStmtOfUpdateCalendarEvent as ImageView
                            pin1.visibility = View.GONE
                        }
                        val imgMap2 = activity.binding.__preparedStmtOfDeleteByDocumentType as ImageView
                        imgMap2.visibility = View.VISIBLE
                        // The picked coordinates become the map center, and the geofence is drawn
                        // around that point.
                        activity.centerLatitude = latitude
                        activity.centerLongitude = longitude
                        val pos2 = LatLng(activity.centerLatitude, activity.centerLongitude)
                        activity.drawGeofence(pos2)
                        return
                    }
                }
                return
            }
            20 -> {
                // Hides saved items, shows the results area and focuses the first search field
                // before raising the keyboard.
                val activity = target as SearchPlaceAndPoiActivity
                activity.binding.savedItems.visibility = View.GONE
                activity.binding.searchResultsParent.visibility = View.VISIBLE
                (activity.binding.searchBar.first as EditText).requestFocus()
                activity.showKeyboard()
                return
            }
            21 -> {
                LiveTrackingActivity.DEFAULT_VALUE
                // Builds a yes/no dialog for stopping live sharing from the common alert layout
                // and stores it in the shared CommonHelper.secondaryDialog field, replacing any
                // dialog held there before.
                val activity = target as LiveTrackingActivity
                val mesgStopShare = activity.getString(R.string.msg_stop_sharing)
                val cvYes = activity.getString(R.string.cv_yes)
                val cvNo = activity.getString(R.string.cv_no)
                CommonHelper.notAllSameDigitPattern
                val view = (activity.getSystemService("layout_inflater") as LayoutInflater).inflate(
                    R.layout.common_alertview,
                    null
                )
                val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(activity)
                dialogBuilder.setView(view)
                dialogBuilder.setCancelable(true)
                CommonHelper.secondaryDialog = dialogBuilder.create()
                val alertDialogView = view.findViewById(R.id.common_alert_title) as TextView
                val imgVChrgBy = view.findViewById(R.id.ivInfo) as ImageView
                val alertDialogTitleView = view.findViewById(R.id.alert_title) as TextView
                val alertDialogYesView = view.findViewById(R.id.common_alert_positiveButton) as Button
                val alertDialogNoView = view.findViewById(R.id.common_alert_negativeButton) as Button
                val alertDialogVvView = view.findViewById(R.id.vvView) as View //Hided
                alertDialogView.text = mesgStopShare
                imgVChrgBy.setImageResource(R.drawable.ic_stop_share)
                alertDialogTitleView.visibility = View.VISIBLE
                alertDialogVvView.visibility = View.GONE
                alertDialogYesView.text = cvYes
                // Color 0 is fully transparent in Android's ARGB color format, so the dialog
                // window paints no background of its own.
                CommonHelper.secondaryDialog.getWindow()
                    .setBackgroundDrawable(ColorDrawable(0))
                // The dialog is shown only if the activity is not finishing. The button listeners
                // are attached afterwards, which still happens before any tap can be handled on
                // the same thread.
                if (!activity.isFinishing) {
                    CommonHelper.secondaryDialog.show()
                }
                // ButtonClickListener codes 2 and 3 select the yes and no handling for this
                // activity.
                alertDialogYesView.setOnClickListener(ButtonClickListener(activity, 2))
                alertDialogNoView.text = cvNo
                alertDialogNoView.setOnClickListener(ButtonClickListener(activity, 3))
                return
            }
            22 -> {
                // Dismisses the alert dialog and returns the pager to its first page when a pager
                // exists.
                val activity = target as RemoteActivity
                activity.alertDialog.dismiss()
                val vp = activity.viewPager
                vp?.currentItem = 0
                return
            }
            23 -> {
                // Builds a new climate model from the current controls. The timer comes from
                // defaultTempValue for setting type 3 and from selectedDuration otherwise, and
                // each defrost switch becomes 1 when on and 0 when off.
                val fragment = target as ClimateSettingsFragment
                val bundle = Bundle()
                fragment.climateDataModel = ClimateControlDatamodel()
                fragment.climateDataModel.setAcTemp(fragment.selectedTemperature)
                if (fragment.settingType == 3) {
                    fragment.climateDataModel.setTimer(fragment.defaultTempValue)
                } else {
                    fragment.climateDataModel.setTimer(fragment.selectedDuration)
                }
                fragment.climateDataModel.setSaved(fragment.savedCheckBox.isChecked)
                if (fragment.frontDefrostSwitch.isChecked) {
                    fragment.climateDataModel.setFrontDefrost(1)
                } else {
                    fragment.climateDataModel.setFrontDefrost(0)
                }
                if (fragment.rearDefrostSwitch.isChecked) {
                    fragment.climateDataModel.setRearDefrost(1)
                } else {
                    fragment.climateDataModel.setRearDefrost(0)
                }
                val fm = fragment.getActivity()!!.supportFragmentManager
                val type = fragment.settingType
                // Setting types 1, 2 and 3 send remote command 30, 28 or 35/36 back through the
                // "remote_command" fragment result; type 0 saves through the API; any other type
                // builds the model and does nothing more.
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                // Type 3 compares temperature and both defrost values with the
                                // existing climateModel. For example, 22 and 22 with unchanged
                                // defrosts gives 35, while a changed rear defrost gives 36.
                                if (fragment.climateModel.getAcTemp()
                                        .equals(fragment.climateDataModel.getAcTemp()) && fragment.climateModel.getFrontDefrost()
                                        .equals(fragment.climateDataModel.getFrontDefrost()) && fragment.climateModel.getRearDefrost()
                                        .equals(fragment.climateDataModel.getRearDefrost())
                                ) {
                                    bundle.putInt("remote_command", 35)
                                } else {
                                    bundle.putInt("remote_command", 36)
                                }
                                // For type 3, the timer holds defaultTempValue, and the chosen
                                // duration is kept separately as the extended timer.
                                fragment.climateDataModel.setExtTimer(fragment.selectedDuration)
                                MahindraApplication.getInstance().climateControlData =
                                    fragment.climateDataModel
                                val fm1 = fragment.getParentFragmentManager()
                                val ft = fm1.beginTransaction()
                                // The fragment is removed with a state-loss-tolerant commit, then
                                // the result is posted to the parent manager so that a listener
                                // for "remote_command" gets the bundle, and finally the activity's
                                // back stack is popped.
                                ft.remove(fragment)
                                ft.commitAllowingStateLoss()
                                fragment.getParentFragmentManager()
                                    .setFragmentResult("remote_command", bundle)
                                fm.popBackStack()
                            }
                        } else {
                            bundle.putInt("remote_command", 28)
                            MahindraApplication.getInstance().climateControlData =
                                fragment.climateDataModel
                            val fm1 = fragment.getParentFragmentManager()
                            val ft = fm1.beginTransaction()
                            ft.remove(fragment)
                            ft.commitAllowingStateLoss()
                            fragment.getParentFragmentManager()
                                .setFragmentResult("remote_command", bundle)
                            fm.popBackStack()
                        }
                    } else {
                        bundle.putInt("remote_command", 30)
                        MahindraApplication.getInstance().climateControlData =
                            fragment.climateDataModel
                        val fm1 = fragment.getParentFragmentManager()
                        val ft = fm1.beginTransaction()
                        ft.remove(fragment)
                        ft.commitAllowingStateLoss()
                        fragment.getParentFragmentManager()
                            .setFragmentResult("remote_command", bundle)
                        fm.popBackStack()
                    }
                } else {
                    // Type 0 calls the API only when the new model differs from climateModel by
                    // equals; when they are equal, no loading is shown and no request is sent.
                    if (!fragment.climateModel.equals(fragment.climateDataModel)) {
                        fragment.showLoading()
                        val viewModel = fragment.viewModel
                        val datamodel = fragment.climateDataModel
                        viewModel.repository
                        (ServiceFactory.getInstance()
                            .apiService
                            .saveClimateControl(
                                MahindraApplication.getInstance()
                                    .getJwtToken(),
                                (fragment.getActivity() as RemoteActivity).vin,
                                datamodel
                            ) as Call<Any>)
                            .enqueue(ResponseCallbackHandler(fragment, 14))
                    }
                }
                return
            }
            24 -> {
                val filter = UserProfileActivity.inputFilter
                // Shows a titled three-option dialog; ImageSourceDialogListener receives the same
                // options array, so it can map the tapped index to an option.
                val activity = target as UserProfileActivity
                val options = arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                builder.setTitle("Add Photo!")
                val listener = ImageSourceDialogListener(activity, options)
                builder.setItems(options, listener)
                val mainDialog = builder.create()
                mainDialog.show()
                return
            }
            25 -> {
                val defaultZero = CreateEditRouteActivity.DEFAULT_ZERO
                // Opens the save-route sheet with the route data as arguments and stores the sheet
                // in activity.bottomSheet.
                val activity = target as CreateEditRouteActivity
                // waypoints is copied, so later edits to the activity's list do not change what
                // the sheet receives; routeLatLongList is passed without a copy.
                val routepointlist = ArrayList(activity.waypoints)
                activity.bottomSheet = SaveRoutesWithWayPointsBottomSheetFragments(activity)
                val bundle = Bundle()
                bundle.putParcelableArrayList("waypoints", routepointlist)
                bundle.putParcelableArrayList("routeLatLongList", activity.routeLatLongList)
                // The check ignores case, so "Edit" or "EDIT" selects update_routes/edit, while a
                // null, empty or other page type selects routes/save.
                if (!TextUtils.isEmpty(activity.pageType)
                    && activity.pageType
                        .equals("edit", ignoreCase = true)
                ) {
                    bundle.putString("page", "update_routes")
                    bundle.putString("type", "edit")
                } else {
                    bundle.putString("page", "routes")
                    bundle.putString("type", "save")
                }
                // Distance and duration are passed as doubles, and saved_route_id may be null for
                // a new route.
                bundle.putDouble("distance", activity.distanceKm)
                bundle.putDouble("timeValue", activity.durationSeconds)
                bundle.putString("saved_route_id", activity.savedRouteId)
                activity.bottomSheet.setArguments(bundle)
                activity.bottomSheet.show(activity.supportFragmentManager, "SaveRoute")
                return
            }
            26 -> {
                // Hides the TextView i and shows the EditText e empty and focused; the field gets
                // focus first because the soft keyboard opens for the focused view.
                val activity = target as RouteAndPlaceNavigationActivity
                (activity.binding.i as TextView).visibility = View.GONE
                (activity.binding.e as EditText).visibility = View.VISIBLE
                (activity.binding.e as EditText).setText(null as String?)
                (activity.binding.e as EditText).requestFocus()
                (activity.getSystemService("input_method") as InputMethodManager).showSoftInput(
                    activity.binding.e as EditText,
                    1
                )
                return
            }
            27 -> {
                // Does nothing when the fragment has no listener; otherwise the listener must be a
                // RouteAndPlaceActivity, and placesScreenOpened is set before the places screen
                // opens.
                val fragment = target as PlacesFragment
                val listener = fragment.listener
                if (listener != null) {
                    val title = fragment.getActivity()!!.getString(R.string.places_title)
                    val vin = fragment.vin
                    val activity = listener as RouteAndPlaceActivity
                    MahindraApplication.getInstance().placesScreenOpened = true
                    activity.openRouteOrPlace(title, vin)
                    return
                }
                return
            }
            28 -> {
                // Mirrors branch 27 for routes, but uses the routes title and sets
                // shouldRefreshRoutes before opening.
                val fragment = target as RoutesFragment
                val listener = fragment.listener
                if (listener != null) {
                    val title = fragment.getActivity()!!.getString(R.string.routes_title)
                    val vin = fragment.vin
                    val activity = listener as RouteAndPlaceActivity
                    MahindraApplication.getInstance().shouldRefreshRoutes = true
                    activity.openRouteOrPlace(title, vin)
                    return
                }
                return
            }
            else -> {
                (target as AppCompatDialog).dismiss()
                // Only action 29 has a listener, which hears the dialog's event.
                listener?.onEventSelected(event!!)
                return
            }
        }
    }
}
