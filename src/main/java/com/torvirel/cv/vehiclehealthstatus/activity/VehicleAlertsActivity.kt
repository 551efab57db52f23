/*
 * Shows one vehicle's alert history, grouped first by calendar day and then by registration
 * number. onResume shows the loader and asks AlertListViewModel for alerts, passing this activity
 * as the callback. onDetailsLoaded keeps the alerts for the VIN from the intent, groupAlertHistory
 * rebuilds the day map, and updateAlertList turns that map into the header and row items for the
 * recycler view. The views, view model, adapter, day map and item list all live in
 * VehicleHealthStatusState. The companion functions and the instance methods share that state, and
 * onCreate must fill in the views before any update can show on screen.
 */
package com.torvirel.cv.vehiclehealthstatus.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.core.ListComparator
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.alerts.activity.AlertFilterPredicate
import com.torvirel.adrenox.alerts.interfaces.DetailsCallback
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback
import com.torvirel.adrenox.alerts.response.AlertHistory
import com.torvirel.adrenox.alerts.response.AlertHistoryResponse
import com.torvirel.adrenox.alerts.viewmodel.AlertListViewModel
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.models.AlertItem
import com.torvirel.cv.alertandnotification.models.DateModel
import com.torvirel.cv.alertandnotification.models.RegNumberModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.stream.Collectors

class VehicleAlertsActivity : BaseActivity(), DetailsCallback, VehicleInfoCallback, ProgressHost {

    /**
     * Both grouping functions work only on VehicleHealthStatusState.sortedEntries and use no
     * activity fields.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * A null alert or a null date returns without changing anything. Otherwise the alert is
         * appended to the list for its day, and the list is created on that day's first alert.
         * Example: alerts at 09:00 and 18:30 on the same local day map to the same midnight key,
         * which gives one list of two alerts. A ParseException is passed on to the caller.
         */
        @Throws(ParseException::class)
        fun groupAlertByDate(alert: AlertHistory?) {
            if (alert == null || alert.alertDate == null) return
            // Formatting and parsing again drops the time of day, so alerts group by calendar date
            val date = SimpleDateFormat("dd/MM/yyyy").parse(SimpleDateFormat("dd/MM/yyyy").format(Date(alert.alertDate!!.toLong())))!!
            val map = VehicleHealthStatusState.sortedEntries
            if (!map.containsKey(date)) {
                map[date] = ArrayList()
            }
            map[date]!!.add(alert)
        }

