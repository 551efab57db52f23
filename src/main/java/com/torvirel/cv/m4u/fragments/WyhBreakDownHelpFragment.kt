/*
 * Runs a breakdown help screen for the vehicle selected in the application: it shows the vehicle,
 * puts a map marker at its position, lists breakdown reasons and submits an SOS request. onCreate
 * reads the selected fleet vehicle. When one is present, onViewCreated fills in its details, asks
 * FindMyCarViewModel for its live position and asks ApiViewModel for reasons by variant. The
 * marker's coordinates come from the fleet record, the phone's last location or the live-track
 * payload. Each placement through showLocationMarker stores them for submission and may start
 * reverse geocoding into the search field. Submit needs a vehicle and a picked reason; cancel
 * either finishes the activity or pops navigation.
 */
package com.torvirel.cv.m4u.fragments

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.mmimap.callbacks.LocationCallback
import com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.mmimap.fragment.MMIMapFragment
import com.torvirel.adrenox.common.models.DataModel
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.databinding.WyhBreakDownBinding
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.consignmentmanagement.owner.activity.TripPublishActivity
import com.torvirel.cv.m4u.adapters.RsaPlanAdapter
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.ApiViewModel
import com.torvirel.cv.m4u.viewmodel.fetchModel
import com.torvirel.cv.m4u.viewmodel.submitSos
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.evtetro.sdk.maps.annotations.IconFactory
import com.evtetro.sdk.maps.annotations.MarkerOptions
import com.evtetro.sdk.maps.geometry.LatLng
import com.evtetro.sdk.services.api.Place
import com.fenlanix.apisdk.response.mahindraforyou.sosReason.SOSReason

