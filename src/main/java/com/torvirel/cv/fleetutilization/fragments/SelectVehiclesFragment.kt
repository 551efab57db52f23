/*
 * Lets the user pick vehicles from the fleet. When its view is created, it binds itself and a new
 * VehicleSelectAdapter into the layout. It then copies the view model's fleet vehicles into
 * FleetVehicle rows and gives those rows to the adapter as both the full list and the filtered
 * list. The select-all checkbox is first set from areAllVehiclesFavourite(), then set again
 * through the binding from whether any row is a favourite. Search text changes and touches on the
 * search field go to listener objects built with this fragment. When fleet data finishes loading,
 * the fragment leaves through the activity's back handling.
 */
package com.torvirel.cv.fleetutilization.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cashfree.pg.ui.hidden.checkout.adapter.SearchFieldWatcher
import com.google.android.material.datepicker.RowDividerDecoration
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.databinding.FragmentSelectVehiclesBinding
import com.torvirel.adrenox.databinding.SelectVehiclesBindingBase
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.fleetmanagerprofile.activity.ClearButtonTouchListener
import com.torvirel.cv.fleetutilization.adapter.VehicleSelectAdapter
import com.torvirel.cv.fleetutilization.model.FleetVehicle

class SelectVehiclesFragment : FleetBaseFragment() {

    @JvmField
    var binding: SelectVehiclesBindingBase? = null

    @JvmField
    var vehicleAdapter: VehicleSelectAdapter? = null

    /**
     * Replaced wholesale by the view model's list when one is available.
     */
    var vehicles = ArrayList<MyFleetVehicle>()
    var vehicleItems = ArrayList<FleetVehicle>()
    /**
     * Nullable, and the checkbox is checked only when the value is exactly true.
     */
    var selectAll: Boolean? = false

    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    /**
     * Built at construction with this fragment, before any view exists.
     */
    val resultObserver = ResultObserver(this, 10)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false, so the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_vehicles, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { selectBinding ->
            // Binds this fragment, marks it dirty and schedules a rebind
            val bindingImpl = selectBinding as FragmentSelectVehiclesBinding
            bindingImpl.fragment = this
            synchronized(bindingImpl) {
                bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
            }
            bindingImpl.notifyChange()
            bindingImpl.invalidateAll()
            selectBinding.setFragment(this)
            // Applies the pending bindings immediately, so the fragment variable is bound before
            // the search and title state below are set.
            selectBinding.executePendingBindings()
            selectBinding.setSearchEnabled(true)
            selectBinding.titleBar.setBellTitle(getString(R.string.cv_select_vehicles))

            // Skipped when the view model, its LiveData or its value is null, or when the list is
            // empty. In that case vehicleItems keeps its earlier contents.
            viewModel?.resultLiveData?.value?.let { it ->
                if (it.isEmpty()) return@let
                // The cast does not copy, so vehicles is the same list instance the LiveData
                // holds. A value that is not an ArrayList throws here.
                vehicles = viewModel?.resultLiveData?.value as ArrayList<MyFleetVehicle>
                // Rebuilt from scratch, so a second view creation does not duplicate rows.
                vehicleItems = ArrayList()
                vehicles.forEach {
                    vehicleItems.add(
                        FleetVehicle(
                            it.id,
                            it.vehicleName,
                            it.registrationNumber,
                            it.vin,
                            it.favourite
                        )
                    )
                }
            }

            // Computed after vehicleItems is filled, so it reflects the current rows.
            selectAll = areAllVehiclesFavourite()

            selectBinding.edtSearchVehicles.apply {
                addTextChangedListener(SearchFieldWatcher(4, this@SelectVehiclesFragment, this))

                this.setOnTouchListener(
                    ClearButtonTouchListener(
                        this,
                        2
                    )
                )
            }
            selectBinding.selectAllCheckBox.isChecked = selectAll == true
        }

        binding?.vehicleList?.addItemDecoration(RowDividerDecoration(requireContext()))
        val adapter = VehicleSelectAdapter(this)
        vehicleAdapter = adapter
        binding?.let {
            val bindingImpl = it as FragmentSelectVehiclesBinding
            bindingImpl.vehicleAdapter = adapter
            synchronized(bindingImpl) {
                bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 8L
            }
            bindingImpl.notifyChange()
            bindingImpl.invalidateAll()
        }
        // With no rows, the adapter stays empty and the select-all state from above is left
        // unchanged.
        if (vehicleItems.size > 0) {
            val items = vehicleItems
            vehicleAdapter?.apply {
                // One list instance serves as both the full list and the filtered list.
                this.vehicles = items
                filteredVehicles = items
                notifyDataSetChanged()
            }
            // Any single favourite checks the box; for example, one favourite among three vehicles
            // gives true.
            binding?.setSelectAllChecked(items.any { it.favourite == true })
        }
    }

    override fun onFleetDataLoaded(data: MyFleetData?) {
        requireActivity().onBackPressed()
    }
}
