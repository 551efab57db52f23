/*
 * Shows the shield or warranty status of a fleet vehicle. onCreate takes the selected vehicle from
 * the application, and onViewCreated builds the view model and binding, fills the header and
 * vehicle fields, then requests status when a vehicle is present. A vehicle chosen in another
 * activity comes back through the result launcher, replaces the displayed fields and is preferred
 * by later fetches. When owned-vehicle data arrives, showShieldStatus picks one shield detail from
 * the first owned model, or falls back to the original warranty expiry, and writes the title,
 * expiry and description into the binding.
 */
package com.torvirel.cv.m4u.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import com.evtetro.sdk.maps.log.Logger

import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.databinding.BuyShieldStatusBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.VehicleDetailsViewModel
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.ShieldDetail
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleOwnedData

import java.util.ArrayList
import java.util.Locale

class WyhBuyShieldStatusFragment : MahindraBaseFragment() {


    lateinit var buyShieldViewModel : VehicleDetailsViewModel
    var binding: BuyShieldStatusBinding? = null
    var myFleetVehicle: MyFleetVehicle? = null
    var ownedVehicleResponse : VehicleOwnedData? = null
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var vehicle : Vehicle? = null



    /**
     * Runs only when the application holds a device token. A vehicle picked through the result
     * launcher takes precedence over the fleet vehicle. A VIN shorter than 8 characters is
     * sent whole.
     */
    fun fetchShieldStatus() {
        // buyShieldViewModel is lateinit and is assigned in onViewCreated, so a call here before
        // that throws. When neither vehicle has a VIN, an empty string is sent.
        if (MahindraApplication.getInstance().deviceToken != null) {
            // The API expects only the last 8 characters of the VIN
            buyShieldViewModel.loadVehicleInfo(
                vehicle?.wyhNumber ?: myFleetVehicle?.wyhNumber?:"",
                (vehicle?.vinPlainText ?: myFleetVehicle?.vinPlainText?:"").takeLast(8)
            )
        }

    }

    private val shieldStatusObserver = Observer<BaseResponse<*>> { it ->
        Logger.v("BSAPIS", "OBSERVED: ${it.status}")
        when (it.status) {
            BaseResponse.Status.LOADING -> {

            }
            BaseResponse.Status.COMPLETE -> {
                this.ownedVehicleResponse= it.data as VehicleOwnedData
                showShieldStatus()
            }
            BaseResponse.Status.ERROR -> {


            }
        }
    }

