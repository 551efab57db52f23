package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.RsaDetail
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleOwnedData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.databinding.WyhBuyRsaStatusBinding
import com.torvirel.adrenox.databinding.WyhRsaStatusBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.CancellationViewModel
import com.torvirel.cv.m4u.viewmodel.VehicleDetailsViewModel

/**
 * Roadside-assistance status of the selected fleet vehicle: its latest RSA plan and expiry, with
 * actions to view the certificate or buy a plan (RsaStatusObserver handles the results).
 */
class WyhRsaStatusFragment : MahindraBaseFragment() {
    var binding: WyhRsaStatusBinding? = null
    var vehicle: Vehicle? = null
    @JvmField
    var fleetVehicle: MyFleetVehicle? = null
    var ownedVehicleResponse: VehicleOwnedData? = null
    var currentRsaDetail: RsaDetail? = null
    lateinit var rsaViewModel: CancellationViewModel
    lateinit var vehicleViewModel: VehicleDetailsViewModel
    val vehicleObserver = RsaStatusObserver(this, 1)
    // the vehicle list picker; MultiCallback shows the picked vehicle and looks up its plans
    val launchVehicleList = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        com.torvirel.adrenox.remote.activities.MultiCallback(this, 14)
    )

    fun getFleetVehicle(): MyFleetVehicle? = fleetVehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fleetVehicle = MahindraApplication.getInstance().selectedVehicle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WyhBuyRsaStatusBinding(inflater.inflate(R.layout.fragment_wyh_rsa_status, container, false))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared with the plans screen, which shows the schemes this screen asks for.
        rsaViewModel = ViewModelProvider(requireActivity(), ViewModelFactory(CancellationViewModel(ApiLiveDataHolder())))
            .get(CancellationViewModel::class.java)
        vehicleViewModel = ViewModelProvider(this, ViewModelFactory(VehicleDetailsViewModel(ApiLiveDataHolder())))
            .get(VehicleDetailsViewModel::class.java)
        binding?.fragment = this
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            fleetVehicle?.registrationNumber ?: getString(R.string.cv_roadside_assistance),
            false
        )
        binding?.vehicleNumberText?.setOnClickListener(com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener(this, 24))
        val selected = fleetVehicle
        binding?.setStatusFlag(selected != null)
        if (selected != null) {
            binding?.vehicleNumberText?.setText(selected.registrationNumber)
            val vin = selected.vinPlainText ?: ""
            if (vin.length >= 8) {
                showLoader()
                vehicleViewModel.apiClient.feedbackResult.observe(viewLifecycleOwner, RsaStatusObserver(this, 0))
                // The service looks the vehicle up by the last 8 characters of the VIN.
                vehicleViewModel.loadVehicleInfo(selected.wyhNumber ?: "", vin.substring(vin.length - 8))
            }
        }
    }

    /**
     * Looks up the RSA plans of the vehicle picked in the vehicle list.
     */
    fun requestRsaStatus() {
        val vin = vehicle?.vinPlainText ?: ""
        if (vin.length >= 8) {
            showLoader()
            vehicleViewModel.apiClient.feedbackResult.removeObservers(viewLifecycleOwner)
            vehicleViewModel.apiClient.feedbackResult.observe(viewLifecycleOwner, RsaStatusObserver(this, 0))
            vehicleViewModel.loadVehicleInfo(vehicle?.wyhNumber ?: "", vin.substring(vin.length - 8))
        }
    }

    /**
     * Shows the RSA plan with the latest expiry date of the owned vehicle, or that there is none.
     */
    fun updateRsaStatus() {
        val rsaDetails = ownedVehicleResponse?.ownedVehicleModel?.firstOrNull()?.rsaDetails ?: emptyList()
        val latestExpiry = android.support.v4.media.session.ScreenHelpers.p(rsaDetails.map { it.rsaExpryDate })
        currentRsaDetail = rsaDetails.firstOrNull { it.rsaExpryDate == latestExpiry }
        val detail = currentRsaDetail
        if (detail != null) {
            binding?.text3?.text = getString(
                if (android.support.v4.media.session.ScreenHelpers.d(detail.rsaExpryDate)) R.string.cv_rsa_active else R.string.cv_rsa_expired
            )
            binding?.text7?.text = android.support.v4.media.session.ScreenHelpers.h(detail.rsaExpryDate)
            binding?.text4?.text = detail.rsaSchemDesc
            binding?.updateStatusView()
        } else {
            binding?.text3?.text = getString(R.string.cv_wyh_rsa_no_record)
        }
        binding?.updateActionView()
    }
}