        /**
         * When there is more than one alert, the caller's list is sorted in place before grouping.
         * Alerts are then added in that sorted order, so each day's list keeps the comparator's
         * order.
         */
        fun groupAlertHistory(response: AlertHistoryResponse) {
            // The previous grouping is cleared first, so alerts from an earlier load are not added
            // to a date twice, and a null or empty list leaves no stale entries.
            VehicleHealthStatusState.sortedEntries.clear()
            if (response.alertHistoryList != null && response.alertHistoryList!!.size > 0) {
                val map = VehicleHealthStatusState.sortedEntries
                val alertHistoryList = response.alertHistoryList
                if (alertHistoryList!!.size > 1) {
                    Collections.sort(alertHistoryList, ListComparator(15))
                }
                for (i in 0 until response.alertHistoryList!!.size) {
                    try {
                        groupAlertByDate(response.alertHistoryList!![i])
                    } catch (exception: ParseException) {
                        exception.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Builds a new response that holds only the alerts whose VIN matches the VIN chosen in
     * onCreate. It then regroups them and redraws the list, in that order, because updateAlertList
     * reads the map that groupAlertHistory fills.
     */
    override fun onDetailsLoaded(alertResponse: AlertHistoryResponse?) {
        try {
            hideLoader()
            val sortedData: MutableList<AlertHistory> = mutableListOf()
            val response = AlertHistoryResponse()
            val count = if (alertResponse != null && alertResponse.alertHistoryList != null) alertResponse.alertHistoryList!!.size else null
            for (i in 0 until count!!) {
                val selectedVin = VehicleHealthStatusState.selectedKey
                val vin = if (alertResponse != null && alertResponse.alertHistoryList != null && alertResponse.alertHistoryList!![i] != null) alertResponse.alertHistoryList!![i].vinPlainText else null
                // The match is case-sensitive. If no VIN came in the intent, only alerts whose VIN
                // is also null match.
                if (selectedVin.equals(vin, false)) {
                    val alert = if (alertResponse != null && alertResponse.alertHistoryList != null) alertResponse.alertHistoryList!![i] else null
                    sortedData.add(alert!!)
                }
            }
            response.alertHistoryList = sortedData
            groupAlertHistory(response)
            updateAlertList()
        } catch (e: Exception) {
        }

    }

    override fun onVehicleInfo(plainVin: String, selectedVin: String, regNumber: String, status: String) {

    }

    override fun onFailure(reason: String) {
        timber.log.Timber.d(reason)
    }

    /**
     * Runs only while the activity is not finishing. It redraws from the current map and hides
     * both loaders.
     */
    override fun onStatusChanged(message: String, isSilent: Boolean) {
        if (!isFinishing) {
            updateAlertList()
            loader.hide()
            hideLoader()
            // A silent change shows nothing. Otherwise the message is split, and exactly two parts
            // are joined into one text; any other count shows an empty text.
            if (!isSilent) {
                val list = okhttp3.internal.platform.SharedHelpers.errorMessages(message)
                if (list.size == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "" + list[0] + list[1], false, 6)
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1)
                }
            }
        }
    }

    override fun onCancelled() {
        loader.hide()
    }

    override fun hideProgress() {
        super.onBackPressed()
    }


    /**
     * Stores the views and the view model in the shared state, so the companion functions and
     * updateAlertList can reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_alerts)

        if (intent != null) {
            intent.getIntExtra("vehicle_id", DEFAULT_VALUE)
            // This VIN is the filter key that onDetailsLoaded uses.
            VehicleHealthStatusState.selectedKey = intent.getStringExtra("plainVin")
        }
        VehicleHealthStatusState.recyclerView = findViewById(R.id.rv_all_alerts_list)
        VehicleHealthStatusState.titleBarView = findViewById(R.id.cv_vehicle_alerts_titlebar)
        VehicleHealthStatusState.statusText = findViewById(R.id.tv_no_alerts)
        VehicleHealthStatusState.viewModel = androidx.lifecycle.ViewModelProvider(this).get(AlertListViewModel::class.java)
        VehicleHealthStatusState.titleBarView?.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_alerts), false)
        VehicleHealthStatusState.recyclerView?.visibility = View.VISIBLE
        VehicleHealthStatusState.statusText?.visibility = View.GONE

        VehicleHealthStatusState.recyclerView?.apply {
            com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(this, RecyclerView.VERTICAL)
        }
        VehicleHealthStatusState.recyclerView?.apply {
            com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(this)
        }
        VehicleHealthStatusState.recyclerView?.setHasFixedSize(true)
        // The adapter is given the shared items list itself, so updateAlertList's changes appear
        // after notifyDataSetChanged.
        VehicleHealthStatusState.adapter = com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter(this, VehicleHealthStatusState.items)
        VehicleHealthStatusState.recyclerView?.setAdapter(VehicleHealthStatusState.adapter)
    }

    /**
     * Fetches again each time the screen returns to the foreground, with the loader shown until a
     * callback hides it.
     */
    override  fun onResume() {
        super.onResume()
        showLoader()
        VehicleHealthStatusState.viewModel?.fetchAlertList(null, this)
    }


    /**
     * Flattens the day map into recycler items: for each day, one header item and then one item
     * per registration number. In the empty branch the old items are not cleared; the list is
     * hidden instead.
     */
    fun updateAlertList() {
        val map = VehicleHealthStatusState.sortedEntries
        if (map.size > 0) {
            VehicleHealthStatusState.items.clear()
            for ((key, value) in map) {
                // Collects the day's distinct registration numbers in first-seen order, counting
                // null once. Example: alerts for A, B, A give [A, B].
                val regList: ArrayList<RegNumberModel> = ArrayList()
                val regLists: MutableList<String?> = ArrayList()
                for (alert in value) {
                    if (!regLists.contains(alert.regNumber)) {
                        regLists.add(alert.regNumber)
                    }
                }
                for (s in regLists) {
                    // Filters the day's alerts with a predicate built from this registration
                    // number.
                    val regNumberList = value.stream().filter(AlertFilterPredicate(androidx.datastore.core.LambdaDispatcher(s, 11), 5)).collect(Collectors.toList())
                    val dMapped = ArrayList(regNumberList)
                    // A null registration number is shown as empty.
                    regList.add(RegNumberModel(s ?: "", dMapped))
                }
                // With [A, B], the items for this day are a type-1 header that holds the date and
                // both groups, then a type-2 row for A and a type-2 row for B.
                VehicleHealthStatusState.items.add(AlertItem(1, DateModel(key, regList), false))
                for (regNumberModel in regList) {
                    VehicleHealthStatusState.items.add(AlertItem(2, regNumberModel, false))
                }
            }
            VehicleHealthStatusState.recyclerView?.visibility = View.VISIBLE
            VehicleHealthStatusState.statusText?.visibility = View.GONE
            VehicleHealthStatusState.adapter?.notifyDataSetChanged()
        } else {
            VehicleHealthStatusState.statusText?.visibility = View.VISIBLE
            VehicleHealthStatusState.recyclerView?.visibility = View.GONE
        }
        // Posted 1.5 s later in both branches.
        VehicleHealthStatusState.mainHandler.postDelayed(DispatchRunnable(this, 22), 1500)
    }
}
