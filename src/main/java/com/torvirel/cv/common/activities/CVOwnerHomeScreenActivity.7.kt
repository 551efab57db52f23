package com.torvirel.cv.common.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import androidx.swiperefreshlayout.widget.j
import com.google.android.material.bottomnavigation.d
import com.google.android.play.core.splitinstall.v
import com.torvirel.adrenox.alerts.activity.AdLocationListener
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.models.User
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.databinding.ActivityCvOwnerHomeBinding
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.callbacks.ListResultCallback
import com.torvirel.cv.common.callbacks.ManagementCallback
import com.torvirel.cv.common.requests.models.FleetParamRequest
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.viewmodels.DriverViewModel
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import com.torvirel.cv.languagesetting.model.LanguageMapper
import com.torvirel.cv.languagesetting.model.LanguagePreferences
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.stream.Collectors

class CVOwnerHomeScreenActivity : BaseActivity(), View.OnClickListener, j,
    ZoomChangeListener,
    d, ListCallback, DataListener, LiveTrackCallback,
    ManagementCallback, IndexListener,
    PlaceCallback, CvListMarker, ListResultCallback, ExpenseSelectionListener,
    SaveConfigResponseListener, SaveConfigListener {
    var binding: ActivityCvOwnerHomeBinding? = null
    var user: User? = null
    var driverViewModel: DriverViewModel? = null
    var expenseViewModel: ExpenseViewModel? = null
    var latitude = 0.0
    var longitude = 0.0
    val density: Float
    val locationPermissionRequestCode: Int
    private val adapterItems = ArrayList<Any>()

    override fun onDestroy() {
        // initialized is set true in onStart, onResume and onPause, and cleared only here, before
        // super.
        MahindraApplication.getInstance().initialized = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MahindraApplication.getInstance().initialized = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so user, fleet and expense data are fetched
        // again each time.
        showLoader()
        MahindraApplication.getInstance().setRole("owner")
        MahindraApplication.getInstance().initialized = true
        v.b0()
        val fleetParamRequest = FleetParamRequest("0")
        driverViewModel?.fetchData(this)
        driverViewModel?.updateLanguage(
            LanguageMapper.getLanguageByCode(
                LanguagePreferences.fetchAppLanguage(
                    applicationContext
                )
            )
        )
        driverViewModel?.fetchFleet(fleetParamRequest, this)


        // The "yyyy-MM" pattern gives a four-digit year, a dash and a two-digit month, so March
        // ends in "-03".
        expenseViewModel?.fetchExpenses(
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM")),
            this
        )
    }

    public override fun onStart() {
        super.onStart()
        MahindraApplication.getInstance().initialized = true
        LanguagePreferences.setAppLocaleChanges(applicationContext, false)
    }

    override fun onResponseFailure(errorMsg: String?) {

    }

    override fun onFailure(errorMsg: String?) {

    }

    override fun showError4(errorMsg: String?) {
        if (binding != null && binding!!.swipeRefresh != null && binding!!.swipeRefresh!!.isRefreshing()) binding!!.swipeRefresh!!
            .setRefreshing(false)

        if (!isFinishing) loader.dismissCircularProgress()
        // When the split yields exactly two parts, they are joined with no separator. Any other
        // count, or a null or empty message, passes the original text unchanged.
        if (errorMsg != null && errorMsg.length != 0) {
            val errorMsgs = okhttp3.internal.platform.d.t(errorMsg)
            if (errorMsgs.size == 2) android.support.v4.media.session.b.G(
                this, errorMsgs[0].toString() + errorMsgs[1].toString(),
                true, 6
            )
            else android.support.v4.media.session.b.G(this, errorMsg, true, 6)
        } else android.support.v4.media.session.b.G(this, errorMsg, true, 6)
    }

    override fun onQueryChanged(errorMsg: String?) {
        if (!isFinishing) hideLoader()
        android.support.v4.media.session.b.G(this, errorMsg, true, 6)
    }

    override fun onError3(errorMsg: String?) {
        if (errorMsg != null && errorMsg.length != 0) {
            val errorMsgs = okhttp3.internal.platform.d.t(errorMsg)
            if (errorMsgs.size == 2) android.support.v4.media.session.b.G(
                this, errorMsgs[0].toString() + errorMsgs[1].toString(),
                true, 6
            )
            else android.support.v4.media.session.b.G(this, errorMsg, true, 6)
        } else android.support.v4.media.session.b.G(this, errorMsg, true, 6)
    }

    fun storeUser(user: User?) {
        this.user = user
        // Runs even for a null user. The application fields below keep their old values in that
        // case.
        CommonHelper.storeVinForWhitelisting(user, this)
        if (this.user != null) {
            MahindraApplication.getInstance().userEmail = this.user!!.displayname
            MahindraApplication.getInstance().deviceToken = this.user!!.mobilenumber
            MahindraApplication.getInstance().email = this.user!!.email
        }
    }

    override fun onItemsLoaded(models: List<*>?) {
        if (models != null) {
            // A null list keeps the current items. A non-null list replaces them entirely.
            if (adapterItems.size > 0) adapterItems.clear()
            adapterItems.addAll(models as Collection<Any>)
        }
    }

    /**
     * Shows at most one subscription dialog. A null or empty list does nothing, and any exception,
     * such as a null element hitting !!, ends the method without a dialog.
     */
    fun handleVehicleList(list: List<MyFleetVehicle?>?) {
        try {
            if (list != null && list.size > 0) {
                // singleOwner is true only when the list holds exactly one vehicle. The filter
                // below relies on it.
                if (list.size > 1) MahindraApplication.getInstance().singleOwner = false
                else MahindraApplication.getInstance().singleOwner = true

                // A single owner without an active subscription is asked to renew
                if (MahindraApplication.getInstance().singleOwner && !list[0]!!
                        .subscriptionStatus
                ) {
                    // Single owner with an inactive subscription: the dialog gets false and the
                    // filter step is skipped.
                    showSubscriptionRenewDialog(false, list[0]!!)

                    return
                }
                // Keeps vehicles whose isK0Flag equals singleOwner. A single active owner keeps
                // flagged vehicles, and a multi-vehicle owner keeps unflagged ones. Only the first
                // match is used.
                val filteredList =
                    list.stream()
                        .filter { filterListItem: MyFleetVehicle? -> filterListItem!!.isK0Flag == MahindraApplication.getInstance().singleOwner }
                        .collect(
                            Collectors.toList()
                        )
                if (filteredList != null && filteredList.size > 0) {
                    val vehicle = filteredList[0]!!
                    showSubscriptionRenewDialog(true, vehicle)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    fun requestLocationUpdates(con: Context) {
        val locationManager =
            con.getSystemService(LOCATION_SERVICE) as LocationManager
        // Only enabled providers are listed. If none are enabled, nothing happens, not even a
        // permission request.
        val providers = locationManager.getProviders(true)
        for (provider in providers) {
            // Checked per provider, so permissions may be requested once for each enabled
            // provider.
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                this.requestPermissionsWithRationale(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), R.string.location_permission, this.locationPermissionRequestCode
                )
            } else {
                // Asks for updates every 1000 ms with no minimum distance.
                locationManager.requestLocationUpdates(
                    provider,
                    1000,
                    0f,
                    AdLocationListener(this, 9)
                )
                // Seeds the coordinates at once. A null result leaves the previous values, which
                // start at 0.0.
                val location = locationManager.getLastKnownLocation(provider)
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }
        }
    }
}
