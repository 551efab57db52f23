/*
 * Shows the tracking details of one service visit, read from a ServiceTrackingModel in the
 * fragment arguments under "SERVICE_TRACKING_OBJECT". onCreate reads the model and onCreateView
 * inflates the binding. onViewCreated fills the text views from the model, shows the hyphen_text
 * string for missing fields, and attaches the footer click listener. serviceStatus is copied from
 * the model near the end of that fill.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.WyhViewProgressBinding
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ServiceStatus
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class WyhViewProgressFragment:MahindraBaseFragment(){

    /**
     * Assigned in onCreateView and kept nullable, so each use needs a safe call or the local copy
     * in onViewCreated.
     */
    private var binding: WyhViewProgressBinding? = null
    @JvmField
    var serviceTrackingModel: ServiceTrackingModel?=null
    var serviceStatus:ServiceStatus?=null

    /**
     * Covers the untyped getParcelable call used below Android 13.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MahindraApplication.getInstance()
        arguments?.let {
            // API 33 and later use the typed overload. Older versions use a safe cast, so a stored
            // value of another type gives null instead of throwing.
            serviceTrackingModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("SERVICE_TRACKING_OBJECT",ServiceTrackingModel::class.java)
            } else {
                it.getParcelable<Parcelable>("SERVICE_TRACKING_OBJECT") as? ServiceTrackingModel
            }
            serviceTrackingModel.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WyhViewProgressBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is used only when this fragment's ViewModelStore has no M4uViewModel yet.
        // Otherwise the retained instance is returned.
        val m4uViewModel =  androidx.lifecycle.ViewModelProvider(this, ViewModelFactory(M4uViewModel(ApiLiveDataHolder()))).get(
            M4uViewModel::class.java) // Initilize ViewModel
        binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            getString(R.string.cv_track_service),
            false
        )
        binding?.apply {
            // Sets the layout's fragment variable and lifecycle owner, which lets LiveData
            // expressions in the layout update with this fragment.
            setFragment(this@WyhViewProgressFragment)
            setLifecycleOwner(this@WyhViewProgressFragment)
        }
        // This local copy shadows the nullable property and makes the rest non-null. The method
        // returns if the view was not inflated.
        val binding = this.binding ?: return
        try{
            // Each field falls back to hyphen_text when the model or the field is null. toString
            // turns non-string values such as serviceKms into text.
            val regNumber = serviceTrackingModel?.regNum ?: getString(R.string.hyphen_text)
            binding.tvStepTwo.text = regNumber.toString()
            val serviceKiloMeters = serviceTrackingModel?.serviceKms ?: getString(R.string.hyphen_text)
            binding.tvLabelThree.text = serviceKiloMeters.toString()
            val serviceType = serviceTrackingModel?.serviceType ?: getString(R.string.hyphen_text)
            binding.tvFooter.text = serviceType.toString()
            val dealerLabel = serviceTrackingModel?.dealerName ?: getString(R.string.hyphen_text)
            binding.tvLabelTwo.text = dealerLabel.toString()
            val dealerLabelOne = serviceTrackingModel?.dealerAddress ?: getString(R.string.hyphen_text)
            binding.tvLabelOne.text = dealerLabelOne.toString()
            // An appointment time takes precedence over roDate, and each source has its own input
            // pattern.
            if (serviceTrackingModel?.appointmentDateTime != null) {
                val appointmentDate = serviceTrackingModel?.appointmentDateTime ?: getString(R.string.hyphen_text)
                fun formatDate(appointmentDate: String?): String {
                    val inputFormat = SimpleDateFormat("dd/MM/yyyy hh:mma", Locale.ENGLISH)
                    val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
                    return try {
                        // Text that does not match "dd/MM/yyyy hh:mma" throws ParseException, and
                        // an empty string is shown.
                        val date = inputFormat.parse(appointmentDate)
                        date?.let { outputFormat.format(it) } ?: ""
                    } catch (e: ParseException) {
                        e.message
                        ""
                    }
                }
                binding.tvStepOne.text = formatDate(appointmentDate).toString()
            } else {
                val roDate = serviceTrackingModel?.roDate ?: getString(R.string.hyphen_text)
                fun formatDate(roDate: String?): String {
                    // roDate is read as "dd-MMM-yyyy" and written as "dd MMM, yyyy". When roDate
                    // is missing, the hyphen fallback fails to parse, so the view shows an empty
                    // string rather than a hyphen.
                    val inputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    val outputFormat = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
                    return try {
                        val date = inputFormat.parse(roDate)
                        date?.let { outputFormat.format(it) } ?: ""
                    } catch (e: ParseException) {
                        e.message
                        ""
                    }

                 }
                binding.tvStepOne.text =formatDate(roDate).toString()
            }

            // BOOKED shows fixed text. Any other status, including a null model, shows roStatus or
            // the hyphen.
            if(serviceTrackingModel?.serviceStatus == ServiceStatus.BOOKED) {
                binding.tvStepThree.text = "BOOKED"
            }else{
                val roStatus = serviceTrackingModel?.roStatus ?: getString(R.string.hyphen_text)
                binding.tvStepThree.text = roStatus.toString()
            }

            // The RO number is preferred. The appointment id is shown only when no RO number
            // exists.
            if (serviceTrackingModel?.roNumber != null) {
                val roNumber = serviceTrackingModel?.roNumber ?: getString(R.string.hyphen_text)
                binding.tvStepFour.text = roNumber.toString()
            } else {
                val appointmentID = serviceTrackingModel?.appointmentId ?: getString(R.string.hyphen_text)
                binding.tvStepFour.text = appointmentID.toString()
            }
            // Copied after the text fill, so it stays null if an earlier step throws.
            serviceStatus = serviceTrackingModel?.serviceStatus
            binding.apply {
                // Clicks are routed through DispatchingClickListener with this fragment and the
                // value 27.
                btnFooter.setOnClickListener(
                    DispatchingClickListener(this@WyhViewProgressFragment,27)
                )
            }
        }catch (e:Exception){
            // An exception in any fill step ends the remaining steps. serviceStatus stays unset,
            // the footer listener is not attached, and the screen stays open.
            e.message
        }
    }
}
