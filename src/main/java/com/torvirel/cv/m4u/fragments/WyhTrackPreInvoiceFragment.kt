/*
 * Shows the pre-invoice step for a tracked repair order and drives a two-stage request chain. In
 * onCreate it reads the ServiceTrackingModel from navigation arguments. The view then gets an
 * M4uViewModel and a PaymentViewModel that share one ApiLiveDataHolder. When the model holds a
 * repair order number, mobile number and chassis, it starts fetchRoDetails and watches
 * preInvoiceLD. requestPreInvoiceOrder then drops that watcher, sends preInvoice with totalAmount,
 * and watches isPreInvoiceSuccess with the second observer. totalAmount has to be set before that
 * call, or 0.00 is sent.
 */
package com.torvirel.cv.m4u.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.WyhTrackPreInvoiceBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.leaderboard.adapter.MultiTypeAdapter
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.fetchRoDetails
import com.torvirel.cv.m4u.viewmodel.preInvoice
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import com.torvirel.cv.m4u.viewmodel.PaymentViewModel
import kotlinx.coroutines.launch

@SuppressLint("LogNotTimber")
class WyhTrackPreInvoiceFragment : MahindraBaseFragment() {

    var binding: WyhTrackPreInvoiceBinding? = null
    private var viewModel: M4uViewModel? = null
    private var invoiceViewModel: PaymentViewModel? = null
    var serviceTracking: ServiceTrackingModel? = null
    /**
     * The navArgs delegate reads the fragment arguments on first access, and it throws if the
     * fragment has no arguments.
     */
    private val navArgs: WyhTrackPreInvoiceFragmentArgs by navArgs()

    lateinit var labourAdapter: MultiTypeAdapter<Any>
    lateinit var partsAdapter: MultiTypeAdapter<Any>

    /**
     * Read by requestPreInvoiceOrder as the amount to send; null there means 0.00.
     */
    var totalAmount: Double? = null
    var statusText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, so serviceTracking is already set when onViewCreated checks it.
        serviceTracking = navArgs.serviceTracking
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WyhTrackPreInvoiceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One holder is passed to both view models, so the two share whatever state it keeps.
        val apiLiveDataHolder = ApiLiveDataHolder()
        val factory = ViewModelFactory(M4uViewModel(apiLiveDataHolder))
        viewModel = androidx.lifecycle.ViewModelProvider(this, factory).get(M4uViewModel::class.java)

        val invoiceFactory = ViewModelFactory(PaymentViewModel(apiLiveDataHolder))
        invoiceViewModel = androidx.lifecycle.ViewModelProvider(this, invoiceFactory).get(PaymentViewModel::class.java)

        binding?.let {
            // Gives the layout's binding expressions a reference to this fragment.
            it.fragment = this
            it.lifecycleOwner = this
            it.titleBar?.setHeader( R.drawable.ic_arrow_18,
                    resources.getString(R.string.cv_wyh_pre_invoice),false)
        }

        serviceTracking?.let { model ->
            binding?.let {
                // The repair order status goes into partsChargeText and the number into
                // labourChargeText; a null value shows as empty text.
                it.partsChargeText.text = model.roStatus ?: ""
                it.labourChargeText.text = model.roNumber ?: ""
            }
        }
        serviceTracking?.let { params ->

            val roNumber = params.roNumber
            // All three of roNumber, mobileNumber and chassis must be non-null. If any is missing,
            // nothing is fetched and no observer is attached.
            if (roNumber != null) {
                val mobileNumber = params.mobileNumber
                if (mobileNumber != null) {
                    val chassis = params.chassis
                    if (chassis != null) {
                        viewModel?.let {
                            // The fetch runs in the view model's scope, so it is tied to the view
                            // model's life rather than the view's.
                            it.viewModelScope.launch { it.fetchRoDetails(mobileNumber, chassis, roNumber) }
                        }
                        // Observing with viewLifecycleOwner stops delivery once the view is
                        // destroyed.
                        viewModel?.repository?.preInvoiceLD?.observe(viewLifecycleOwner, preInvoiceObserver)
                    }
                }
            }
        }
    }

    /**
     * Fills the screen from the RO bill details, then asks for the payment order.
     */
    private val preInvoiceObserver = PreInvoiceResultObserver(this, 0)

    /**
     * Opens the payment screen with the payment details of the order.
     */
    private val otherObserver = PreInvoiceResultObserver(this, 1)

    /**
     * A request has started; the loader shows until its result arrives.
     */
    fun showRetry() {
        showLoader()
    }

    /**
     * Asks for the payment order of this repair order once its total is known.
     */
    fun requestPreInvoiceOrder() {
        viewModel?.let { model ->
            model.repository.preInvoiceLD.removeObserver(preInvoiceObserver)
            serviceTracking?.let { tracking ->
                tracking.roNumber?.let { roNumber ->
                    val amount = totalAmount ?: 0.00
                    invoiceViewModel?.preInvoice(tracking, roNumber, amount)
                    // The observer is attached after the request is sent. LiveData still delivers
                    // its latest value to a new observer, so a result that is already stored
                    // reaches otherObserver.
                    invoiceViewModel?.isPreInvoiceSuccess?.observe(viewLifecycleOwner, otherObserver)
                }
            }
        }
    }

    companion object {
        /**
         * Both fragments use this key to read the tracking model from their arguments.
         */
        const val TRACK_MODEL: String = "SERVICE_TRACKING_OBJECT"
    }
}
