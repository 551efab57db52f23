/*
 * Drives the fleet utilization screen: a summary of the selected vehicles, from and to date
 * pickers, and a submit state that depends on all three. It keeps its own reference, viewModel2,
 * to the same activity-scoped view model the base class uses. It writes into the generated
 * FleetUtilizationBindingImpl by setting a variable, raising its dirty bit and invalidating. The
 * binding is created once per fragment and kept across view recreation. The first onViewCreated
 * sets it up and fetches fleet data, while later ones only re-observe resultLiveData.
 */
package com.torvirel.cv.fleetutilization.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.databinding.FleetUtilizationBinding
import com.torvirel.adrenox.databinding.FleetUtilizationBindingImpl
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.expensemanagement.activity.DatePickerListener
import com.torvirel.cv.fleetutilization.model.Consignment
import com.torvirel.cv.fleetutilization.viewmodel.FleetUtilizationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FleetUtilizationFragment : FleetBaseFragment() {
    var binding: FleetUtilizationBinding? = null
     /**
      * Set once in onViewCreated. Whether it is null is what separates first setup from a later
      * view recreation.
      */
     var viewModel2: FleetUtilizationViewModel? =null
    var calendarAdapter: MultiViewTypeAdapter?=null
    var vehicles = ArrayList<MyFleetVehicle>()
    @JvmField
    var dateItems = ArrayList<Consignment>()
    var selectedVehicleNames:String? = null
    var tempList = ArrayList<Any?>()
    /**
     * Both observers come from FleetUtilizationObserver and differ only by the number passed. Only
     * vehicleObserver is attached in this file.
     */
    val vehicleObserver = FleetUtilizationObserver(this, 0)

    val countObserver = FleetUtilizationObserver(this, 1)
    override fun onFleetDataLoaded(data: MyFleetData?) {
        updateVehicleSummary()
    }

    /**
     * Example: with three vehicles, two with favourite true and one false, the text is
     * vehicle_counts with 2. With one true it is vehicle_count with 1. With [true, null],
     * areAllVehiclesFavourite is true, so all_vehicles is shown with 1, since the count includes
     * only true.
     */
    fun updateVehicleSummary() {
        if (viewModel2?.resultLiveData?.value == null || viewModel2?.resultLiveData?.value?.isEmpty() == true) {
            binding?.vehicleSelectText?.setText(getString(R.string.cv_select))
        }else {
            // The list value is cast to ArrayList, so the live data must hold one.
            vehicles = viewModel2?.resultLiveData?.value as ArrayList<MyFleetVehicle>
            if(vehicles.isEmpty()){
                binding?.vehicleSelectText?.setText(getString(R.string.cv_select))
              // Returning here skips updateSubmitState, unlike the null-or-empty case above.
              return
            }
                val selectedCount = vehicles.count { it.favourite == true }
                if(areAllVehiclesFavourite()) {
                    binding?.vehicleSelectText?.setText(getString(R.string.all_vehicles,selectedCount.toString()))
                }else  {
                    binding?.vehicleSelectText?.setText(
                        getString(if(selectedCount>1) R.string.vehicle_counts else R.string.vehicle_count,selectedCount.toString()))
                }
            // The selected vehicles' ids are joined with ", ".
            selectedVehicleNames = vehicles.filter { it.favourite == true }.joinToString(transform = VehicleKeyExtractor.ID_SELECTOR)

        }
        binding?.executePendingBindings()
        updateSubmitState()
    }
 fun updateSubmitState() {
        binding?.run {

            // Submit is enabled only when both dates are filled in and the vehicle text is not the
            // cv_select placeholder. The result is written to isFiltered along with dirty bit
            // 0x10.
            val enable = fromDateInput.text != null && fromDateInput.text!!.isNotEmpty() &&
                    toDateInput.text!= null && toDateInput.text!!.isNotEmpty() &&
                    vehicleSelectText.text != null && vehicleSelectText.text!!.isNotEmpty() &&
                    vehicleSelectText.text.toString() != getString(R.string.cv_select)

            (this as FleetUtilizationBindingImpl).run {
                isFiltered = enable
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                // notifyChange and invalidateAll make the binding re-evaluate isFiltered and its
                // other expressions on its next pass.
                notifyChange()
                invalidateAll()
            }
        }
    }
    var minDateMillis: Long? = null

    /**
     * Opens a date picker preset to the date already in textView, parsed as dd MMM yyyy with
     * English month names, or to today when the field is empty. DatePickerListener gets the same
     * format and calendar to write the choice back.
     */
    fun showDatePicker(textView: AppCompatEditText) {
        val minCal = Calendar.getInstance()
        val maxCal = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

        val fromDateStr = textView.text
        if (fromDateStr != null && fromDateStr.isNotEmpty()) {
            minCal.time = sdf.parse(textView.text.toString())
        }

        val day = minCal[Calendar.DAY_OF_MONTH]
        val month = minCal[Calendar.MONTH]
        val year = minCal[Calendar.YEAR]

        val datePickerListener = DatePickerListener(minCal, textView, this, sdf)
        val datePickerDialog = DatePickerDialog(
            requireActivity(), R.style.DialogTheme,
            datePickerListener,
            year, month, day
        )

        // Set min date only if toDate has a minDate constraint
        minDateMillis?.let {
            // minDateMillis only limits the to-date field, so the from-date picker has no lower
            // limit.
            if (textView.id == R.id.edt_to_date) {
                datePickerDialog.datePicker.minDate = it
            }
        }
        // The upper limit is the moment the picker opens, so no future day can be chosen.
        datePickerDialog.datePicker.maxDate = maxCal.timeInMillis
        datePickerDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated only once, so a recreated view reuses the same binding and root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_fleet_utilization,
                container,
                false
            ) as FleetUtilizationBinding?
        }
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(viewModel2 == null) {
            viewModel2 = androidx.lifecycle.ViewModelProvider(requireActivity()).get(
                FleetUtilizationViewModel::class.java
            ) as FleetUtilizationViewModel
            (binding as FleetUtilizationBindingImpl?)?.run {
                fragment = this@FleetUtilizationFragment
                synchronized(this) {
                    // Raises dirty bit 1 after setting fragment, the same pattern used for adapter
                    // with bit 4 and for isFiltered with bit 0x10.
                    dirtyFlags = dirtyFlags or 1L
                }
                notifyChange()
                invalidateAll()
                lifecycleOwner = this@FleetUtilizationFragment
                executePendingBindings()
                titleBar.setBellTitle(getString(R.string.fleet_utilization))
                placeholderText.visibility = View.VISIBLE
            }
            calendarAdapter = MultiViewTypeAdapter(this).also {
                (binding as FleetUtilizationBindingImpl?)?.run {
                    adapter = it
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    notifyChange()
                    invalidateAll()
                }
            }
            fetchFleetData()
        }else{
            // Later views only re-attach vehicleObserver with the new viewLifecycleOwner, since
            // the previous observation ended with the old view.
            viewModel2?.resultLiveData?.observe(viewLifecycleOwner,vehicleObserver)
        }
    }
}