    private var shieldDetails : List<ShieldDetail>? = null
    var selectedShieldDetail : ShieldDetail? =null
    fun showShieldStatus() {
        val ss1 = SpannableString(resources.getString(R.string.cv_shield_in_active))
        // Only the first owned vehicle model is read. If any link in the chain is null,
        // shieldDetails is null, the list below stays empty, and the fallback branch runs.
        shieldDetails = this.ownedVehicleResponse?.ownedVehicleModel?.firstOrNull()?.shieldDetails
        // Expiry strings are gathered in list order, and null entries are kept.
        val list = ArrayList<String?>()
        shieldDetails?.forEach {
            list.add(it.schemeExpDate)
        }
        val latestExpDate = android.support.v4.media.session.ScreenHelpers.p(list)
        // An expiry that is not in month/day/year form makes parse throw, and the catch below
        // turns that into no match.
        val sdf: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

        // Pick the shield whose expiry date matches the latest one; unparsable dates never match
        selectedShieldDetail  =     shieldDetails?.firstOrNull {
                                    try {
                                        // Parsed Date values are compared, not raw strings. If
                                        // latestExpDate is null, toString yields "null", which
                                        // fails to parse, so no shield is selected. When several
                                        // shields share the latest date, firstOrNull keeps the
                                        // earliest in the list.
                                        sdf.parse(it.schemeExpDate)?.equals(sdf.parse(latestExpDate.toString())) ?: false
                                    } catch (e: Exception) {
                                        false
                                    }
        }

        // A matched shield drives the title, the expiry text and the scheme description.
        if (selectedShieldDetail != null) {
            binding?.onSubmitClick();
            if(android.support.v4.media.session.ScreenHelpers.d(selectedShieldDetail?.schemeExpDate))
            {
                binding?.titleText?.setText(resources.getString(R.string.cv_shield_active))
            }
            else{
                // The first eight characters get one colour and the rest another. For a
                // 20-character string, indices 0–7 take the first span and 8–19 the second.
                if(ss1.length > 0){
                    ss1.setSpan(ForegroundColorSpan(Color.parseColor("#5A5A5A")),0,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss1.setSpan(ForegroundColorSpan(Color.parseColor("#E31837")),8,ss1.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding?.titleText?.setText(ss1)
            }
            binding?.fuelText?.setText(android.support.v4.media.session.ScreenHelpers.h(selectedShieldDetail?.schemeExpDate))
            binding?.statusText?.setText(selectedShieldDetail?.shldSchemDesc)
            binding?.onCancelClick()
        }

        // With no matched shield, the first owned model's original warranty expiry is used, and a
        // fixed label replaces the scheme description.
        if(selectedShieldDetail == null)
        {
            // A missing warranty date becomes an empty string before it is passed to the helpers.
            val exipreDate = this.ownedVehicleResponse?.ownedVehicleModel?.firstOrNull()?.orgnlWarntyExpryDate ?: ""
            if(android.support.v4.media.session.ScreenHelpers.d(exipreDate))
            {
                binding?.titleText?.setText(resources.getString(R.string.cv_shield_active))
            }
            else{
                if(ss1.length > 0){
                    ss1.setSpan(ForegroundColorSpan(Color.parseColor("#5A5A5A")),0,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss1.setSpan(ForegroundColorSpan(Color.parseColor("#E31837")),8,ss1.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding?.titleText?.setText(ss1)
            }
            binding?.fuelText?.setText(android.support.v4.media.session.ScreenHelpers.h(exipreDate))
            binding?.statusText?.setText("OE Warrantry")
            binding?.onCancelClick()
            binding?.onSubmitClick()
        }
    }

    val warrantyStatusObserver = BuyShieldStatusObserver(this, 1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selected vehicle is read once per fragment creation. A later change in the
        // application is not seen until the fragment is created again.
        myFleetVehicle = MahindraApplication.getInstance().selectedVehicle
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = BuyShieldStatusBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val m4uApiClient = ApiLiveDataHolder()
        val viewModel = VehicleDetailsViewModel(m4uApiClient)
        val factory: ViewModelFactory = ViewModelFactory(viewModel)
        // This must run before fetchShieldStatus, which uses the lateinit property.
        buyShieldViewModel = androidx.lifecycle.ViewModelProvider(this, factory).get(VehicleDetailsViewModel::class.java)


        // Gives the layout a reference to this fragment for its bindings.
        binding?.statusFragment = this;


        // Lets LiveData-backed expressions in the layout update with the fragment's lifecycle.
        binding?.lifecycleOwner = this
        // The header shows the registration number when one exists, otherwise the buy-shield
        // title.
        if (myFleetVehicle != null && myFleetVehicle?.registrationNumber != null) {
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                myFleetVehicle?.registrationNumber,
                false
            )

        } else {
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                resources.getString(R.string.cv_buy_shield),
                false
            )
        }

        binding?.premiumText?.setText(resources.getString(R.string.expiry_date)+":")
        binding?.priceText?.setText(resources.getString(R.string.cv_description)+":")

        binding?.onCancelClick()
        // Without a fleet vehicle, the shield section is disabled and no status request is made.
        if ( myFleetVehicle!=null) {
            binding?.setShieldEnabled(true)
            binding?.dateText?.setText(myFleetVehicle?.registrationNumber)
            binding?.policyText?.setText(myFleetVehicle?.modelName)
            binding?.onCancelClick()
            fetchShieldStatus()

        } else {
            binding?.setShieldEnabled(false)
        }
        binding?.searchEditText?.setOnClickListener(DispatchingClickListener(this, 22))
        // The callback only updates the displayed registration and model. It does not fetch. The
        // stored vehicle is picked up by the next fetchShieldStatus call.
        activityResultLauncher =  registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data =  result.data

                // Handle the Intent
                vehicle = data?.getParcelableExtra<Vehicle>("VehicleDataModel")

                if (vehicle != null) {
                    binding?.dateText?.setText(vehicle?.registrationNumber)
                    binding?.policyText?.setText(vehicle?.modelName)
                    binding?.onCancelClick()
                }
            }
        }

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and resumes for
        // a new view.
        buyShieldViewModel.apiClient.feedbackResult.observe(viewLifecycleOwner, BuyShieldStatusObserver(this, 0))
    }

    /**
     * A request has started: the loader shows until its result arrives.
     */
    fun handleNoArg() {
        showLoader()
    }
}
