/*
 * Shows the invoice for one service-history entry. onCreate pulls the ServiceHistoryModel and
 * MyFleetVehicle out of the arguments, and onCreateView inflates the data-bound layout and hands
 * it this fragment. onViewCreated then obtains TrackingViewModel, attaches two list adapters to
 * the binding and sets the title bar. When the entry carries enough identifiers, it also requests
 * the bill details and observes the repository's historyResult with invoiceObserver. Argument
 * parsing has to happen before onViewCreated, because the request reads serviceHistory and
 * vehicle.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.ViewInvoiceBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.leaderboard.adapter.MultiTypeAdapter
import com.torvirel.cv.m4u.models.ServiceHistoryModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.TrackingViewModel
import com.torvirel.cv.m4u.viewmodel.getWyhBillDetailsById
import com.fenlanix.apisdk.response.mahindraforyou.applicableRo.RoInfo
class WyhServiceHistoryViewInvoiceFragment : MahindraBaseFragment() {

    var binding: ViewInvoiceBinding? = null
    lateinit var serviceHistoryViewModel: TrackingViewModel
    var applicableRoResponse: RoInfo? = null
    var serviceHistory: ServiceHistoryModel? = null
    var vehicle: MyFleetVehicle? = null

    lateinit var labourListAdapter: MultiTypeAdapter<Any>
    lateinit var partsListAdapter: MultiTypeAdapter<Any>

    /**
     * Passed to historyResult.observe in onViewCreated, so bill-detail results reach this fragment
     * through this observer.
     */
    private val invoiceObserver = InvoiceResultObserver(this, 0)
    val errorObserver = InvoiceResultObserver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used. Older releases use the untyped
            // call with a safe cast, so a missing key or a value of another type leaves the field
            // null.
            serviceHistory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("ServiceHistoryModel", ServiceHistoryModel::class.java)
            }else{
                it.getParcelable<Parcelable>("ServiceHistoryModel") as? ServiceHistoryModel
            }

            vehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("VehicleDataModel", MyFleetVehicle::class.java)
            }else{
                it.getParcelable<Parcelable>("VehicleDataModel") as? MyFleetVehicle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewInvoiceBinding.inflate(layoutInflater, container, false)
        binding?.apply {
            this.fragment = this@WyhServiceHistoryViewInvoiceFragment
        }
        binding?.lifecycleOwner = this
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider scoped to this fragment returns an already stored TrackingViewModel if
        // one exists, so the factory is consulted only when none is stored yet.
        serviceHistoryViewModel = androidx.lifecycle.ViewModelProvider(
            this, ViewModelFactory(
                TrackingViewModel(
                    ApiLiveDataHolder()
                )
            )
        ).get(TrackingViewModel::class.java)

        labourListAdapter = MultiTypeAdapter<Any>(2)
        binding?.bottomAdapter = labourListAdapter

        partsListAdapter = MultiTypeAdapter<Any>(3)
        binding?.topAdapter = partsListAdapter

        binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            resources.getString(R.string.cv_invoice),
            false
        )
        // The request is sent only when the bill id, chassis, parentCode and locationCode are all
        // non-null. Otherwise nothing is requested and no observer is attached, so the screen
        // stays as first bound.
        serviceHistory?.let {
            if (serviceHistory?.repairOrderBillId != null) {
                val list = listOf(serviceHistory?.repairOrderBillId)
                // A missing vehicle does not block the request; its WYH number falls back to an
                // empty string.
                val wyhNumber = vehicle?.wyhNumber ?: ""
                val caiNumber = it.chassis
                val vehicleCode = it.parentCode
                val locationCode = it.locationCode

                if (caiNumber != null && vehicleCode != null && locationCode != null) {
                    serviceHistoryViewModel.getWyhBillDetailsById(
                        wyhNumber,
                        caiNumber,
                        list,
                        vehicleCode,
                        locationCode
                    )

                    // Registered after the request and tied to viewLifecycleOwner, so the observer
                    // is removed when the view is destroyed and attached again if the view is
                    // recreated. LiveData still delivers a value that was set before observe was
                    // called.
                    serviceHistoryViewModel.repository.historyResult.observe(
                        viewLifecycleOwner,
                        invoiceObserver
                    )
                }
            }
        }
    }

    /**
     * A request has started and its result is still to come.
     */
    fun showEmptyState() {
        showLoader()
    }
}
