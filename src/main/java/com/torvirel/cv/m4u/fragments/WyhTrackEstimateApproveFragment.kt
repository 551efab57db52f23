/*
 * Shows an approval screen for a service estimate, reading a ServiceTrackingModel from the
 * fragment arguments. It fills the repair order fields and builds three lists: demands, labour
 * lines and part lines. It also sums the GST amounts of the labour and part lines into totals. All
 * of this happens once in onViewCreated, and only when every nested level of the model down to the
 * open detail is present. approveEstimateObserver turns tagged results into loader, message and
 * navigation steps: a started request shows the loader, a result closes the screen, and an error
 * label is shown as a message.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.WyhEstimateApproveBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.leaderboard.adapter.ItemDiffCallback
import com.torvirel.cv.leaderboard.adapter.MultiTypeAdapter
import com.torvirel.cv.m4u.models.DescriptionModel
import com.torvirel.cv.m4u.models.ServiceInvoiceModel
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.cv.m4u.utils.NoArgTaggedValue
import com.torvirel.cv.m4u.utils.TaggedIntValue
import com.torvirel.cv.m4u.utils.TaggedStringValue
import com.fenlanix.apisdk.response.mahindraforyou.approveServiceEstimation.ApproveServiceEstimationResponse

class WyhTrackEstimateApproveFragment :
    MahindraBaseFragment() {

    /**
     * Nullable because it only exists between onCreateView and the end of the view's life; every
     * use goes through a safe call.
     */
    private var binding: WyhEstimateApproveBinding? = null

    var viewModel: M4uViewModel? = null

    var serviceTracking: ServiceTrackingModel? = null

    private lateinit var labourListAdapter: MultiTypeAdapter<Any>

    private lateinit var partsListAdapter: MultiTypeAdapter<Any>

    private lateinit var demandRepairAdapter: MultiTypeAdapter<Any>


    /**
     * Running sums, kept as fields so the loops inside map can add to them; both are reset to 0
     * before each fill.
     */
    private var partsTotal: Int = 0
    private var labourTotal: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WyhEstimateApproveBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is stored under the key from WyhTrackPreInvoiceFragment's companion; a missing
        // key or missing arguments leaves serviceTracking null, and then no field or list is
        // filled.
        val args = this.arguments
        if (args != null) {
            if (args.containsKey(WyhTrackPreInvoiceFragment.TRACK_MODEL)) {
                serviceTracking = args.getParcelable(WyhTrackPreInvoiceFragment.TRACK_MODEL)
            }
            serviceTracking.toString()
        }

        // If this fragment's ViewModelStore already holds an M4uViewModel, ViewModelProvider
        // returns that one and the newly built instance is never used.
        val apiLiveDataHolder = ApiLiveDataHolder()
        val factory = ViewModelFactory(M4uViewModel(apiLiveDataHolder))
        viewModel = androidx.lifecycle.ViewModelProvider(this, factory).get(M4uViewModel::class.java)

        binding?.let {
            it.lifecycleOwner = this
            it.titleBar?.setHeader( R.drawable.ic_arrow_18,
                resources.getString(R.string.cv_wyh_approve_estimate),false)
            // The adapters below are only created when the whole chain down to roOpenDetail is
            // non-null; otherwise the lateinit adapter fields stay uninitialized, and reading them
            // would throw.
            serviceTracking?.let { estimate ->
                estimate.mfuViewRoResponse?.let { estimateResult ->
                    estimateResult.roDetail?.let { details ->
                        details.roOpenDetail?.let { openDetail ->
                            it.mileageText.text = openDetail.mileage ?: getString(R.string.hyphen_text)
                            it.advisorText.text = openDetail.serviceAdvisor ?: getString(R.string.hyphen_text)
                            it.mileageText.text = openDetail.mileage ?: getString(R.string.hyphen_text)
                            it.deliveryDateText.text = openDetail.deliveryDateTime ?: getString(R.string.hyphen_text)
                            it.roDateText.text = openDetail.roDate ?: getString(R.string.hyphen_text)
                            it.roNumberText.text = openDetail.roNumber ?: getString(R.string.hyphen_text)

                            labourListAdapter = MultiTypeAdapter<Any>(2)
                            it.labourAdapter = labourListAdapter

                            partsListAdapter = MultiTypeAdapter<Any>(3)
                            it.partsAdapter = partsListAdapter

                            demandRepairAdapter = MultiTypeAdapter<Any>(ItemDiffCallback(2))
                            it.demandRepairAdapter = demandRepairAdapter

                            // A null demandRepairDetails gives a null list rather than an empty
                            // one, and that null is passed straight to submitList.
                            val demandRepairItems = openDetail.demandRepairDetails?.map {
                                item ->
                                DescriptionModel(item.demand)
                            }
                            demandRepairAdapter.submitList(demandRepairItems)

                            // The reset matters because the fragment, and so this field, can
                            // outlive its view; a second onViewCreated would otherwise add onto
                            // the old sum.
                            labourTotal = 0
                            val labourItems = openDetail.labourDetails?.map {
                                // The gstAmount text may hold a fraction, which is dropped before
                                // adding. A null amount adds 0. Example: amounts 18
                                // and 36 give a labour total of 54.
                                labourTotal += it.gstAmount?.toString()?.toDouble()?.toInt() ?: 0
                                ServiceInvoiceModel(it.labourCode ?: getString(R.string.hyphen_text),
                                    it.labourCharges?.toString() ?: getString(R.string.hyphen_text),
                                    it.labourDesc ?: getString(R.string.hyphen_text),
                                    workItemGstAmount = it.gstAmount?.toString() ?: getString(R.string.hyphen_text))
                            }
                            labourListAdapter.submitList(labourItems)

                            // Same reset as the labour total, for the same reason.
                            partsTotal = 0
                            val partsItems = openDetail.partDetails?.map {
                                partsTotal += it.gstAmount?.toDouble()?.toInt() ?: 0
                                ServiceInvoiceModel(it.partCode ?: getString(R.string.hyphen_text),
                                    it.ratePerItem ?: getString(R.string.hyphen_text),
                                    it.partDesc ?: getString(R.string.hyphen_text),
                                    workItemGstAmount = it.gstAmount ?: getString(R.string.hyphen_text))
                            }
                            partsListAdapter.submitList(partsItems)

                            // The totals are written only after both map calls have run, since the
                            // sums are built inside them. Example: parts 42 and labour 54 give a
                            // grand total of 96.
                            it.partsChargeText?.text = partsTotal.toString()
                            it.labourChargeText?.text = labourTotal.toString()
                            it.grandTotalText?.text = (partsTotal + labourTotal).toString()
                        }
                    }

                }

            }
            // The listener is attached even when no estimate data was shown.
            it.approveButton.setOnClickListener(DispatchingClickListener(this, 25))
        }
    }

    /**
     * Shows the outcome of the estimate approval; an approved estimate closes the screen.
     */
    val approveEstimateObserver = Observer<Any?> { value ->
        when (value) {
            is NoArgTaggedValue -> showLoader()
            is TaggedIntValue -> {
                // The loader is hidden before the cast; a null response then shows no message and
                // leaves the screen open.
                hideLoader()
                (value.value as ApproveServiceEstimationResponse?)?.let {
                    MahindraBaseFragment.showMessage(requireActivity(), it.message)
                    // Pops this screen off the back stack so the user returns to the previous
                    // destination.
                    findNavController().popBackStack()
                }
            }
            is TaggedStringValue -> {
                hideLoader()
                // A null label only hides the loader and shows nothing.
                value.label?.let { MahindraBaseFragment.showErrorMessage(requireActivity(), it) }
            }
        }
    }

    /**
     * Only the approve button's id is handled, and only by writing a log entry; clicks from other
     * views do nothing.
     */
    private val dispatcher: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.wyh_service_estimate_approve_btn -> {
                Log.e("ESTIMATE APPROVE", "CLICK")
            }

        }
    }
}
