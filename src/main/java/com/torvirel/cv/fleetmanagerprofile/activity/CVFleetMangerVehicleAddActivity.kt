/*
 * Lets the user pick vehicles for a fleet manager. onCreate reads the caller flag and any
 * preselected vehicle ids from the intent, wires the search field and binds a
 * FleetManagerVehicleAdapter. onStart enqueues the fleet-vehicle request, with the view model's
 * managers as the callback's target. The fromManagerActivity flag decides whether the form area,
 * the select-all text and the selected-count label are shown. toggleSelectAll sets every loaded
 * vehicle's enabled flag, pushes the list to the adapter, and rebuilds selectedVehicles from those
 * flags before refreshing the count.
 */
package com.torvirel.cv.fleetmanagerprofile.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import com.cashfree.pg.ui.hidden.checkout.adapter.SearchFieldWatcher
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.FleetFilterBinding
import com.torvirel.adrenox.databinding.FleetManagerAddVehicleBinding
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerVehicleAdapter
import com.torvirel.cv.fleetmanagerprofile.adapter.ProfileDiffMarker
import com.torvirel.cv.fleetmanagerprofile.listeners.FleetManagerListener
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList
import com.torvirel.cv.fleetmanagerprofile.viewmodel.FleetManagerViewModel
import retrofit2.Call

class CVFleetMangerVehicleAddActivity : BaseActivity(), ProgressHost, FleetManagerListener, ProfileDiffMarker {
    @JvmField
    var binding: FleetManagerAddVehicleBinding? = null

    var viewModel: FleetManagerViewModel? = null
    @JvmField
    var vehicleAdapter: FleetManagerVehicleAdapter? = null
    /**
     * Read from the isFromManagerActivity extra; when it is false, the form is hidden and
     * updateSelectedCount writes nothing.
     */
    var fromManagerActivity: Boolean = false
    /**
     * The full loaded list; its size is the total in the shown count.
     */
    var vehicles: ArrayList<FleetManagerVehicleList> = arrayListOf()
    var vehicleIds = arrayListOf<Int>()
    /**
     * After toggleSelectAll, this holds exactly the entries of vehicles whose enabled flag is
     * true.
     */
    var selectedVehicles: ArrayList<FleetManagerVehicleList> = arrayListOf()
    // The vehicle counts are shown in grey between these two tags
    val countPrefix = "<font color='#606060'>"
    val countSuffix = " </font>"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_cv_fleet_manager_add_vehicle, null, false)
        setContentView(binding?.getRoot())
        fromManagerActivity = intent.getBooleanExtra("isFromManagerActivity", false)
        // If the vehicle_ids extra is missing, the null result fails the cast; the exception is
        // swallowed and vehicleIds keeps its empty list.
        try {
            vehicleIds = intent.getIntegerArrayListExtra("vehicle_ids") as ArrayList<Int>
        } catch (e: Exception) {
        }
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, resources.getString(R.string.cv_assign_vehicle), false)
        binding?.nameInput?.let {
            it.addTextChangedListener(SearchFieldWatcher(3, this, it))
            it.setOnTouchListener(ClearButtonTouchListener(it, 1))
        }

        viewModel = androidx.lifecycle.ViewModelProvider(this).get(FleetManagerViewModel::class.java)
        vehicleAdapter = FleetManagerVehicleAdapter(this, fromManagerActivity, this)
        // Set the adapter variable on the binding and schedule a rebind
        binding?.let {
            val bindingImpl = it as FleetFilterBinding
            bindingImpl.profileAdapter = vehicleAdapter
            // The adapter flag is set under the binding lock before invalidateAll schedules the
            // rebind.
            synchronized(bindingImpl) {
                bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 8L
            }
            bindingImpl.notifyChange()
            bindingImpl.invalidateAll()
        }

        if (fromManagerActivity) {
            binding?.formLayout?.visibility = View.VISIBLE
            binding?.emailText?.visibility = View.VISIBLE
        } else {
            binding?.formLayout?.visibility = View.GONE
            // INVISIBLE keeps the select-all text's space in the layout, while GONE removes the
            // form area entirely.
            binding?.emailText?.visibility = View.INVISIBLE
        }
        binding?.saveButton?.setOnClickListener(VehicleListClickListener(this, 0))
        binding?.formLayout?.setOnClickListener(VehicleListClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // The loader is shown on every start, and showErrorMessage hides it on failure; the
        // request is only enqueued when the view model's managers is not null.
        showLoader()
        viewModel?.managers?.let {
            (ServiceFactory.getInstance().apiService.getFleetVehicles(MahindraApplication.getInstance().getJwtToken()) as Call<Any>).enqueue(ServiceCallback(23, this, it))
        }
    }

    fun showErrorMessage(message: String) {
        hideLoader()
        if (!isFinishing) {
            // Skipped once the activity is finishing, so no message is shown on a closing screen.
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6)
        }
    }

    override fun hideProgress() {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun toggleSelectAll(checkedchange: Boolean) {
        binding?.agreeCheckBox?.apply {
            // The checkbox is flipped rather than set from checkedchange, so its state, the
            // binding's editing flag and the label text all follow the flip.
            isChecked = !isChecked
            binding?.setEditing(isChecked)

            if (isChecked) binding?.emailText?.text = resources.getString(R.string.cv_timefence_deselect)
            else binding?.emailText?.text = resources.getString(R.string.cv_select_all)
        }

        for (vehicle in vehicles) {
            vehicle.enabled = checkedchange
            if (!selectedVehicles.contains(vehicle)) selectedVehicles.add(vehicle)
            else selectedVehicles.remove(vehicle)
        }
        vehicleAdapter?.updateVehicles(vehicles)
        // Example: with five loaded vehicles and checkedchange true, all five are enabled, so
        // selectedVehicles holds five and the label ends in 5/5.
        selectedVehicles = vehicles.filter { it.enabled == true } as ArrayList<FleetManagerVehicleList>
        updateSelectedCount(selectedVehicles)
    }

    fun updateSelectedCount(selectedVehicles: ArrayList<FleetManagerVehicleList>) {
        if (fromManagerActivity) {
            // The count is built as HTML so that the selected/total part, for example 2/7, renders
            // inside the grey font tags.
            binding?.phoneText?.text = Html.fromHtml(
                resources.getString(R.string.ra_my_vehicle_selected) + "  " + countPrefix + selectedVehicles.size + "/" + vehicles.size + countSuffix,
                Html.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
