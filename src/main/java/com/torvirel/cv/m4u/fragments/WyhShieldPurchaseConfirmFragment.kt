/*
 * Shows the confirmation form before paying for either an RSA plan or a shield plan. onCreate
 * copies the plan, the vehicle data, the contact details and the purchase type out of the
 * arguments, and onViewCreated builds PaymentViewModel and fills the bound layout from those
 * fields. Vehicle details come from either a Vehicle or a MyFleetVehicle argument, read under two
 * different keys, with Vehicle preferred. The purchaseType string decides whether the RSA or the
 * shield fields are filled, and it sets productType and the binding's flag to match. onCreate must
 * therefore run first for any field to show data.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.databinding.FragmentWyhShieldPurchaseConfirmBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.m4u.models.PaymentMetaDataBuyShield
import com.torvirel.cv.m4u.models.PaymentMetaDataRSA
import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.PaymentViewModel
import com.fenlanix.apisdk.utils.ApiType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class WyhShieldPurchaseConfirmFragment : MahindraBaseFragment() {
    // Variables
    private var binding: FragmentWyhShieldPurchaseConfirmBinding? = null
    lateinit var shieldViewModel: PaymentViewModel
    private var warrantyPlan: RSAWarrantyPlanModel? = null
    var vehicle: Vehicle? = null
    var emailId: String? = null
    private var gstNo: String? = null
    var purchaseType: String? = null
    /**
     * Starts as RSA but is always reassigned in onViewCreated: RSA for purchase type "rsa" and
     * SHIELD for anything else.
     */
    var productType: ApiType = ApiType.RSA
    var shieldMetaData: PaymentMetaDataBuyShield? = null
    var rsaMetaData: PaymentMetaDataRSA? = null
    var fleetVehicle: MyFleetVehicle? = null
    var vinSuffix: String? = null
    var registrationSuffix: String? = null

    // Observers
    val actionHandler = ResultObserver(this, 15)

    // Life cycle calls
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its null default, which sends onViewCreated to the
        // shield branch with empty texts.
        arguments?.let {
            // From API 33 the typed getParcelable overload is used. Older releases use the untyped
            // call with a safe cast, so a value of the wrong type gives null instead of a
            // ClassCastException.
            warrantyPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("payment model", RSAWarrantyPlanModel::class.java)
            }else{
                it.getParcelable<Parcelable>("payment model") as? RSAWarrantyPlanModel
            }
            vehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("VehicleDataModel", Vehicle::class.java)
            }else{
                it.getParcelable<Parcelable>("VehicleDataModel") as? Vehicle
            }
            fleetVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("vehicle", MyFleetVehicle::class.java)
            }else{
                it.getParcelable<Parcelable>("vehicle") as? MyFleetVehicle
            }
            emailId = it.getString("EmailId")
            gstNo = it.getString("GstNo")
            // The purchase type travels under the key rsa_buy_shield. Only the exact,
            // case-sensitive value "rsa" selects the RSA fields later.
            purchaseType = it.getString("rsa_buy_shield")
            shieldMetaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("BUNDLE_PAYMENT_META_DATA_SHIELD", PaymentMetaDataBuyShield::class.java)
            }else{
                it.getParcelable<Parcelable>("BUNDLE_PAYMENT_META_DATA_SHIELD") as? PaymentMetaDataBuyShield
            }
            rsaMetaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getParcelable("BUNDLE_PAYMENT_META_DATA_RSA", PaymentMetaDataRSA::class.java)
            }else{
                it.getParcelable<Parcelable>("BUNDLE_PAYMENT_META_DATA_RSA") as? PaymentMetaDataRSA
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWyhShieldPurchaseConfirmBinding.inflate(layoutInflater, container, false)
        binding?.apply {
            this.fragment = this@WyhShieldPurchaseConfirmFragment
        }
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            getString(R.string.cv_purchase_confirm_form),
            false
        )
        shieldViewModel = androidx.lifecycle.ViewModelProvider(
            this, ViewModelFactory(
                PaymentViewModel(
                    ApiLiveDataHolder()
                )
            )
        ).get(PaymentViewModel::class.java)
        // Keeps the last 8 characters of the VIN (a shorter VIN whole). When vehicle is set, a null
        // VIN there gives null with no fallback to fleetVehicle.
        vinSuffix = if (vehicle != null) {
            vehicle?.vinPlainText?.takeLast(8)
        } else {
            fleetVehicle?.vinPlainText?.takeLast(8)
        }

        //Set vehicle image based on type
        if (vehicle != null) {
            // Image choice follows the same rule as the VIN: the Vehicle argument wins whenever it
            // is present, even if its model is null, and the MyFleetVehicle is checked only when
            // no Vehicle was passed. The test is a case-sensitive substring match, so a model such
            // as "UPP 2" switches to the UPP image while "upp" leaves the layout's image
            // unchanged.
            if (vehicle?.model?.contains("UPP") == true || vehicle?.model?.contains("VEERO") == true) {
                binding?.productImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.upp_vehicle_46
                    )
                )
            }
        }else{
            if (fleetVehicle?.model?.contains("UPP") == true || fleetVehicle?.model?.contains("VEERO") == true) {
                binding?.productImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.upp_vehicle_46
                    )
                )
            }
        }
        // Unlike the image and the VIN, these texts fall back field by field. A Vehicle with a
        // null registration number still shows the fleet vehicle's number.
        binding?.registrationText?.text = vehicle?.registrationNumber ?: fleetVehicle?.registrationNumber
        binding?.vehicleNameText?.text = vehicle?.vehicleName ?: fleetVehicle?.vehicleName
        binding?.purchaseLabel?.text = resources.getString(R.string.cardetail_purchase)+":"
        // The month abbreviation in dd MMM yyyy follows the device's default locale, since
        // ofPattern is called without one. The purchase date shown is always today.
        val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        val currentDate = LocalDate.now()
        val formattedDate = currentDate.format(dateFormatter)
        binding?.dateText?.text = formattedDate

        // The null check adds nothing beyond the equality test. Any value other than "rsa", null
        // included, goes to the shield branch.
        if (purchaseType != null && purchaseType == "rsa") {
            // The flag tells the layout which set of fields applies, and the two branches fill
            // different views: rsaGstText is set only here and odometerText and the valid-to texts
            // only in the shield branch.
            binding?.flag = true
            productType = ApiType.RSA
            binding?.rsaSchemeText?.text = warrantyPlan?.schemeName
            binding?.rsaAmountText?.text =
                resources.getString(R.string.rupee) + " " + "${warrantyPlan?.amountWithGST}"
            binding?.rsaGstText?.text = gstNo
            binding?.rsaEmailText?.text = emailId
        } else {
            binding?.flag = false
            productType = ApiType.SHIELD
            binding?.shieldEmailText?.text = emailId
            // The Vehicle's odometer is used as text directly, while the fleet vehicle's odometer
            // is converted with toString and is used only when the first is null.
            binding?.odometerText?.text = vehicle?.odometer ?: fleetVehicle?.odometer?.toString()
            binding?.shieldSchemeText?.text = warrantyPlan?.schemeName
            binding?.shieldAmountText?.text =
                resources.getString(R.string.rupee) + " " + "${warrantyPlan?.amountWithGST}"
            // The valid-to date is counted from today. For example, a validToDays of 365 shows the
            // date 365 days after the purchase date shown above.
            val addedValidDays = warrantyPlan?.validToDays
            if (addedValidDays != null) {
                val daysToAdd = addedValidDays.toInt()

                // Calculate the new date
                val newDate = LocalDate.now().plusDays(daysToAdd.toLong())

                // Format the new date
                val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                val addedFormatDate = newDate.format(formatter)
                binding?.validToDateText?.text = addedFormatDate

            } else {
                // With no validToDays the text is cleared, so a value left from an earlier binding
                // is not shown.
                binding?.validToDateText?.text = null
            }
            // The kilometre limit is shown as the plan supplies it, with no formatting or unit
            // added.
            binding?.validToKmText?.text = warrantyPlan?.validToKm
        }

    }

}
