/*
 * Lists the vehicles of the first fleet entry returned by DriverViewModel, filters them as the
 * search text changes, and opens the invoice screen for a tapped vehicle. onCreateView binds the
 * views by hand into a StatusCallbackDispatcher. onViewCreated sets up the title, list, adapter
 * and search watcher, then requests the fleet with the fragment itself as the callback. Results
 * come back through showError4 or onItemsLoaded2, which hide or fill the list, and taps arrive in
 * onVehicleSelected. All view access goes through the nullable binding with safe calls, so views
 * are untouched until onCreateView has set it.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.aead.StatusCallbackDispatcher
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.adapter.VehicleClickListener
import com.torvirel.cv.common.adapter.VehicleDocumentAdapter
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.requests.models.FleetParamRequest
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.viewmodels.DriverViewModel

class WyhServiceHistoryFragment : MahindraBaseFragment(), ListCallback,
    VehicleClickListener {

    /**
     * Set only in onCreateView; it stays null if a required view is missing, because that path
     * throws instead.
     */
    private var binding: StatusCallbackDispatcher? = null
    /**
     * Scoped to this fragment by the viewModels delegate and created on first access, in
     * onViewCreated.
     */
    private val viewModel: DriverViewModel by viewModels()
    var vehicleListAdapter: VehicleDocumentAdapter? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = layoutInflater.inflate(R.layout.fragment_wyh_service_history,
            container, false)
        // Bind the layout's views, failing with the id of the first one missing
        var id = R.id.cv_home_guide_bottom
        // id is updated before each lookup, so the thrown message names the first view that is
        // missing.
        if ((ScreenHelpers.findChildView(R.id.cv_home_guide_bottom, view) as Guideline?) != null) {
            id = R.id.cv_home_guide_left
            if ((ScreenHelpers.findChildView(R.id.cv_home_guide_left, view) as Guideline?) != null) {
                id = R.id.cv_home_guide_right
                if ((ScreenHelpers.findChildView(R.id.cv_home_guide_right, view) as Guideline?) != null) {
                    id = R.id.cv_vehicle_searchbar
                    val searchBar = ScreenHelpers.findChildView(R.id.cv_vehicle_searchbar, view) as AppCompatEditText?
                    if (searchBar != null) {
                        id = R.id.cv_wyh_sh_guideline_title_bar
                        if ((ScreenHelpers.findChildView(R.id.cv_wyh_sh_guideline_title_bar, view) as Guideline?) != null) {
                            id = R.id.cv_wyh_sh_title_bar
                            val titleBar = ScreenHelpers.findChildView(R.id.cv_wyh_sh_title_bar, view) as TitleBarView?
                            if (titleBar != null) {
                                id = R.id.recyclerView
                                val recyclerView = ScreenHelpers.findChildView(R.id.recyclerView, view) as RecyclerView?
                                if (recyclerView != null) {
                                    val layout = view as ConstraintLayout
                                    binding = StatusCallbackDispatcher(layout, searchBar, titleBar, recyclerView, 12)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.j_2 as TitleBarView?)?.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_service_history), false)
        (binding?.k as RecyclerView?)?.layoutManager = LinearLayoutManager(requireActivity())
        // The fragment is passed as the VehicleClickListener, so adapter taps reach
        // onVehicleSelected.
        vehicleListAdapter = VehicleDocumentAdapter(this)
        (binding?.k as RecyclerView?)?.adapter = vehicleListAdapter

        (binding?.l as AppCompatEditText?)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit passes the whole current text to the adapter's filter. onItemsLoaded2
                // does not reapply it, so a fresh load shows every vehicle until the next edit.
                vehicleListAdapter?.filter?.filter(s)
            }
        })

        val fleetParamRequest = FleetParamRequest("0")
        // The fragment is handed over as the ListCallback, so results arrive in the overrides
        // below rather than through LiveData.
        viewModel.fetchFleetVehicles(fleetParamRequest, this)
    }

    override fun showError4(error: String?) {
        (binding?.k as RecyclerView?)?.visibility = View.GONE
        // The comparison ignores case. A null error cannot match, so it takes the second branch.
        if (error.equals(resources.getString(R.string.request_failed), ignoreCase = true))
            ScreenHelpers.showMessage(requireActivity(), "", true, 1)
        else ScreenHelpers.showMessage(
            requireActivity(), error + getString(R.string.err_try_again), true, 6
        )
    }

    override fun onItemsLoaded2(myFleetData: List<MyFleetData?>?) {
        // Only the first fleet entry's vehicles are shown. If that entry or its vehicleList is
        // null, the list is hidden.
        if (!myFleetData.isNullOrEmpty() && (myFleetData[0]?.vehicleList?.size ?: 0) > 0) {
            (binding?.k as RecyclerView?)?.visibility = View.VISIBLE
            // vehicles and filteredVehicles get the same list, so the unfiltered view shows the
            // whole first-entry list. notifyDataSetChanged then redraws every row.
            vehicleListAdapter?.apply {
                // The !! cannot fail: the condition above already found a non-null first entry
                // with a non-null, non-empty vehicleList.
                this.vehicles = myFleetData[0]!!.vehicleList
                filteredVehicles = this.vehicles
                notifyDataSetChanged()
            }
        } else (binding?.k as RecyclerView?)?.visibility = View.GONE
    }

    override fun onVehicleSelected(vehicle: MyFleetVehicle?) {
        val runningFragment = findNavController().currentDestination
        // Navigation happens only while this fragment is the current destination. A quick double
        // tap therefore navigates once, because the second tap sees the invoice destination.
        if (runningFragment != null && runningFragment.id == R.id.wyhServiceHistoryFragment) {
            val bundle = Bundle()
            // This key must match the one WyhServiceHistoryInvoiceFragment reads in onCreate; if
            // it does not, that fragment falls back to the application's selected vehicle.
            bundle.putParcelable("VehicleDataModel", vehicle)
            findNavController().navigate(R.id.wyhServiceHistoryInvoiceFragment, bundle)
        }
    }
}
