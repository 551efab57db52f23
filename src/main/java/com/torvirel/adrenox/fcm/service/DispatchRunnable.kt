/*
 * Carries out one queued UI or service task, chosen by an integer code, on the object that owns
 * that task. Each instance holds a code, a target and a payload. run() casts the target and
 * payload to the types that code expects and then works on the target's own fields and views, so a
 * caller must pair them correctly or the cast throws ClassCastException. The tasks include
 * restarting location updates for the messaging service, and turning search text into autosuggest
 * or vehicle queries on several screens. They also parse a live-tracking status, build contact
 * lists with letter headers, react to a toll-tag recharge status and close screens. No state is
 * shared between tasks, and most of them touch views, so the runnable is meant to run on the main
 * thread.
 */
package com.torvirel.adrenox.fcm.service

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.ScreenHelpers
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.provider.ModeComparator
import androidx.recyclerview.widget.LinearLayoutManager

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.google.gson.Gson
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.databinding.CallbackHandler
import com.torvirel.adrenox.databinding.ResponseCallbackHandler
import com.torvirel.adrenox.eassist.model.ContactItem
import com.torvirel.adrenox.eassist.w601.activity.InitialKeyFunction
import com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity
import com.torvirel.adrenox.livetracking.data.livetrack.VehicleInfo
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask
import com.torvirel.adrenox.remote.fragments.ClimateSettingsFragment
import com.torvirel.adrenox.remote.fragments.RemoteFragment
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceNavigationActivity
import com.torvirel.adrenox.routeandplace.activity.SearchTextWatcher
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback
import com.torvirel.adrenox.sharecarlocation.activity.ShareLocationActivity
import com.torvirel.adrenox.sharecarlocation.activity.ShareToMahindraContactActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.common.requests.models.FleetFilterRequest
import com.torvirel.cv.consignmentmanagement.owner.activity.ContactListActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity
import com.torvirel.cv.drivermanagement.activity.ContactActivity
import com.torvirel.cv.driverprofile.activity.ContactProfileActivity
import com.torvirel.cv.expensemanagement.requests.CreateExpenseRequest
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryViewInvoiceFragment
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity
import com.torvirel.cv.tolldiary.activities.FastagDialogClickListener
import com.torvirel.cv.tolldiary.activities.RechargeTimeoutTask
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit

import org.json.JSONObject
import retrofit2.Call

/**
 * Task code, target and payload are fixed at construction and exposed as plain Java fields. run()
 * only reads them and keeps nothing between calls, so posting the same instance twice repeats the
 * same work on the same target.
 */
class DispatchRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    /**
     * Each branch casts target and payload itself. Any code outside 0 to 18, for example 19 or -1,
     * falls to the final branch and is treated as the driver checklist task.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // Start listening for location updates from all providers
                val service = target as MahindraFirebaseMessagingService
                // The list is walked in order and every provider gets its own permission check. An
                // empty list registers nothing but still restarts the timer below.
                val providers: List<String> = payload as List<String>
                for (provider in providers) {
                    // Check if location permissions are granted
                    if (service.checkSelfPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED ||
                        service.checkSelfPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request location updates from the provider
                        service.locationManager.requestLocationUpdates(
                            provider,
                            TimeUnit.SECONDS.toMillis(5),  // Update interval (5 seconds)
                            0f,  // Minimum distance change to trigger update (0 meters - get all locations)
                            service
                        )

                        // Try to get the last known location from this provider
                        val lastKnownLocation =
                            service.locationManager.getLastKnownLocation(provider)
                        // Each provider that has a cached fix overwrites the stored coordinates.
                        // After the loop they therefore hold the fix of the last such provider in
                        // list order, not the freshest one. Providers without a fix leave the
                        // earlier values in place.
                        lastKnownLocation?.let {
                            // Store the most recent location we've found
                            service.latitude = it.latitude
                            service.longitude = it.longitude
                        }
                    }
                    service.latitude.toString()
                    service.longitude.toString()
                }

                // The old timer is cancelled and cleared before a new one is started, so each
                // service keeps one timer. Running this task twice in a row leaves only the second
                // timer alive.
                service.locationTimer?.let {
                    it.cancel() // Stop the existing timer
                    service.locationTimer = null
                }
                service.locationTimer = ActionCountDownTimer(service).start()
            }

            1 -> {
                // The target must be a dialog holder whose host is the geofence screen, and the
                // payload is the current search text.
                val geoFenceActivity = (target as CheckoutDialogHolder).host as SaveAndEditGeoFenceActivity
                geoFenceActivity.searchRecyclerView.setVisibility(View.GONE)
                val s: CharSequence = payload as CharSequence
                // Tracing the checks: "ab" is cleared here and then skipped below, because its
                // trimmed length is 2 and its length is not above 2. " a " passes here, but its
                // trimmed length of 1 clears it below. "abc" starts a search.
                if (s.length < 3) {
                    // Clear the RecyclerView's adapter if query length is less than 3 (no valid search)
                    geoFenceActivity.searchRecyclerView.setAdapter(null)
                }

                geoFenceActivity.mapView.setVisibility(View.VISIBLE)
                val header = geoFenceActivity.findViewById<TitleBarView>(R.id.home_titlebar)
                // The refresh icon is shown only when GPS is off for this screen and the user is
                // not a fleet manager. Every other case hides it.
                if (!geoFenceActivity.gpsEnabled && !UserRoleHelpers.isFleetManager()) {
                    header.geoFenceRefreshIcon.setVisibility(View.VISIBLE)
                }
                else header.geoFenceRefreshIcon.setVisibility(View.GONE)

                header.mapViewIcon.setVisibility(View.VISIBLE)
                geoFenceActivity.bottomLayout.setVisibility(View.VISIBLE)
                // The trim predicate removes all leading and trailing characters up to and
                // including the space, so tabs and other control characters count as blank.
                if (s.toString().trim { it <= ' ' }.length < 2) {
                    geoFenceActivity.searchRecyclerView.setAdapter(null)
                } else if (s.length > 2) {
                    if (CommonHelper.isNetworkAvailable(geoFenceActivity)) {
                        val builder: EvtetroAutoSuggest.Builder
                        val query = s.toString()
                        // With a saved location the query is biased around it and marked
                        // hyper-local. Without one the query carries the text only.
                        val location = geoFenceActivity.lastKnownLocationCopy
                        if (location == null) {
                            builder = EvtetroAutoSuggest.builder()
                                .query(query)
                        } else {
                            builder = EvtetroAutoSuggest.builder()
                                .query(query)
                                .setLocation(location.latitude, location.longitude)
                                .hyperLocal(true)
                        }
                        // Results arrive asynchronously through the callback handler built with
                        // the activity, not as a return value from this call.
                        EvtetroAutosuggestManager.newInstance(builder.build())
                            .call(CallbackHandler(geoFenceActivity, 12))
                    } else {
                        // When offline no request is sent. The list stays hidden because it was
                        // set to GONE at the top of this branch.
                        geoFenceActivity.showToast(geoFenceActivity.getString(R.string.cv_err_check_internet))
                    }

                }
            }

            2 -> {
                val activityPODI: SearchPlaceAndPoiActivity = target as SearchPlaceAndPoiActivity
                // The result list is hidden on every call, and nothing in this branch makes it
                // visible again.
                activityPODI.binding.searchList.setVisibility(View.GONE)
                val sPODI: CharSequence = payload as CharSequence
                if (sPODI.length < 3) {
                    // Clear the RecyclerView's adapter if query length is less than 3
                    activityPODI.binding.searchList.setAdapter(null)
                }
                if (sPODI.toString().trim { it <= ' ' }.length < 2) {
                    activityPODI.binding.searchList.setAdapter(null)
                } else if (sPODI.length > 2) {
                    if (CommonHelper.isNetworkAvailable(activityPODI)) {
                        val builder: EvtetroAutoSuggest.Builder
                        val query = sPODI.toString()
                        // Coordinates count as a location only when both are above zero. A stored
                        // 0,0, or a point with a negative latitude or longitude, sends the query
                        // without a location.
                        builder = if (activityPODI.lastLat > 0 && activityPODI.lastLng > 0) {
                            EvtetroAutoSuggest.builder()
                                .query(query)
                                .setLocation(activityPODI.lastLat, activityPODI.lastLng)
                                .hyperLocal(true)
                        } else {
                            EvtetroAutoSuggest.builder()
                                .query(query)
                        }
                        EvtetroAutosuggestManager.newInstance(builder.build())
                            .call(ResponseCallbackHandler(activityPODI, 8))
                    } else {
                        activityPODI.showToast("Please check internet connection")
                    }
                }
            }

            3 -> {
                // The payload is the raw status JSON and may be null, in which case nothing below
                // changes the screen.
                val activity3 = target as LiveTrackingActivity

                var status: VehicleInfo? = null
                val jsonString = payload as String?
                var ign = false
                var connected = false
                // Gson fills a missing boolean with false, so the parsed isIgn alone cannot tell
                // an absent key from an explicit false.
                var hasIgn = false // Flag to track if 'ign' key exists

                try {
                    if (jsonString != null) {
                        val gson = Gson()
                        val parsed = gson.fromJson(jsonString, VehicleInfo::class.java) as VehicleInfo
                        // Reading the nested field throws inside the try when state or current is
                        // absent, and malformed JSON throws from fromJson. Either way status stays
                        // null and the screen is left as it was.
                        parsed.state.current.connected
                        status = parsed
                    }
                } catch (e: Exception) {
                    e.toString()
                }

                if (status != null && status.state != null && status.state.current != null) {
                    ign = status.state.current.isIgn
                    // parseBoolean gives true only for "true" in any letter case. Null or any
                    // other text, such as "1", gives false.
                    connected = java.lang.Boolean.parseBoolean(status.state.current.connected)
                    if (jsonString != null) {
                        try {
                            // Check directly if "ign" key exists within "current"
                            hasIgn = JSONObject(jsonString)
                                .getJSONObject("state")
                                .getJSONObject("current")
                                .has("ign")
                        } catch (e: Exception) {
                            e.message
                        }
                    }

                    // An explicit ign of false wins over a connected flag. It stops tracking: the
                    // screen shows offline mode with false, the countdown is cancelled and the
                    // shared event stream is cancelled through the static call.
                    if (hasIgn && !ign) {
                        activity3.showOfflineMode(false)
                        activity3.countDownTimer?.cancel()
                        LiveTrackingActivity.cancelEventStream()
                        activity3.showStopTrackingDialog()
                    } else if (connected && activity3.trackEventData != null) {
                        // The countdown is cancelled before it is replaced, so one countdown runs
                        // at a time. Each connected update pushes the timeout back by starting a
                        // fresh countdown.
                        activity3.countDownTimer?.cancel()
                        // Restart countdown for event stream timeout
                        activity3.countDownTimer = ActionCountDownTimer(activity3).start()
                        activity3.showOnlineMode()

                    } else {
                        // If not connected or no trackEventData, show offline mode
                        activity3.showOfflineMode(true)
                    }
                }
            }

            4 -> {
                // The payload is the IOException and may be null. When no callback is set, the
                // failure is dropped.
                val task = target as ImageCompressTask
                // Notify caller of failure
                if (task.callback != null) {
                    task.callback!!.onCompressionFailed(payload as IOException?)
                }
            }

            5 -> {
                val fragment = target as ClimateSettingsFragment
                // The progress dialog is dismissed before the back stack is popped. The pop
                // happens only while the fragment is still attached to an activity.
                val progressDialog = payload as Dialog?
                progressDialog?.dismiss()
                if (fragment.activity != null) {
                    fragment.activity!!.supportFragmentManager.popBackStack()
                }
            }

            6 -> {
                val remoteFragment = target as RemoteFragment
                // A null payload goes to setText unchanged.
                val message = payload as String?

                remoteFragment.labelView.setText(message)
            }

            7 -> {
                // Codes 7, 8 and 9 run the same steps on the navigation activity behind a text
                // watcher. The list is reached through binding.g cast to RecyclerView.
                val activityPODI: RouteAndPlaceNavigationActivity = (target as SearchTextWatcher).activity
                (activityPODI.binding.g as androidx.recyclerview.widget.RecyclerView).setVisibility(View.GONE)
                val sPODI: CharSequence = payload as CharSequence
                if (sPODI.length < 3) {
                    // Clear the RecyclerView's adapter if query length is less than 3
                    (activityPODI.binding.g as androidx.recyclerview.widget.RecyclerView).setAdapter(null)
                }
                // The length rules are the same as for code 1. The search itself is left to the
                // activity's static fetchAutoSuggest, and when offline an error dialog is shown
                // instead of a toast.
                if (sPODI.toString().trim { it <= ' ' }.length < 2) {
                    (activityPODI.binding.g as androidx.recyclerview.widget.RecyclerView).setAdapter(null)
                } else if (sPODI.length > 2) {
                    if (CommonHelper.isNetworkAvailable(activityPODI)) {
                        RouteAndPlaceNavigationActivity.fetchAutoSuggest(activityPODI, sPODI.toString())
                    } else {
                        activityPODI.showErrorDialog(activityPODI.resources.getString(R.string.request_failed))
                    }
                }
            }

            8 -> {
                // The steps match code 7.
                val activityPODI2: RouteAndPlaceNavigationActivity = (target as SearchTextWatcher).activity
                (activityPODI2.binding.g as androidx.recyclerview.widget.RecyclerView).setVisibility(View.GONE)
                val sPODI2: CharSequence = payload as CharSequence
                if (sPODI2.length < 3) {
                    (activityPODI2.binding.g as androidx.recyclerview.widget.RecyclerView).setAdapter(null)
                }
                if (sPODI2.toString().trim { it <= ' ' }.length < 2) {
                    (activityPODI2.binding.g as androidx.recyclerview.widget.RecyclerView).setAdapter(null)
                } else if (sPODI2.length > 2) {
                    if (CommonHelper.isNetworkAvailable(activityPODI2)) {
                        RouteAndPlaceNavigationActivity.fetchAutoSuggest(activityPODI2, sPODI2.toString())
                    } else {
                        activityPODI2.showErrorDialog(activityPODI2.resources.getString(R.string.request_failed))
                    }
                }
            }

            9 -> {
                // The steps match code 7.
                val activityPODI3: RouteAndPlaceNavigationActivity = (target as SearchTextWatcher).activity
                (activityPODI3.binding.g as androidx.recyclerview.widget.RecyclerView).setVisibility(View.GONE)
                val sPODI3: CharSequence = payload as CharSequence
                if (sPODI3.length < 3) {
                    (activityPODI3.binding.g as androidx.recyclerview.widget.RecyclerView).setAdapter(null)
                }
                if (sPODI3.toString().trim { it <= ' ' }.length < 2) {
                    (activityPODI3.binding.g as androidx.recyclerview.widget.RecyclerView).setAdapter(null)
                } else if (sPODI3.length > 2) {
                    if (CommonHelper.isNetworkAvailable(activityPODI3)) {
                        RouteAndPlaceNavigationActivity.fetchAutoSuggest(activityPODI3, sPODI3.toString())
                    } else {
                        activityPODI3.showErrorDialog(activityPODI3.resources.getString(R.string.request_failed))
                    }
                }
            }

            10 -> {
                // The handler is bound to the main looper, so the follow-up task runs after this
                // run() returns, even when this is already the main thread.
                val handler10 = Handler(Looper.getMainLooper())
                val activityLoc10 = target as ShareLocationActivity
                activityLoc10.hideLoader()
                // The payload is stored even when it is null, so a null result replaces any
                // earlier list.
                activityLoc10.extraList = payload as ArrayList<*>?
                if (activityLoc10.extraList != null) {
                    // The list is handled by the follow-up task, a different class from another
                    // package, posted with code 10. A null list just leaves the loader hidden.
                    handler10.post(
                        com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable(
                            activityLoc10,
                            10
                        )
                    )
                }
            }

            11 -> {
                val handler3S = Handler(Looper.getMainLooper())
                val aT2S = target as ShareToMahindraContactActivity
                aT2S.hideLoader()
                // As with code 10, the stored list is handed to a follow-up task. A null list
                // shows the activity's no-contacts state instead.
                aT2S.pendingContacts = payload as ArrayList<*>?
                if (aT2S.pendingContacts != null) {
                    handler3S.post(com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable(aT2S, 11))
                } else {
                    aT2S.showNoMahindraContacts()
                }
            }

            12 -> {
                val dialogHolder = target as CheckoutDialogHolder


                // The holder's host must be the add-vehicles geofence screen, and the payload is
                // the search text.
                val alarmActivity = dialogHolder.host as CVGeoFenceAddVehiclesActivity
                alarmActivity.vechileListCheck.setVisibility(
                    View.GONE
                )
                val charSequence = payload as CharSequence
                if (charSequence.length < 3) {
                    // Clear the RecyclerView's adapter if query length is less than 3
                    alarmActivity.vechileListCheck.setAdapter(null)
                }
                if (charSequence.toString().trim { it <= ' ' }.length < 2) {
                    alarmActivity.vechileListCheck.setAdapter(null)
                } else if (charSequence.length > 1) {
                    if (CommonHelper.isNetworkAvailable(alarmActivity)) {
                        val query = charSequence.toString()
                        // The filter request carries the query with 0. The call uses the app's
                        // current access token and is enqueued, so the reply arrives later through
                        // ApiCallback with this activity.
                        val filterRequest = FleetFilterRequest(query, 0)
                        (ServiceFactory.getInstance().apiService
                            .searchVehicles(MahindraApplication.getInstance().getAccessToken(), filterRequest) as Call<Any>)
                            .enqueue(
                                ApiCallback(
                                    alarmActivity,
                                    18
                                )
                            )
                    } else {
                        // When offline the message shown is the no-vehicle string, not a network
                        // error.
                        alarmActivity.showErrorToast(alarmActivity.getString(R.string.no_vehicle_found))
                    }
                }
            }

            13 -> {
                val activityC = target as ContactListActivity
                activityC.hideLoader()
                // With a null payload the loader is hidden and nothing else changes.
                val contactList = payload as ArrayList<ContactItem>?
                if (contactList != null) {
                    activityC.contactRecyclerView.setHasFixedSize(true)
                    val contactlayoutManager = LinearLayoutManager(activityC)
                    activityC.contactRecyclerView.setLayoutManager(contactlayoutManager)

                    if (contactList.size > 0) {
                        // The list is sorted in place by the key from InitialKeyFunction(1). The
                        // headers below depend on this order, because only adjacent names with
                        // equal initials share a header.
                        Collections.sort(contactList, Comparator.comparing(InitialKeyFunction(1) as java.util.function.Function<ContactItem, String>))
                        val contactsSize = contactList.size
                        var mainInitial = ""

                        for (i in 0 until contactsSize) {
                            val current = contactList[i]

                            // 1. Calculate Initial
                            val curInitial = current.name.take(1).uppercase(Locale.getDefault())

                            // 2. If Initial changed, add a header item
                            if (!TextUtils.equals(mainInitial, curInitial)) {
                                // Rows are appended to the activity's contacts list, so any
                                // entries it already holds stay ahead of them.
                                activityC.contacts.add(
                                    ContactItem(curInitial, true)
                                )
                                mainInitial = curInitial
                            }

                            // 3. Add the actual contact
                            activityC.contacts.add(current)
                        }

                        // A new adapter is created on each call. It receives the grouped rows, the
                        // activity's contactList and the isRaContactList flag.
                        activityC.contactAdapter =
                            ContactListAdapter(activityC.contacts,activityC.contactList,activityC.isRaContactList,activityC)
                        // The view cache is sized to the full row count, headers included, so
                        // every row view stays cached once it has been created.
                        activityC.contactRecyclerView.setItemViewCacheSize(activityC.contacts.size)
                        activityC.contactRecyclerView.setAdapter(activityC.contactAdapter)
                        // The listener is set after the adapter is attached, and the refresh that
                        // follows redraws every row.
                        activityC.contactAdapter.listener = activityC
                        activityC.contactAdapter.notifyDataSetChanged()

                        // Show the contact list
                        activityC.settingsText.setVisibility(View.GONE)
                        activityC.contactRecyclerView.setVisibility(View.VISIBLE)
                    } else {
                        // An empty, non-null list shows the settings text in place of the list.
                        activityC.settingsText.setVisibility(View.VISIBLE)
                        activityC.contactRecyclerView.setVisibility(View.GONE)
                    }
                }
            }

            14 -> {
                val activity2 = target as SearchLocationActivity
                activity2.searchResultsView.setVisibility(View.GONE)
                val s2: CharSequence = payload as CharSequence
                if (s2.length < 3) {
                    activity2.searchResultsView.setAdapter(null)
                }

                if (s2.toString().trim { it <= ' ' }.length < 2) {
                    activity2.searchResultsView.setAdapter(null)
                } else if (s2.length > 2) {
                    // The network check here only asks whether an active network object exists,
                    // not whether that network is connected.
                    val connectivityManager2 = activity2.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    //check for internet
                    val ni2 = connectivityManager2.activeNetworkInfo
                    if (ni2 != null) {
                        val query2 = s2.toString()
                        // The query is marked hyper-local but sends no location. Results come back
                        // through the dispatcher built with this activity.
                        EvtetroAutosuggestManager.newInstance(
                                EvtetroAutoSuggest.builder()
                                    .query(query2)
                                    .hyperLocal(true)
                                    .build()
                            )
                            .call(ResponseCallbackDispatcher<Any>(activity2, 8))
                    } else {
                        activity2.showToast(
                            activity2.getString(R.string.cv_err_check_internet)
                        )
                    }
                }
            }

            15 -> {
                val aTLoads = target as ContactActivity
                aTLoads.hideLoader()
                val contactListD = payload as ArrayList<ContactItem>?
                if (contactListD != null) {
                    // contactslst is the activity's own list, so the rows added below reach the
                    // adapter without a copy.
                    val contactslst = aTLoads.contacts
                    aTLoads.contactListView.setHasFixedSize(true)
                    val contactLayoutManager3 = LinearLayoutManager(aTLoads)
                    aTLoads.contactListView.setLayoutManager(contactLayoutManager3)
                    if (contactListD.size > 0) {
                        try {
                            // An exception in the sort is swallowed. The contacts then keep their
                            // given order, and all of them are still added below.
                            Collections.sort(contactListD, ModeComparator(19))
                        } catch (e: Exception) {
                            //ignore it
                        }

                        var mainInitialS = ""
                        for (i in contactListD) {
                            val current = i
                            var curInitial = ""
                            val name = current.name

                            // orEmpty turns a null name into "". Like an empty name, it gets no
                            // header while mainInitial is still empty.
                            curInitial = name.orEmpty().take(1).uppercase(Locale.getDefault())
                            if (!TextUtils.equals(mainInitialS, curInitial)) {
                                contactslst.add(
                                    ContactItem(curInitial, true)
                                )
                                mainInitialS = curInitial
                            }
                            contactslst.add(current)
                        }
                        aTLoads.contactAdapter =
                            ContactListAdapter(contactslst,aTLoads.eaContactList,aTLoads.isRaContactList,aTLoads)
                        aTLoads.contactListView.setItemViewCacheSize(contactslst.size)
                        aTLoads.contactListView.setAdapter(aTLoads.contactAdapter)
                        aTLoads.contactAdapter.listener = aTLoads
                        aTLoads.contactAdapter.notifyDataSetChanged()
                        aTLoads.permissionSettingsText.setVisibility(View.GONE)
                        aTLoads.contactListView.setVisibility(View.VISIBLE)
                    } else {
                        aTLoads.permissionSettingsText.setVisibility(View.VISIBLE)
                        aTLoads.contactListView.setVisibility(View.GONE)
                    }
                }
            }

            16 -> {
                // Code 16 builds the same grouped list as codes 13 and 15 for the contact profile
                // screen. Unlike code 15, the sort here is not wrapped in a try, so an exception
                // from it ends run().
                val contactProfileActivity = target as ContactProfileActivity

                contactProfileActivity.hideLoader()

                val contactList = payload as ArrayList<ContactItem>?

                contactList?.let {
                    // Set up RecyclerView
                    contactProfileActivity.recyclerView.setHasFixedSize(true)
                    val layoutManager = LinearLayoutManager(contactProfileActivity)
                    contactProfileActivity.recyclerView.setLayoutManager(layoutManager)

                    if (it.size > 0) {
                        // Sort contact list
                        Collections.sort(it, ModeComparator(22))
                        var mainInitial: String = ""

                        // Process contacts and add them to the main list
                        for (current in it) {
                            // Here name is used directly, without orEmpty.
                            val curInitial = current.name.take(1).uppercase(Locale.getDefault())

                            // Add section headers for first character change
                            if (!TextUtils.equals(mainInitial, curInitial)) {
                                // Headers and contacts are appended to the activity's contactList,
                                // after anything it already holds.
                                contactProfileActivity.contactList.add(
                                    ContactItem(curInitial, true)
                                )
                                mainInitial = curInitial
                            }

                            contactProfileActivity.contactList.add(current)
                        }

                        // Set up the adapter with updated contact list
                        contactProfileActivity.adapter = ContactListAdapter(
                            contactProfileActivity.contactList,
                            contactProfileActivity.eassistList,
                            contactProfileActivity.isRequestAccess,
                            contactProfileActivity
                        )

                        // Configure RecyclerView
                        contactProfileActivity.recyclerView.setItemViewCacheSize(contactProfileActivity.contactList.size)
                        contactProfileActivity.recyclerView.setAdapter(contactProfileActivity.adapter)
                        contactProfileActivity.adapter.listener = contactProfileActivity
                        contactProfileActivity.adapter.notifyDataSetChanged()

                        // Show the contact list
                        contactProfileActivity.permissionText.setVisibility(View.GONE)
                        contactProfileActivity.recyclerView.setVisibility(View.VISIBLE)
                    } else {
                        contactProfileActivity.permissionText.setVisibility(View.VISIBLE)
                        contactProfileActivity.recyclerView.setVisibility(View.GONE)
                    }
                }
            }
            17 -> {
                val wyhServiceHistoryViewInvoiceFragment = target as WyhServiceHistoryViewInvoiceFragment
                val timer = payload as Timer

                // The screen goes back first, and the timer from the payload is cancelled after
                // that. The payload must be a non-null Timer.
                wyhServiceHistoryViewInvoiceFragment.requireActivity().onBackPressed()
                timer.cancel()
            }

            18 -> {
                val cvFastagRechargeActivity = target as CVFastagRechargeActivity
                // Nothing runs for an activity that is finishing, not even hiding the loader.
                if (!cvFastagRechargeActivity.isFinishing) {
                    cvFastagRechargeActivity.hideLoader()

                    // Handle payment status
                    val paymentStatus = payload as String?
                    if (paymentStatus != null && paymentStatus.equals(
                            "SUCCESS",
                            ignoreCase = true
                        )
                    ) {

                        val timeNow = Calendar.getInstance().time
                        // The local time is formatted to the second with a literal T between date
                        // and time and no zone. The English locale keeps the digits ASCII.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                        val expenseDate = dateFormat.format(timeNow)

                        // The request is built from the vehicle id as an Int and the amount typed
                        // on screen, so "250" becomes 250.0.
                        val createExpenseRequest = CreateExpenseRequest(
                            2,
                            null,
                            cvFastagRechargeActivity.vehicleId!!.toInt(),
                            expenseDate,
                            (cvFastagRechargeActivity.binding!!.etAmount as android.widget.EditText).getText().toString().toDouble(),
                            "",
                            "",
                            "",
                            null,
                        )
                        // The loader hidden above is shown again while the expense is saved. The
                        // save gets an empty list and this activity.
                        cvFastagRechargeActivity.showLoader()
                        cvFastagRechargeActivity.expenseViewModel.saveExpenseRequest(
                            ArrayList(), createExpenseRequest, cvFastagRechargeActivity
                        )

                        // Show success dialog
                        val message =
                            cvFastagRechargeActivity.resources.getString((R.string.cv_recharge_successful))

                        try {
                            // The success dialog is built inside a try. Any exception skips the
                            // rest of the dialog, but the timer below is still scheduled.
                            cvFastagRechargeActivity.dialog = Dialog(cvFastagRechargeActivity, android.R.style.Theme_Translucent_NoTitleBar)
                            cvFastagRechargeActivity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            cvFastagRechargeActivity.dialog.setContentView(R.layout.dialog_success_screen)

                            val window = cvFastagRechargeActivity.dialog.window
                            val imgSuccess =
                                cvFastagRechargeActivity.dialog.findViewById<ImageView>(R.id.iv_success)
                            val statusTextView =
                                cvFastagRechargeActivity.dialog.findViewById<TextView>(R.id.txt_status)
                            statusTextView.setText(message)

                            imgSuccess.setImageResource(R.drawable.ic_cv_payment_success)
                            val wlp = window!!.attributes
                            wlp.gravity = Gravity.CENTER
                            // ANDing with the inverted flag clears only the blur-behind bit and
                            // keeps every other window flag.
                            wlp.flags =
                                wlp.flags and (WindowManager.LayoutParams.FLAG_BLUR_BEHIND).inv()
                            window.setAttributes(wlp)
                            window.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            // Finishing is checked again right before show, since the activity may
                            // have started closing after the check at the top.
                            if (!cvFastagRechargeActivity.isFinishing) {
                                cvFastagRechargeActivity.dialog.show()
                            }
                        } catch (e: Exception) {
                        }
                        // One delayed run after 2500 ms. The task gets this timer and 0.
                        val timer = Timer()
                        timer.schedule(
                            RechargeTimeoutTask(
                                cvFastagRechargeActivity,
                                timer,
                                0
                            ), 2500
                        )

                        // The status is stored only after the save, the dialog and the timer have
                        // all been set up.
                        cvFastagRechargeActivity.paymentStatus = paymentStatus
                    } else if (paymentStatus != null && (paymentStatus.equals(
                            "FAILURE",
                            ignoreCase = true
                        ) || paymentStatus.equals(
                            "Request failed, try again later.",
                            ignoreCase = true
                        ))
                    ) {
                        // Setting pollAttempts to 6 means a later call whose status matches
                        // neither of the first two branches, null included, goes to the pending
                        // branch below.
                        cvFastagRechargeActivity.pollAttempts = 6
                        cvFastagRechargeActivity.paymentStatus = paymentStatus
                        val title =
                            cvFastagRechargeActivity.getString(R.string.cv_recharge_failed_error_title)
                        val message =
                            cvFastagRechargeActivity.getString(R.string.cv_recharge_failed_error_msg)

                        // The dialog cannot be cancelled by back or an outside touch, so only the
                        // button listener built with 3 acts on it.
                        val errorDialog: Dialog = Dialog(cvFastagRechargeActivity)
                        errorDialog.setContentView(R.layout.layout_common_alert_dialog)
                        val constraintLayoutMain =
                            errorDialog.findViewById<ConstraintLayout>(R.id.clLayout)
                        constraintLayoutMain.setBackgroundResource(R.drawable.alert_dialog_gradient)
                        val imgAlert =
                            errorDialog.findViewById<ImageView>(R.id.iv_common_alert_failure_icon)
                        val tvTitle = errorDialog.findViewById<TextView>(R.id.tv_alert_text)
                        val tvAlertTextDate =
                            errorDialog.findViewById<TextView>(R.id.tv_alert_text_date)
                        val tvAlertSubText =
                            errorDialog.findViewById<TextView>(R.id.tv_alert_sub_text)
                        val btnOk = errorDialog.findViewById<Button>(R.id.btn_common_alert_close)
                        tvAlertTextDate.visibility = View.GONE

                        imgAlert.setBackgroundResource(R.drawable.ic_cv_info_icon_64)

                        tvTitle.setText(title)
                        tvAlertSubText.text = message
                        errorDialog.setCancelable(false)
                        errorDialog.setCanceledOnTouchOutside(false)
                        btnOk.setOnClickListener(
                            FastagDialogClickListener(cvFastagRechargeActivity, errorDialog, 3)
                        )
                        // The transparent window background lets the gradient set on the layout
                        // show at the dialog's edges.
                        errorDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        errorDialog.show()
                    } else if (cvFastagRechargeActivity.pollAttempts == 6 || paymentStatus != null && (paymentStatus.equals(
                            "IN_PROG",
                            ignoreCase = true
                        ) || paymentStatus.equals("INITIATED", ignoreCase = true))
                    ) {
                        // This branch runs when pollAttempts is 6 or the status is IN_PROG or
                        // INITIATED. Because && binds tighter than ||, with pollAttempts at 6 any
                        // status reaches here. For example, after a FAILURE, a later "UNKNOWN"
                        // status matches neither message.
                        var message = ""

                        if (paymentStatus != null && paymentStatus.equals(
                                "IN_PROG",
                                ignoreCase = true
                            )
                        ) {
                            message = "bill payment in progress, status is pending"
                        } else if (paymentStatus != null && paymentStatus.equals(
                                "INITIATED",
                                ignoreCase = true
                            )
                        ) {
                            message = "payment request in progress"
                        }
                        // With no message, the status itself is passed in the first text slot, and
                        // a null status passes null.
                        if (!TextUtils.isEmpty(message)) {
                            ScreenHelpers.showCommonAlert(
                                cvFastagRechargeActivity,
                                "",
                                "",
                                message,
                                false,
                                true,
                                cvFastagRechargeActivity.getString(R.string.ok),
                                true
                            )
                        } else {
                            ScreenHelpers.showCommonAlert(
                                cvFastagRechargeActivity,
                                paymentStatus,
                                "",
                                "",
                                false,
                                true,
                                cvFastagRechargeActivity.getString(R.string.ok),
                                true
                            )
                        }

                        // One delayed run after 2100 ms, with this timer and 1, followed by
                        // storing the status.
                        val timer = Timer()
                        timer.schedule(
                            RechargeTimeoutTask(
                                cvFastagRechargeActivity,
                                timer,
                                1
                            ), 2100
                        )
                        cvFastagRechargeActivity.paymentStatus = paymentStatus
                    }
                }
            }

            else -> {
                // This branch serves every code not handled above. It goes back first and then
                // cancels the timer passed as the payload.
                val activityDM = target as VCDriverChecklistActivity
                val driverTimer = payload as Timer
                activityDM.onBackPressed()
                driverTimer.cancel()
            }
        }
    }
}
