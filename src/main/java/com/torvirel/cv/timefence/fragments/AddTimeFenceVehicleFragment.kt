/*
 * Shows a searchable list of fleet vehicles for choosing which vehicles a time fence covers.
 * onViewCreated wires the binding, gets the activity-scoped TimeFenceViewModel and creates the
 * adapter. onResume then requests the fleet vehicle list and hands the view model's messageData to
 * both this fragment and the adapter as their shared selection. onResume depends on
 * progressDialog, viewModel and vehicleAdapter, so it does its work only after onViewCreated has
 * set them, and the null-safe calls skip it otherwise.
 */
package com.torvirel.cv.timefence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.databinding.TimeFenceVehicleBinding
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetmanagerprofile.activity.ClearButtonTouchListener
import com.torvirel.cv.timefence.adapters.VehicleTimeFenceAdapter
import com.torvirel.cv.timefence.viewmodel.TimeFenceViewModel
import retrofit2.Call

class AddTimeFenceVehicleFragment : Fragment() {

    @JvmField
    var binding: TimeFenceVehicleBinding? = null
    @JvmField
    var vehicleAdapter: VehicleTimeFenceAdapter? = null
    var progressDialog: ProgressDialogCallback? = null
    var viewModel: TimeFenceViewModel? = null

    val selectedVehicleIds = arrayListOf<String>()

    var registrationNames = arrayListOf<String>()
    val vehicleList = ArrayList<com.torvirel.cv.timefence.model.TimeFenceVehicle>()
    var vehicleNames = ArrayList<com.torvirel.cv.timefence.model.TimeFenceVehicle>()
    /**
     * Starts as this fragment's own empty LiveData; onResume replaces it with the view model's
     * messageData, so the fragment and the adapter work on one list.
     */
    var selectedVehicles: MutableLiveData<MutableList<String>> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_time_fence_vehicle, container, false)

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            if (isAdded) {
                progressDialog?.let {
                    getString(R.string.please_wait)
                    it.showCircularProgress(activity)
                }
                // The request is sent only when the view model exposes errorEvent, which is passed
                // to ServiceCallback together with this fragment.
                viewModel?.errorEvent?.let {
                    (ServiceFactory.getInstance().apiService.getFleetVehicleList(
                        MahindraApplication.getInstance().jwtToken
                    ) as Call<Any>)
                        .enqueue(ServiceCallback(28, it, this))
                }
            }
        } catch (e: Exception) {

        }


        // The unchecked casts assume messageData holds registration-number strings.
        // FenceDataObserver stores exactly such a list there when an existing fence is edited, and
        // this is how that list reaches the adapter's selection.
        viewModel?.messageData?.let {
            @Suppress("UNCHECKED_CAST")
            selectedVehicles = it as MutableLiveData<MutableList<String>>
            @Suppress("UNCHECKED_CAST")
            vehicleAdapter?.selectedRegistrationNumbers = it as MutableLiveData<ArrayList<String>>
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { currentBinding ->
            currentBinding.fragment = this@AddTimeFenceVehicleFragment
            currentBinding.lifecycleOwner = this@AddTimeFenceVehicleFragment
            currentBinding.executePendingBindings()
            currentBinding.loadingFlag = true
            currentBinding.titleBar.setWhiteBackTitle(getString(R.string.cv_select_vehicles))
            progressDialog = ProgressDialogCallback.getInstance()
            // The view model is scoped to the activity, so this fragment gets the same instance as
            // TimeFenceMainFragment, which obtains it the same way.
            viewModel =
                androidx.lifecycle.ViewModelProvider(requireActivity()).get(TimeFenceViewModel::class.java) as TimeFenceViewModel
            val edtSearchVehicles = currentBinding.editText
            edtSearchVehicles.addTextChangedListener(
                com.cashfree.pg.ui.hidden.checkout.adapter.SearchFieldWatcher(
                    5,
                    this@AddTimeFenceVehicleFragment,
                    edtSearchVehicles
                )
            )

            edtSearchVehicles.setOnTouchListener(
                ClearButtonTouchListener(
                    edtSearchVehicles,
                    3
                )
            )
        }

        binding?.recyclerView?.addItemDecoration(com.google.android.material.datepicker.RowDividerDecoration(requireContext()))

        // The adapter is created here, after the binding block and before onResume runs, so
        // onResume can hand it the shared selection LiveData.
        vehicleAdapter = VehicleTimeFenceAdapter(this)
        binding?.adapter = vehicleAdapter
        binding?.invalidateAll() // the rebind hands the adapter to the list
    }


    /**
     * The spinner was shown against the activity, so it is dismissed only while the fragment is
     * attached; the message is shown after that.
     */
    fun showMessage(message: String?) {
        try {
            if (activity != null && isAdded) {
                progressDialog?.dismissCircularProgress()
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, true, 6)
        } catch (e: Exception) {
        }

    }

}
