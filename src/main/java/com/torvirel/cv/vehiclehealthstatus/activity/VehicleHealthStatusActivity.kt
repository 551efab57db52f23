/*
 * Shows a grid of health indicators for one vehicle, built from status flags, together with its
 * service due date and a summary text. onCreate checks that every required view is in the layout
 * and reads the vehicle id, service date, CNG flag and model from the intent. It then draws the
 * grid with every indicator off and starts a fetch. fetchHealthStatus calls the health status API
 * with the auth token and vehicle id. onStatusLoaded replaces the tiles with the returned flags,
 * onError hides the loader and shows the message, and onRetry2 fetches again. statusItems is
 * shared with the grid adapter, so populateHealthStatus appends to the list that the adapter
 * draws.
 */
package com.torvirel.cv.vehiclehealthstatus.activity

import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.text.TextUtils
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.view.SharedHolder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.expensemanagement.adapters.MultiTypeListAdapter
import com.torvirel.cv.vehiclehealthstatus.listeners.VehicleHealthListener
import com.torvirel.cv.vehiclehealthstatus.models.CanData
import com.torvirel.cv.vehiclehealthstatus.models.VehicleHealthDataModel
import com.torvirel.cv.vehiclehealthstatus.models.VehicleHealthStatusModel
import com.torvirel.cv.vehiclehealthstatus.viewmodel.VehicleHealthViewModel

class VehicleHealthStatusActivity : BaseActivity(), ProgressHost, ActionListener, VehicleHealthListener {

