/*
 * Shows the service history for one vehicle, taken from the navigation arguments or, failing that,
 * from the application's selected vehicle. onCreate resolves the vehicle and onCreateView inflates
 * a data-binding layout. onViewCreated sets the title, starts the history fetch keyed by the VIN
 * suffix, and attaches two observers to the repository's statusResult. All three steps share the
 * vehicle field, so it must be resolved in onCreate before the view is built.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.ScreenHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.WyhRsaRecyclerBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.TrackingViewModel
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.cv.m4u.viewmodel.fetchWyhServiceHistoryList

class WyhServiceHistoryInvoiceFragment : MahindraBaseFragment() {

    var binding: WyhRsaRecyclerBinding? = null
    private var vinSuffix: String? = null
    var vehicle: MyFleetVehicle? = null
    private lateinit var serviceHistoryViewModel: TrackingViewModel


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 added the typed getParcelable. Older releases use the untyped call with a
            // safe cast, so a value of another type yields null rather than a crash.
            vehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "VehicleDataModel", MyFleetVehicle::class.java
                )
            } else {
                it.getParcelable<Parcelable>("VehicleDataModel") as? MyFleetVehicle
            }
        }
        if (vehicle == null) {
            // Reached when there are no arguments, or no MyFleetVehicle under the
            // "VehicleDataModel" key.
            vehicle = MahindraApplication.getInstance().selectedVehicle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WyhRsaRecyclerBinding.inflate(layoutInflater, container, false)
        binding?.setLifecycleOwner(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        serviceHistoryViewModel = androidx.lifecycle.ViewModelProvider(
            this, ViewModelFactory(
                TrackingViewModel(
                ApiLiveDataHolder())
            )
        ).get(
            TrackingViewModel::class.java)

        // A null vehicle or registration number shows the text "null" in the title, because the
        // string template renders null that way.
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, "${vehicle?.registrationNumber}", false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())

        // Last 8 characters of the VIN (a shorter VIN whole). A null vehicle or VIN leaves vinSuffix
        // null, so nothing is fetched or observed.
        vinSuffix = vehicle?.vinPlainText?.takeLast(8)
        // Falls back to an empty string when wyhNumber is null; the fetch still runs as long as
        // vinSuffix is set.
        val accessToken: String = vehicle?.wyhNumber ?: ""
        vinSuffix?.let {
            serviceHistoryViewModel.fetchWyhServiceHistoryList(accessToken, it, false)
            // Both observers are attached after the fetch starts. LiveData still delivers its
            // latest value to an observer once it becomes active, so a result posted in between is
            // not lost.
            serviceHistoryViewModel.repository.statusResult.observe(viewLifecycleOwner, liveDataObserver)
            serviceHistoryViewModel.repository.statusResult.observe(viewLifecycleOwner, ResultObserver(this, 14))
        }

    }

    /**
     * Initialized when the fragment is constructed, so it is ready before onViewCreated observes
     * with it. It only toggles visibility: a null result hides the list and shows the no-record
     * message.
     */
    private val liveDataObserver = Observer<Any?> { result ->
        if (result != null) {
            binding?.recyclerView?.visibility = View.VISIBLE
        }
        else {
            binding?.recyclerView?.visibility = View.GONE
            ScreenHelpers.showMessage(requireActivity(), getString(R.string.cv_wyh_rsa_no_record), true, 1)
        }
    }
}
