/*
 * Displays one service-tracking record that arrives as a parcelable under the
 * SERVICE_TRACKING_OBJECT argument. onViewCreated reads that record first, and every later step
 * depends on it. The title bar and text fields show its values, and the approve button is adjusted
 * by its service status. Its vehicle status entries become a list of steps rendered through
 * MultiViewTypeAdapter. When five values on the record are all present, the view model's
 * fetchRegistration call is launched and the repository's viewRORequestLD is observed for as long
 * as the view exists.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.ServiceTrackDetailsBaseBinding
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.models.ApproveStatusModel
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ApprovalStatus
import com.torvirel.cv.m4u.utils.ServiceStatus
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.fetchRegistration
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import kotlinx.coroutines.launch

class WyhTrackServiceDetailsFragment : MahindraBaseFragment() {
    var binding: ServiceTrackDetailsBaseBinding? = null
    @JvmField
    var serviceTrackingModel: ServiceTrackingModel? = null
    lateinit var serviceTrackingViewModel: M4uViewModel
    /**
     * Backing list shared with the adapter; it is filled in place later, so the adapter must be
     * notified after each change rather than given a new list.
     */
    private val statusList = ArrayList<ApproveStatusModel>()
    private var adapter: MultiViewTypeAdapter? = null

    private val viewRoObserver = ResultObserver(this, 17)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_wyh_track_service_details, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the key the model stays null, so the header gets a null title and the field,
        // step and fetch blocks below are all skipped.
        arguments?.let {
            if (it.containsKey("SERVICE_TRACKING_OBJECT")) {
                serviceTrackingModel = it.getParcelable<ServiceTrackingModel>("SERVICE_TRACKING_OBJECT")
            }
            "${serviceTrackingModel}"
        }


        val repository = ApiLiveDataHolder()
        val viewModelFactory = ViewModelFactory(M4uViewModel(repository))

        serviceTrackingViewModel = androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(
            M4uViewModel::class.java
        )

        binding?.let {
            it.fragment = this
            it.lifecycleOwner = this
            it.titleBar.setHeader(
                    R.drawable.ic_arrow_18,
                    serviceTrackingModel?.regNum,
                    false
            )
        }

        binding?.approveStatusList?.layoutManager = LinearLayoutManager(requireActivity())
        adapter = MultiViewTypeAdapter(statusList, this)
        binding?.approveStatusList?.adapter = adapter

        // Only the approve button is affected: confirmed shows it, declined hides it, chargeable
        // relabels it for payment without changing its visibility, and any other or null status
        // leaves the layout's default.
        when (serviceTrackingModel?.serviceStatus) {
            ServiceStatus.APPOINTMENT_CONFIRMED -> binding?.approveButton?.visibility = View.VISIBLE
            ServiceStatus.APPOINTMENT_DECLINED -> binding?.approveButton?.visibility = View.GONE
            ServiceStatus.CHARGEABLE -> binding?.approveButton?.text = getString(R.string.cv_wyh_make_payment)
            else -> {}
        }

        // Each field falls back to the hyphen string when the record's value is null.
        binding?.let {
            serviceTrackingModel?.let { item->
                it.regNumberText.text = item.regNum ?: getString(R.string.hyphen_text)
                it.rqNumberText.text = item.roNumber ?: getString(R.string.hyphen_text)
                it.kmsText.text = item.serviceKms ?: getString(R.string.hyphen_text)
                it.typeText.text= item.serviceType ?: getString(R.string.hyphen_text)
                it.centerTitleText.text = item.dealerName ?: getString(R.string.hyphen_text)
                it.centerText.text = item.dealerAddress ?: getString(R.string.hyphen_text)
            }
        }

        binding?.approveButton?.setOnClickListener(DispatchingClickListener(this, 26))


        // Rebuilds the step list from the record's vehicle status entries; a null anywhere along
        // this chain skips the whole block, and an entry counts as completed only when its status
        // converts to 1, so a null status is pending.
        serviceTrackingModel?.mfuViewRoResponse?.mtraqStatus?.vehicleStatus?.let {
            statusList.clear()
            it.forEach {  vehicle ->
                statusList.add(
                    ApproveStatusModel(
                        statusTitle = vehicle.name ?: getString(R.string.hyphen_text),
                        isCompleted = vehicle.status?.toInt() == 1,
                        date = vehicle.date ?: getString(R.string.hyphen_text)
                    )
                )
            }

            if (statusList.isNotEmpty()) {
                // Completed steps are marked done; the pending step following one becomes current
                for (i in 0 until statusList.size) {
                    val item = statusList[i]
                    if (item.isCompleted) {
                        item.status = ApprovalStatus.DONE
                        // A pending step becomes CURRENT only when it directly follows a completed
                        // one, and the scan stops there, so later steps keep their default status.
                        // For [done, done, pending, pending], indices 0 and 1 become DONE, index 2
                        // CURRENT and index 3 is untouched; for [pending, done, pending], index 0
                        // is untouched, 1 is DONE and 2 is CURRENT; if every step is completed all
                        // become DONE and none is CURRENT.
                        if (i+1 < statusList.size && !statusList[i+1].isCompleted) {
                            statusList[i+1].apply {
                                status = ApprovalStatus.CURRENT
                            }
                            break
                        }
                    }
                }
                // One full refresh covers both the replaced items and their changed statuses.
                adapter?.notifyDataSetChanged()
            }

        }

        serviceTrackingViewModel.let {
            val mobileNumber = serviceTrackingModel?.mobileNumber
            val chassisNo = serviceTrackingModel?.chassis
            val rsaBuyShield = serviceTrackingModel?.parentCode
            val certificateNumber = serviceTrackingModel?.regNum
            val orderCount = serviceTrackingModel?.roNumber


            // The fetch and the observer both require all five values to be non-null; they are
            // passed in this order, so parentCode fills the rsaBuyShield position, regNum the
            // certificate number and roNumber the order count.
            if (mobileNumber != null && chassisNo != null && rsaBuyShield != null && certificateNumber != null && orderCount != null) {
                it.viewModelScope.launch {
                    it.fetchRegistration(
                        mobileNumber,
                        chassisNo,
                        rsaBuyShield,
                        certificateNumber,
                        orderCount
                    )
                }
                // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
                // later results do not reach a detached binding.
                it.repository.viewRORequestLD.observe(viewLifecycleOwner, viewRoObserver)
            }
        }
    }
}