    /**
     * Holds the root and the views looked up in onCreate; it is set back to null in onDestroy.
     */
    var binding: SharedHolder? = null
    /**
     * Stays null until a response with status data arrives.
     */
    var canData: CanData? = null
    var vehicleId: Int = 0
    var serviceDueDate: String? = null
    var isCngVehicle: Boolean = false
    var model: String? = null
    val viewModel: VehicleHealthViewModel by viewModels()
    val statusItems: ArrayList<VehicleHealthStatusModel> = ArrayList()
    var adapter: MultiTypeListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_cv_vehicle_health_status, null, false)
        // Every required view must be present; the first missing one is reported by its resource name
        var missingId = R.id.cl_health_status
        // The block stops at the first lookup that returns null, so later views are not checked
        // and missingId still holds the failed id. Of the views found, only the title bar, grid,
        // last-update and service-due-date views are passed to the holder with the root.
        val views = run bind@{
            if (ScreenHelpers.findChildView(R.id.cl_health_status, rootView) as ConstraintLayout? == null) return@bind null
            missingId = R.id.cv_cm_guideline_v_5
            if (ScreenHelpers.findChildView(R.id.cv_cm_guideline_v_5, rootView) as Guideline? == null) return@bind null
            missingId = R.id.cv_cm_guideline_v_95
            if (ScreenHelpers.findChildView(R.id.cv_cm_guideline_v_95, rootView) as Guideline? == null) return@bind null
            missingId = R.id.cv_health_status_titlebar
            val titleBar = ScreenHelpers.findChildView(R.id.cv_health_status_titlebar, rootView) as TitleBarView? ?: return@bind null
            missingId = R.id.cv_vh_guideline_v_5
            if (ScreenHelpers.findChildView(R.id.cv_vh_guideline_v_5, rootView) as Guideline? == null) return@bind null
            missingId = R.id.cv_vh_guideline_v_95
            if (ScreenHelpers.findChildView(R.id.cv_vh_guideline_v_95, rootView) as Guideline? == null) return@bind null
            missingId = R.id.guideline_title_bar
            if (ScreenHelpers.findChildView(R.id.guideline_title_bar, rootView) as Guideline? == null) return@bind null
            missingId = R.id.gv_health_status
            val statusGrid = ScreenHelpers.findChildView(R.id.gv_health_status, rootView) as GridView? ?: return@bind null
            missingId = R.id.iv_info_icon
            if (ScreenHelpers.findChildView(R.id.iv_info_icon, rootView) as ImageView? == null) return@bind null
            missingId = R.id.tv_expiry_title
            if (ScreenHelpers.findChildView(R.id.tv_expiry_title, rootView) as TextView? == null) return@bind null
            missingId = R.id.tv_last_update
            val lastUpdateView = ScreenHelpers.findChildView(R.id.tv_last_update, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_live_cluster
            if (ScreenHelpers.findChildView(R.id.tv_live_cluster, rootView) as TextView? == null) return@bind null
            missingId = R.id.tv_service_due
            if (ScreenHelpers.findChildView(R.id.tv_service_due, rootView) as TextView? == null) return@bind null
            missingId = R.id.tv_service_due_date
            val serviceDueDateView = ScreenHelpers.findChildView(R.id.tv_service_due_date, rootView) as TextView? ?: return@bind null
            missingId = R.id.tv_tale_lamp_alerts
            if (ScreenHelpers.findChildView(R.id.tv_tale_lamp_alerts, rootView) as TextView? == null) return@bind null
            SharedHolder(rootView as ConstraintLayout, titleBar, statusGrid, lastUpdateView, serviceDueDateView)
        }
        if (views == null) {
            // Throws instead of continuing with a partial layout, so creation of the activity
            // fails.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
        binding = views
        setContentView(rootView)
        intent?.let {
            serviceDueDate = intent.getStringExtra("service_due_date")
            vehicleId = intent.getIntExtra("vehicle_id", 0)
            isCngVehicle = intent.getBooleanExtra("CNG_VEHICLE", false)
            model = intent.getStringExtra("model")
        }

        // TextUtils.isEmpty is true for both null and "", so either one shows the hyphen text. A
        // value such as X shows the "on" text followed by X.
        if (!TextUtils.isEmpty(serviceDueDate)) {
            (binding?.c_2 as TextView?)?.text = "${getString(R.string.on_small)} $serviceDueDate"
        } else {
            (binding?.c_2 as TextView?)?.text = getString(R.string.hyphen_text)
        }


        (binding?.k as TitleBarView?)?.setAddIconTitle(R.drawable.ic_refresh_18, getString(R.string.cv_health_status), true)
        // canData is still null here, so every tile starts off until the fetch returns.
        populateHealthStatus(canData)
        fetchHealthStatus()
    }

    /**
     * Does nothing once the activity is finishing.
     */
    fun fetchHealthStatus() {
        if (!isFinishing) {
            showLoader()
            val value = viewModel
            val id = vehicleId
            // The request is sent only when the view model's activityHelper is non-null.
            if (value.activityHelper != null) {
                ServiceFactory.getInstance().apiService.getVehicleHealthStatus(MahindraApplication.getInstance().getAuthToken(), id)
                    .enqueue(ResponseCallbackDispatcher(this, 17))
            }
        }
    }

    /**
     * Appends tiles and never clears them, so the caller must clear statusItems first. Each flag
     * counts as on when its integer value is above 0; a null flag or null data counts as 0, which
     * is off. Which tiles appear depends on the vehicle: a non-CNG vehicle gets fuel level and not
     * CNG, a CNG vehicle gets the reverse, and model UPP drops door open and battery. That gives 7
     * tiles for a non-CNG, non-UPP vehicle and 5 for a CNG UPP one.
     */
    fun populateHealthStatus(data: CanData?) {
        statusItems.apply {
            if (!isCngVehicle) add(VehicleHealthStatusModel(getString(R.string.fuel_level), R.drawable.ic_cv_fuel_level_icon, (data?.stsFuelLvl?.toInt() ?: 0) > 0))
            add(VehicleHealthStatusModel(getString(R.string.cv_engine_temp), R.drawable.ic_cv_engine_temp_icon, (data?.stsEngTemp?.toInt() ?: 0) > 0))
            add(VehicleHealthStatusModel(getString(R.string.cv_engine_mil), R.drawable.ic_cv_engine_icon, (data?.stsMIL?.toInt() ?: 0) > 0))
            // The comparison is case-sensitive, and a null model is not equal to "UPP", so it
            // keeps these tiles.
            if (!model.equals("UPP", false)) add(VehicleHealthStatusModel(getString(R.string.cv_door_open), R.drawable.ic_cv_door_open_icon, (data?.stsDoor?.toInt() ?: 0) > 0))
            if (isCngVehicle) add(VehicleHealthStatusModel(getString(R.string.cv_cng), R.drawable.ic_cv_cng_icon, (data?.stsFuelLvl?.toInt() ?: 0) > 0))
            if (!model.equals("UPP", false)) add(VehicleHealthStatusModel(getString(R.string.cv_battery_charging), R.drawable.ic_cv_battery_icon, (data?.stsBattLmp?.toInt() ?: 0) > 0))
            add(VehicleHealthStatusModel(getString(R.string.cv_oil_level), R.drawable.ic_cv_oil_level_icon, (data?.stsEngOil?.toInt() ?: 0) > 0))
            add(VehicleHealthStatusModel(getString(R.string.cv_coolant_level), R.drawable.ic_cv_coolant_icon, (data?.stsCELmp?.toInt() ?: 0) > 0))
        }

        if (adapter != null) {
            adapter = null
        }
        // The new adapter wraps the same statusItems list instead of a copy.
        adapter = MultiTypeListAdapter().apply {
            @Suppress("UNCHECKED_CAST")
            items = statusItems as ArrayList<Any?>
            context = this@VehicleHealthStatusActivity
        }
        (binding?.l as GridView?)?.adapter = adapter
        (binding?.j as TextView?)?.text = CommonHelper.getTripSummaryText(this)
    }

    /**
     * Drops the view holder so no references to this destroyed activity's views are kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Retrying goes through the same path as the first fetch, including the finishing check and
     * the loader.
     */
    override fun onRetry2() {
        fetchHealthStatus()
    }

    override fun onError(message: String) {
        hideLoader()
        ScreenHelpers.showMessage(this, message, true, 6)
    }

    /**
     * Ignored once the activity is finishing. A response without status data leaves the current
     * tiles as they are. Otherwise the list is cleared before it is filled, because
     * populateHealthStatus only appends and the old tiles would stay alongside the new ones.
     */
    override fun onStatusLoaded(response: VehicleHealthDataModel) {
        if (!isFinishing) {
            hideLoader()
            if (response.canData != null) {
                statusItems.clear()
                canData = response.canData
                populateHealthStatus(canData)
            }
        }
    }
}