class WyhBreakDownHelpFragment : MahindraBaseFragment(), MapReadyCallback, View.OnClickListener,
    LocationCallback, PlaceCallback,LiveTrackCallback {

    /**
     * Child map fragment, looked up by id in onViewCreated; every map call goes through a
     * null-safe call, so a layout without it just skips map work.
     */
    private var mapFragment: MMIMapFragment? = null
    var binding: WyhBreakDownBinding? = null
    lateinit var launchVehicleList: ActivityResultLauncher<Intent>
    private lateinit var breakDownViewModel: ApiViewModel
    /**
     * When set, its encryptVin is preferred over the fleet record's for live tracking, and either
     * object being non-null passes the submit vehicle check.
     */
    @JvmField
    var vehicle: Vehicle? = null

    /**
     * Set by onClickReason from the reason list; submit refuses to send while it is null.
     */
    var selectedReason: SOSReason? = null
    @JvmField
    var findMyCarViewModel: FindMyCarViewModel? = null
    /**
     * Copied from the fleet record; the SOS request is sent only when it and vinSuffix are
     * non-null.
     */
    var wyhNumber: String? = null
    var vinSuffix: String? = null
    /**
     * Last marker coordinates, written only by showLocationMarker and sent with the SOS request as
     * strings.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    @JvmField
    var fleetVehicle: MyFleetVehicle? = null
    /**
     * Fleet variant; the reason list is fetched only when it is non-null.
     */
    var variant: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists so onViewCreated can choose between the two layouts set
        // through isMultiVehicle.
        fleetVehicle = MahindraApplication.getInstance().selectedVehicle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            WyhBreakDownBinding.inflate(
                layoutInflater,
                container,
                false
            )
        // The layout binds against the fragment itself, and setting the lifecycle owner lets the
        // binding observe LiveData.
        binding?.viewModel = this
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is handed a ready ApiViewModel with a fresh ApiLiveDataHolder; the provider
        // scopes the result to this fragment, so observeBreakDownData and onClick use the same
        // repository.
        val factory = ViewModelFactory(ApiViewModel(ApiLiveDataHolder()))
        breakDownViewModel =
            androidx.lifecycle.ViewModelProvider(this, factory).get(ApiViewModel::class.java)
        findMyCarViewModel =
            androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel::class.java)

        binding?.apply {
            titleBar?.apply {
                setHeader(
                    R.drawable.ic_arrow_18,
                    getString(R.string.cv_breakdown_help),
                    false
                )
            }
        }

        // Cast to a nullable type, so a missing child fragment leaves mapFragment null instead of
        // throwing.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.cv_wyh_breakdown_fragment_map) as MMIMapFragment?

        if (fleetVehicle != null) {
            binding?.isMultiVehicle = true
            binding?.emptyText?.text = fleetVehicle?.registrationNumber
            binding?.countText?.text = fleetVehicle?.modelName
            variant = fleetVehicle?.variant
            wyhNumber = fleetVehicle?.wyhNumber
            // last eight characters of the VIN
            vinSuffix =
                fleetVehicle?.vinPlainText?.takeLast(8)
            // Both requests run only for a fleet vehicle; the live-tracking result comes back to
            // this fragment as its LiveTrackCallback.
            fetchVehicleDetails()
            observeBreakDownData()
        } else {
            binding?.isMultiVehicle = false
        }


        mapFragment?.apply {
            setLogoBottomMargin(50)
            routeCallback = this@WyhBreakDownHelpFragment
        }
        binding?.breakdownList?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.cancelButton?.setOnClickListener(this)
        binding?.submitButton?.setOnClickListener(this)
        binding?.remarksInput?.setOnClickListener {
        }
        launchVehicleList =
            registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            }
    }


    /**
     * Once the map is ready, following and location updates are stopped so the phone's movement
     * does not redraw the map. The marker then goes to the fleet coordinates or, failing those, to
     * the phone's last location.
     */
    override fun onReady() {
        mapFragment?.navigationCallback = this
        mapFragment?.followLocation = false
        mapFragment?.pauseLocationUpdates()
        mapFragment?.stopLocationUpdates()

        mapFragment?.clearMap()
        if (fleetVehicle?.latitude != null && fleetVehicle?.longitude != null) {
            fleetVehicle?.latitude?.let {
                fleetVehicle?.longitude?.let { it1 ->
                    showLocationMarker(
                        it.toDouble(),
                        it1.toDouble()
                    )
                }
            }
        } else if (MahindraApplication.getInstance().lastLocation != null) {
            showLocationMarker(
                MahindraApplication.getInstance().lastLocation.latitude,
                MahindraApplication.getInstance().lastLocation.longitude,
            )
            // showDefaultMarker sets the light icons and places the marker at the last location
            // once more; since showLocationMarker clears the map first, one marker remains.
            showDefaultMarker()
        }

    }

     override fun onPlaceFound(place: Place?) {
         hideLoader()
        // Fills the search field with the address from the reverse geocoding started in
        // showLocationMarker, joined as locality, city, state.
        binding?.searchInput?.setText("${place?.locality}, ${place?.city}, ${place?.state}")

    }


    /**
     * Builds the reason list, where a tap on a row calls onClickReason; with no application
     * context the adapter is set to null.
     */
    private val breakDownObserver = Observer<List<SOSReason?>> { result ->
        binding?.apply {
            breakdownList.adapter = activity?.applicationContext?.let {
                RsaPlanAdapter(this@WyhBreakDownHelpFragment::onClickReason, this@WyhBreakDownHelpFragment, result)}
        }
    }

    private val submitObserver = Observer<String> { result ->
        if (result.uppercase().contains("SUCCESS")) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.cv_wyh_helpline_success),
                Toast.LENGTH_LONG
            ).show()
            requireActivity().finish()
        } else {
            com.bumptech.glide.AppHelpers.showToast(requireActivity(), getString(R.string.cv_wyh_helpline_failure))
        }
    }

    fun observeBreakDownData() {
        variant?.let {
            // The fetch runs in the view model's scope, so it outlives the fragment's view but not
            // the view model.
            breakDownViewModel.viewModelScope.launch { breakDownViewModel.fetchModel(it) }
        }
        // Tied to the view lifecycle so it detaches when the view is destroyed; it is attached
        // whether or not a fetch was launched.
        breakDownViewModel.repository.paymentResult.observe(viewLifecycleOwner, BreakDownHelpObserver(this, 0))
    }

    /**
     * Treats d1 as latitude and d2 as longitude: the map is cleared, centred there and given a
     * single marker whose icon is a rendered layout showing the numbers.
     */
    fun showLocationMarker(d1: Double, d2: Double) {
        mapFragment?.clearMap()
        mapFragment?.deselectAllMarkers()
        mapFragment?.centerOnCoordinates(d1, d2)

        // Any error while building the marker is dropped, so the coordinates below are still
        // stored even when no marker is drawn.
        try {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customMarkerView =
                inflater.inflate(R.layout.wyh_breakdown_snippet, null)
            val latLngText = customMarkerView.findViewById<View>(R.id.txt_latlng) as TextView
            // For example 18.52 and 73.85 render as "Lat:18.52,  Long:73.85".
            latLngText.text = "Lat:" + d1 + ",  Long:" + d2
            val markerIcon = IconFactory.getInstance(requireActivity())
                .fromBitmap(
                    TripPublishActivity.bitmapFromView(
                        requireActivity(),
                        customMarkerView
                    )
                )

            mapFragment?.addMarker(
                MarkerOptions()
                    .position(LatLng(d1, d2, 1.0))
                    .title("Title")
                    .snippet("Description")
                    .icon(markerIcon)
            )
        } catch (_: Exception) {
        }

        // Geocoding runs only when both values are positive: 18.52, 73.85 goes on and answers
        // through this fragment's PlaceCallback methods, while -33.9, 151.2 skips it and leaves
        // the old search text.
        if (d1 != 0.0 && d2 != 0.0 && d1 > 0.0 && d2 > 0.0) CommonHelper.reverseGeocode(d1, d2, this)
        // Stored even when geocoding is skipped; onClick sends these values.
        latitude = d1
        longitude = d2
    }

    /**
     * Used when no vehicle position is known: the light icons are set and the marker goes to the
     * phone's last location, if there is one.
     */
    fun showDefaultMarker() {
        binding?.backButton?.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_arrow_18
            )
        )
        binding?.helpButton?.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_help_48
            )
        )
        MahindraApplication.getInstance().lastLocation?.let {
            showLocationMarker(
                it.latitude,
                it.longitude
            )
        }
    }

    fun fetchVehicleDetails() {
        // The vehicle's encryptVin wins when non-null; otherwise the fleet record's encrptVin is
        // sent, and it may itself be null.
        if (vehicle != null ||fleetVehicle != null) {
            findMyCarViewModel?.checkLiveTracking(
                if (vehicle?.encryptVin == null) fleetVehicle?.encrptVin else vehicle?.encryptVin,
                this
            )
        }
    }

    /**
     * The loader is hidden and the dark icons are set on every result, whatever success says; the
     * marker moves only when the payload carries a latitude.
     */
    override fun onLiveTrackResult(success: Boolean, unlockRequired: Boolean, message: String?, liveTrackPayload: DataModel?) {
        hideLoader()
        binding?.backButton?.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_arrow_back
            )
        )
        binding?.helpButton?.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_help_48_black
            )
        )

        liveTrackPayload?.let {
            if (it.latitude != null) {
                showLocationMarker(
                    it.latitude.toDouble(),
                    it.longitude.toDouble())
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wyh_submit -> {
                // The checks run in order, vehicle first and then reason, and each failure shows
                // its own toast.
                if (vehicle == null && fleetVehicle == null) {
                    com.bumptech.glide.AppHelpers.showToast(
                        requireActivity(),
                        resources.getString(R.string.cv_select_vehicle_validation)
                    )
                } else if (selectedReason == null) {
                    com.bumptech.glide.AppHelpers.showToast(
                        requireActivity(),
                        resources.getString(R.string.cv_select_reason)
                    )
                } else {
                    // The request goes out only when the WYH number, VIN suffix, reason value and
                    // marker coordinates are all non-null. Otherwise the tap sends nothing and
                    // shows no message, though the observer below is still attached.
                    wyhNumber?.let {
                        vinSuffix?.let {
                            selectedReason?.value?.let {
                                val reason = it
                                // return@let leaves only the innermost let, so missing coordinates
                                // end the tap without sending.
                                val lat = latitude ?: return@let
                                val lng = longitude ?: return@let
                                breakDownViewModel.viewModelScope.launch {
                                    // The !! calls repeat the outer checks, since those lets bind
                                    // their values to an it that goes unused.
                                    breakDownViewModel.submitSos(
                                        wyhNumber!!,
                                        reason,
                                        vinSuffix!!,
                                        lat.toString(),
                                        lng.toString(),
                                        MahindraApplication.getInstance().displayName
                                    )
                                }
                            }
                        }
                    }
                    // The guard stops repeated taps from adding another BreakDownHelpObserver to
                    // the same LiveData; this one gets code 1, against 0 in observeBreakDownData.
                    if (!breakDownViewModel.repository.invoiceResult.hasObservers()) {
                        breakDownViewModel.repository.invoiceResult.observe(
                            viewLifecycleOwner,
                            BreakDownHelpObserver(this, 1)
                        )
                    }
                }
            }
            R.id.wyh_cancel -> {
                // With a fleet vehicle the hosting activity is closed; without one only this
                // destination is popped from the navigation stack.
                if (fleetVehicle != null){
                    requireActivity().finish()
                }else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Replaces everything on the map with a destination icon at the new position; latitude and
     * longitude are not updated here, so submit still sends the last position set by
     * showLocationMarker.
     */
    override fun onLocationChanged(location: Location) {
        mapFragment?.clearMap()
        mapFragment?.addIconMarker(location.latitude, location.longitude, R.drawable.destination)
    }

    /**
     * No address was found for the marker; the search text shows a hyphen.
     */
    override fun onPlaceNotFound() {
        hideLoader()
        binding?.searchInput?.setText(getString(R.string.hyphen_text))
    }

    /**
     * The vehicle's live position could not be had: the marker goes to the phone's last location.
     */
    override fun onError3(message: String?) {
        hideLoader()
        showDefaultMarker()
    }

    /**
     * A breakdown reason picked in the list; it goes with the help request.
     */
    fun onClickReason(reason: SOSReason) {
        selectedReason = reason
    }

    /**
     * A request has started: the loader shows until its result arrives.
     */
    fun handleNoArg() {
        showLoader()
    }
}
