/*
 * Turns a plan chosen for a vehicle into payment data and passes it on to a purchase confirmation
 * screen. onCreate reads the vehicle objects from the arguments. onCreateView inflates and checks
 * the layout and stores its views in a holder. onViewCreated sets the title, wires the buttons,
 * sends the vehicle's details to the view model and starts observing its results. On submit the
 * held plan becomes a PaymentMetaDataBuyShield, which travels in a bundle with the vehicle
 * objects; onViewCreated relies on onCreate having filled those vehicle fields first.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.AppHelpers
import com.bumptech.glide.load.engine.SlotHolder
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.m4u.models.PaymentMetaDataBuyShield
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.VehicleDetailsViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Handles clicks for the submit and cancel buttons itself; the fields below carry state between
 * the lifecycle callbacks and onClick.
 */
class WyhBuyShieldFragment : MahindraBaseFragment(),View.OnClickListener {
    /**
     * Filled in onCreateView with the layout's views and read back later through casts, so it
     * stays null until the view exists.
     */
    var buyShieldViewHolder: SlotHolder? = null
    lateinit var buyShieldViewModel: VehicleDetailsViewModel
    /**
     * Submit does nothing while this is null; its fields supply the payment data.
     */
    var rsaWarrantyPlan: RSAWarrantyPlanModel? = null
    var warrantyLabel: String? = null
    var vehicle: Vehicle? = null
    var fleetVehicle: MyFleetVehicle? = null
    /**
     * Built anew on each accepted submit and handed to the next screen in the bundle.
     */
    var paymentMetaDataBuyShield : PaymentMetaDataBuyShield? = null
    /**
     * Gates submit: with a plan held but this false, a toast asks to select a warranty; cancel
     * sets it back to false.
     */
    var selectwarranty:Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater rather than the inflater parameter,
        // with attachToRoot false so the fragment manager attaches the root.
        layoutInflater.inflate(R.layout.fragment_wyh_buy_shield, container, false).apply {
            // Every view of the layout is required; the first missing one fails the inflation
            for (id in intArrayOf(
                R.id.cv_guideline_top,
                R.id.cv_wyh_bdh_guideline_50,
                R.id.cv_wyh_bdh_guideline_65,
                R.id.cv_wyh_bdh_guideline_end,
                R.id.cv_wyh_bdh_guideline_start,
                R.id.cv_wyh_buy_shield_guideline_title_bar,
                R.id.cv_wyh_buy_shield_title_bar,
                R.id.wyh_buy_shield_warranty_layout,
                R.id.wyh_cancel,
                R.id.wyh_guideline_50,
                R.id.wyh_guideline_95,
                R.id.wyh_guideline_bottom_warranty,
                R.id.wyh_guideline_buy_05,
                R.id.wyh_guideline_buy_bottom,
                R.id.wyh_guideline_buy_bottom_layout,
                R.id.wyh_guideline_start_warranty,
                R.id.wyh_guideline_top_warranty,
                R.id.wyh_shield_buy_extended_warranty,
                R.id.wyh_shield_email_id,
                R.id.wyh_shield_email_id_info,
                R.id.wyh_shield_email_id_infos,
                R.id.wyh_shield_email_id_title,
                R.id.wyh_shield_final_amount,
                R.id.wyh_shield_final_amount_title,
                R.id.wyh_shield_recyclerview,
                R.id.wyh_shield_scheme_shield,
                R.id.wyh_shield_scheme_shield_title,
                R.id.wyh_shield_select_warranty_option,
                R.id.wyh_submit
            )) {
                // Searches only the inflated root, so an id placed in another layout also counts
                // as missing; getResourceName puts the id's name in the message.
                if (findViewById<View>(id) == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
                }
            }
            buyShieldViewHolder = SlotHolder().apply {
                c_2 = findViewById<TitleBarView>(R.id.cv_wyh_buy_shield_title_bar)
                k = findViewById<AppCompatTextView>(R.id.wyh_shield_email_id)
                l = findViewById<AppCompatTextView>(R.id.wyh_shield_final_amount)
                m = findViewById<RecyclerView>(R.id.wyh_shield_recyclerview)
                n = findViewById<AppCompatTextView>(R.id.wyh_shield_scheme_shield)
                j_2 = findViewById<AppCompatButton>(R.id.wyh_cancel)
                o_2 = findViewById<AppCompatButton>(R.id.wyh_submit)

            }
            // A non-local return from inside apply, so onCreateView returns the inflated root here
            // and nothing runs after the block.
            return this
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get vehicle data from arguments based on SDK version
        vehicle = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("VehicleDataModel", Vehicle::class.java)
            } else {
                // as? yields null for a stored value that is not a Vehicle, rather than throwing.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("VehicleDataModel") as? Vehicle
            }
        }
        // Read independently of vehicle, so both can be set; onViewCreated prefers vehicle
        // whenever it is present.
        fleetVehicle = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("vehicle", MyFleetVehicle::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("vehicle") as? MyFleetVehicle
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider asks the factory only when this fragment's store holds no
        // VehicleDetailsViewModel yet; otherwise the stored instance comes back.
        buyShieldViewModel = androidx.lifecycle.ViewModelProvider(
            this,
            ViewModelFactory(VehicleDetailsViewModel(ApiLiveDataHolder()))
        ).get(VehicleDetailsViewModel::class.java) as VehicleDetailsViewModel
        // Title source in order: the vehicle's registration number, then the fleet vehicle's, then
        // the fixed shield string when neither argument was given.
        when {
            vehicle != null -> {
                (buyShieldViewHolder?.c_2 as TitleBarView?)?.setHeader(R.drawable.ic_arrow_18, vehicle?.registrationNumber, false)
            }
            fleetVehicle != null -> {
                (buyShieldViewHolder?.c_2 as TitleBarView?)?.setHeader(R.drawable.ic_arrow_18, fleetVehicle?.registrationNumber, false)
            }
            else -> {
                (buyShieldViewHolder?.c_2 as TitleBarView?)?.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_buy_shield), false)
            }
        }
        (buyShieldViewHolder?.m as RecyclerView?)?.layoutManager = LinearLayoutManager(requireActivity())
        (buyShieldViewHolder?.o_2 as AppCompatButton?)?.setOnClickListener(this)
        (buyShieldViewHolder?.j_2 as AppCompatButton?)?.setOnClickListener(this)

        // Each value here uses the fleet vehicle when the vehicle value is null, and an empty
        // string when both are absent.
        val wyh = vehicle?.wyhNumber ?: fleetVehicle?.wyhNumber.orEmpty()
        val warrantyChassis = vehicle?.vinPlainText ?: fleetVehicle?.vinPlainText.orEmpty()
        // A 17-character value keeps its characters at indexes 9 to 16; a shorter one is kept
        // whole.
        val chassis = warrantyChassis.takeLast(8)
        val email = MahindraApplication.getInstance().email
        val odometer = vehicle?.odometer ?: fleetVehicle?.odometer?.toString().orEmpty()
        val modelDesc = vehicle?.dmsModelDesc ?: fleetVehicle?.dmsModelDesc.orEmpty()

        // The !! throws a NullPointerException when the application holds no email, which ends the
        // callback before the observer below is attached.
        buyShieldViewModel.saveVehicleDetails(wyh,chassis,odometer,modelDesc,email!!)


        (buyShieldViewHolder?.k as AppCompatTextView?)?.text = MahindraApplication.getInstance().email
        // Tied to viewLifecycleOwner, so results stop arriving when the view is destroyed and a
        // recreated view registers the same observer again.
        buyShieldViewModel.apiClient.servicesResult.observe(viewLifecycleOwner, buyShieldObserver)

    }
    /**
     * Created once with the fragment, before any callback runs, so onViewCreated can hand it to
     * observe on every view creation.
     */
    val buyShieldObserver = ResultObserver(this, 13)

    /**
     * A plan picked in the list; it is kept for submit and its price and validity are shown.
     */
    fun onClickPlan(model: RSAWarrantyPlanModel) {
        com.torvirel.cv.common.activities.ActivityMethodReference(
            1, this, WyhBuyShieldFragment::class.java, "onClickPlan",
            "onClickPlan(Lcom/torvirel/cv/m4u/models/RSAWarrantyPlanModel;)V", 0, 8
        ).invoke(model)
    }

    /**
     * Dispatches on the clicked view's id; a null view or any other id matches no branch and does
     * nothing.
     */
    override fun onClick(v: View?) {
        val msgid = v?.id
        when(msgid) {

            R.id.wyh_submit -> {
                // With no plan held, submit is silently ignored, with neither toast nor
                // navigation.
                if (rsaWarrantyPlan != null) {
                    if (selectwarranty) {

                        // Empty strings fill the fields not derived from the plan, and the plan
                        // amount fills shieldAmount, serviceTax and dmsAmount alike.
                        paymentMetaDataBuyShield = PaymentMetaDataBuyShield(
                            vehicleName = "",
                            chassisNumber = "",
                            name = rsaWarrantyPlan?.schemeName ?: "",
                            address = "",
                            mobileNumber = "",
                            email = "",
                            purchaseDate = "",
                            registrationNumber = "",
                            odometerReading = vehicle?.odometer ?: "",
                            shieldOption = rsaWarrantyPlan?.schemeName ?: "",
                            shieldAmount = "${rsaWarrantyPlan?.amountWithGST}",
                            shieldValidUpToKM = rsaWarrantyPlan?.validToKm ?: "",
                            shieldValidUpToDate = rsaWarrantyPlan?.originalWarrantyStartDate?.let { startDateStr ->
                                rsaWarrantyPlan?.validToDays?.toLongOrNull()?.let { days ->
                                    val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                                    // The date is the plan's start date, in MM/dd/yyyy form, plus
                                    // validToDays: "30" moves it thirty days, across month and
                                    // year ends, while a non-numeric count, a missing start date
                                    // or a start in another format leaves the field empty.
                                    try {
                                        LocalDate.parse(startDateStr, formatter)?.plusDays(days)?.format(formatter)
                                    } catch (e: DateTimeParseException) {
                                        null
                                    }
                                }
                            } ?: "",
                            shieldValidFromDate = rsaWarrantyPlan?.originalWarrantyStartDate?.let { startDateStr ->
                                rsaWarrantyPlan?.validFromDays?.toLongOrNull()?.let { days ->
                                    val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                                    // Same computation with validFromDays, so a count of "0" gives
                                    // back the start date itself.
                                    try {
                                        LocalDate.parse(startDateStr, formatter)?.plusDays(days)?.format(formatter)
                                    } catch (e: DateTimeParseException) {
                                        null
                                    }
                                }
                            } ?: "",
                            schemeCategory = rsaWarrantyPlan?.schemeCode ?: "",
                            schemeCode = rsaWarrantyPlan?.schemeCode ?: "",
                            serviceTax = "${rsaWarrantyPlan?.amountWithGST}",
                            lastServiceKm = rsaWarrantyPlan?.odoValue ?: "",
                            dmsAmount = "${rsaWarrantyPlan?.amountWithGST}",
                            customerId = ""
                        )

                        // Navigates only while this fragment is the current destination, so a
                        // repeated tap after the confirm screen is already pushed does not push it
                        // again.
                        if (findNavController().currentDestination?.id == R.id.wyhBuyShieldFragment) {
                            // The "VehicleDataModel" and "vehicle" keys match those read in
                            // onCreate; whichever vehicle object is null goes in as null.
                            val bundle = bundleOf(
                                "payment model" to rsaWarrantyPlan,
                                "BUNDLE_PAYMENT_META_DATA_SHIELD" to paymentMetaDataBuyShield,
                                "VehicleDataModel" to vehicle,
                                "vehicle" to fleetVehicle,
                                "rsa_buy_shield" to "buy_shield",
                                "EmailId" to (buyShieldViewHolder?.k as AppCompatTextView?)?.text.toString()
                            )
                            findNavController().navigate(R.id.wyhShieldPurchaseConfirmFragment, bundle)
                        }
                    }else{
                        // Reached with a plan held but selectwarranty still false; the plan is
                        // kept, so a later submit can go through once the flag is set.
                        AppHelpers.showToast(requireActivity(), resources.getString(R.string.cv_select_warranty))

                    }
                }


            }
            R.id.wyh_cancel -> {
                // Resets the gate before leaving, then pops this fragment off the back stack.
                selectwarranty = false
                findNavController().popBackStack()
            }
        }

    }
}
