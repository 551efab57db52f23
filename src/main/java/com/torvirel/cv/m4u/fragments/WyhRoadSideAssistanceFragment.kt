/*
 * Shows the roadside-assistance plans for one vehicle, lets the user pick a plan and enter GST and
 * email details, then packs the choice into payment data and opens the purchase-confirmation
 * destination. onCreate reads the vehicle from the arguments. onViewCreated builds two view models
 * over one shared ApiLiveDataHolder, requests vehicle info by VIN suffix and observes both result
 * streams. showSchemes turns a scheme response into plan rows whose adapter reports taps to
 * onClickPlan. onClick then needs planSelected to be true before it builds PaymentMetaDataRSA from
 * selectedPlan and vehicleListResponse.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.databinding.ButtonBarBindingBase
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.m4u.adapters.RsaPlanAdapter
import com.torvirel.cv.m4u.models.PaymentMetaDataRSA
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.VehicleDetailsViewModel
import com.torvirel.cv.m4u.viewmodel.CancellationViewModel
import com.fenlanix.apisdk.response.mahindraforyou.rsaScheme.RsaSchemesResponse
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleOwnedData
import java.text.ParseException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class WyhRoadSideAssistanceFragment : MahindraBaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and accessed with safe calls everywhere else.
     */
    var binding: ButtonBarBindingBase? = null
    private lateinit var rsaViewModel: CancellationViewModel
    private lateinit var buyShieldViewModel: VehicleDetailsViewModel

    private var vehicleDataModel: Vehicle? = null
    /**
     * Set only by onClickPlan; onClick reads its name, amounts, tax, day counts and start date.
     */
    var selectedPlan: RSAWarrantyPlanModel? = null
    /**
     * Gates the continue action; cancel and a completed navigation reset it to false.
     */
    var planSelected = false
    private var fleetVehicle: MyFleetVehicle? = null
    /**
     * Read only in onClick, always through its first owned vehicle; while it is null every
     * customer field sent to payment becomes an empty string.
     */
    var vehicleListResponse : VehicleOwnedData? = null
    private var paymentMetaData: PaymentMetaDataRSA? = null
    /**
     * If this already holds a response when the view is created, onViewCreated shows its plans at
     * once.
     */
    var rsaSchemeResponse:RsaSchemesResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either argument may be absent or of another type; the safe cast on older APIs yields
        // null in that case, like the typed overload used on API 33 and later.
        vehicleDataModel = arguments?.let { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable(
                    "VehicleDataModel",
                    Vehicle::class.java
                )
            } else {
                data.getParcelable<Parcelable>("VehicleDataModel") as? Vehicle
            }
        }
        fleetVehicle = arguments?.let { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("vehicle", MyFleetVehicle::class.java)
            } else {
                data.getParcelable<Parcelable>("vehicle") as? MyFleetVehicle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding =
            ButtonBarBindingBase.inflate(
                layoutInflater,
                container,
                false
            )
        binding?.clicker = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are built over this one holder.
        val apiLiveData = ApiLiveDataHolder()
        val vm = CancellationViewModel(apiLiveData)
        val viewModelFactory = ViewModelFactory(vm)
        // Scoped to the activity, so an instance already stored there is returned and the one
        // built above goes unused; the view model at the next step is scoped to this fragment.
        rsaViewModel = androidx.lifecycle.ViewModelProvider(requireActivity(), viewModelFactory).get(
            CancellationViewModel::class.java
        )
        val viewModel = VehicleDetailsViewModel(apiLiveData)
        val viewModelFactory2 = ViewModelFactory(viewModel)
        buyShieldViewModel = androidx.lifecycle.ViewModelProvider(this, viewModelFactory2).get(
            VehicleDetailsViewModel::class.java
        )

        // The header title prefers the Vehicle's registration number, then the fleet vehicle's,
        // then the generic roadside-assistance title.
        if (vehicleDataModel != null ) {
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                vehicleDataModel?.registrationNumber,
                false
            )
        }else if(fleetVehicle != null){
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                fleetVehicle?.registrationNumber,
                false
            )
        } else{
            binding?.titleBar?.setHeader(
                R.drawable.ic_arrow_18,
                getString(R.string.cv_roadside_assistance),
                false
            )
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())

        // When both arguments are present the fleet VIN wins, unless it is null, in which case the
        // Vehicle VIN is kept.
        if (vehicleDataModel != null || fleetVehicle != null) {
            var vin = vehicleDataModel?.vinPlainText
            if (fleetVehicle != null) {
                val fleetVin = fleetVehicle?.vinPlainText
                if (fleetVin != null) vin = fleetVin
            }

            if (vin != null) {
                val wyhNumber = vehicleDataModel?.wyhNumber ?: fleetVehicle?.wyhNumber
                val dmsModel = vehicleDataModel?.dmsModelDesc ?: fleetVehicle?.dmsModelDesc
                // Vehicle info is requested with the last 8 characters of the VIN
                val vinSuffix = vin.takeLast(8)
                // No vehicle-info request is made without a device token, and a missing WYH number
                // is sent as an empty string.
                if (MahindraApplication.getInstance().deviceToken != null) {
                    buyShieldViewModel.loadVehicleInfo(
                        wyhNumber ?: "", vinSuffix
                    )
                }
            }
        }

        binding?.confirmButton?.setOnClickListener(this)
        binding?.cancelButton?.setOnClickListener(this)

        binding?.input2?.setText(MahindraApplication.getInstance().email.toString())

        // The fragment's view is the lifecycle owner, so these observations end when the view is
        // destroyed.
        rsaViewModel.repository.trackingResult.observe(viewLifecycleOwner, rsaSchemeObserver)
        buyShieldViewModel.apiClient.feedbackResult.observe(viewLifecycleOwner, buyShieldObserver)

        rsaSchemeResponse?.let {
            showSchemes(it)
        }

    }

    /**
     * A request has started; the loader shows until its result arrives.
     */
    fun showGenericError() {
        showLoader()
    }

    fun showSchemes(response: RsaSchemesResponse){

        // The GST field is prefilled from the response, and onClick later checks its length.
        binding?.input1?.setText(response.custGST)
        val list = ArrayList<RSAWarrantyPlanModel>()
        // A null scheme list yields an empty plan list. Every plan shares the response-level tax
        // and starts with isRSAPlan set to true.
        for (scheme in response.rsaSchemes ?: mutableListOf()){
           val model = RSAWarrantyPlanModel(
                amountFinal = scheme.finalAmountToPay,
                amountWithGST = scheme.rsaAmountWithTax,
                amountWithoutGST = scheme.rsaAmountWithoutTax,
                discount = scheme.wyhDiscount,
                schemeName = scheme.schemeName,
                schemeCode = scheme.schemeCode,
                isRSAPlan = true,
                tax = response.tax,
                validToDays = scheme.validToDay,
                validFromDays = scheme.validFromDay

            )
            list.add(model)
        }


        // Each call builds a fresh adapter over the new list, replacing any earlier one.
        val adapter = RsaPlanAdapter(
            onClickPlan = this::onClickPlan,
            warrantyPlans = list,
            context = this@WyhRoadSideAssistanceFragment
        )
        binding?.recyclerView?.adapter = adapter
    }


    /**
     * Only the two ids below are handled; taps on any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wyh_cancel -> {
                planSelected = false
                findNavController().navigateUp()
            }
            R.id.wyh_continue -> {
                if (!planSelected) {
                    com.bumptech.glide.AppHelpers.showToast(requireActivity(), resources.getString(R.string.cv_select_service_info))
                } else if (binding?.input1?.text?.length!! in 1..14){
                    // A GST number that is entered must be complete
                    com.bumptech.glide.AppHelpers.showToast(
                        requireActivity(),
                        resources.getString(R.string.cv_gst_number_check)
                    )
                }else {
                    val today = LocalDate.now()
                    // Falls back to today in MM/dd/yyyy, the same pattern the warranty dates below
                    // parse and format.
                    val startDate: String? = selectedPlan?.originalWarrantyStartDate ?: today.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))

                    // Only the first owned vehicle is read. A missing response, an empty list or a
                    // missing field becomes an empty string.
                    val custMobile = vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.custMobile?:""
                    val chassisNumber = vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.chassisNumber?:""
                    val customerId = vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.customerId?:""
                    val contctEmail =  vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.contctEmail?:""
                    val customerName = vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.customerName?:""
                    val schemeName = selectedPlan?.schemeName
                    val amountWithGST = selectedPlan?.amountWithGST?.toString()
                    val amountWithoutGST = selectedPlan?.amountWithoutGST?.toString()
                    // Payment data is only rebuilt when the selected plan has a name and both amounts
                    paymentMetaData = null
                    if (schemeName != null && amountWithGST != null && amountWithoutGST != null) {
                        // If a day count is not numeric, toLongOrNull gives null and the date
                        // stays null; it is then sent empty.
                        var warrantyFrom: String? = null
                        var warrantyTo: String? = null
                        try {
                            // Both dates are offsets from the same start: with validFromDays "0"
                            // and validToDays "365", warrantyFrom is the start date itself and
                            // warrantyTo is 365 days later.
                            warrantyFrom =
                                startDate?.let { start -> selectedPlan?.validFromDays?.toLongOrNull()?.let { LocalDate.parse(start, DateTimeFormatter.ofPattern("MM/dd/yyyy"))?.plusDays(it)?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) } }
                            warrantyTo =
                                startDate?.let { start -> selectedPlan?.validToDays?.toLongOrNull()?.let { LocalDate.parse(start, DateTimeFormatter.ofPattern("MM/dd/yyyy"))?.plusDays(it)?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) } }
                        } catch (e: ParseException) {
                            e.message
                        }
                        val regNo = vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.regNo?:""
                        val purchaseDate = vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.purchaseDate?:""
                        val schemeCode = selectedPlan?.schemeCode?:""
                        val schemename = selectedPlan?.schemeName?:""
                        val tax = selectedPlan?.tax.toString()
                        val model = vehicleListResponse?.ownedVehicleModel?.firstOrNull()?.model?:""

                        // Arguments are positional, so their order must match the
                        // PaymentMetaDataRSA constructor; amountWithGST fills two positions in a
                        // row, and the literal "0" follows amountWithoutGST.
                        paymentMetaData = PaymentMetaDataRSA(custMobile ,
                            chassisNumber ,
                            customerId ,
                            contctEmail,
                            customerName,
                            schemeName,
                            amountWithGST,
                            amountWithGST,
                            amountWithoutGST,
                            "0",
                            warrantyFrom ?: "",
                            warrantyTo ?: "",
                            regNo,
                            purchaseDate,
                            schemeCode,
                            schemename,
                            tax,
                            model)
                    }


                    // paymentMetaData is cleared first, so if the current plan lacks a name or an
                    // amount, nothing is sent.
                    paymentMetaData?.let { meta->
                        if (findNavController().currentDestination?.id ?: 0 == R.id.wyhRoadSideAssistanceFragment) {
                            val b = Bundle()
                            b.putParcelable("payment model",selectedPlan)
                            // These two keys are the ones onCreate reads; either value may be
                            // null.
                            b.putParcelable(
                                "VehicleDataModel",vehicleDataModel
                            )
                            b.putParcelable(
                                "vehicle",fleetVehicle
                            )
                            b.putParcelable(
                                "BUNDLE_PAYMENT_META_DATA_RSA",meta
                            )
                            b.putString("GstNo", binding?.input1?.text.toString())
                            b.putString("EmailId", binding?.input2?.text.toString())
                            b.putString("rsa_buy_shield", "rsa")

                            findNavController().navigate(
                                R.id.wyhShieldPurchaseConfirmFragment,
                                b
                            )
                            // After returning here the old selectedPlan is kept, but the user must
                            // tap a plan again before continuing.
                            planSelected = false
                        }
                    }


                }
            }

        }
    }

    /**
     * Passed to RsaPlanAdapter as its onClickPlan callback; each tap replaces the previous
     * selection.
     */
    private fun onClickPlan(model: RSAWarrantyPlanModel) {
        selectedPlan = model
        planSelected = true
    }

    /**
     * Created once per fragment instance; onViewCreated attaches this one to trackingResult and
     * the next to feedbackResult, each time for the current view's lifecycle.
     */
    private val rsaSchemeObserver = RoadSideAssistanceObserver(this, 0)
    private val buyShieldObserver = RoadSideAssistanceObserver(this, 1)


}
