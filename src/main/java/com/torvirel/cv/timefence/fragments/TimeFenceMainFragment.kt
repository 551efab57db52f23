/*
 * Lists saved time fences and lets the user add a fence or remove a row. onViewCreated binds the
 * fragment, gets the activity-scoped TimeFenceViewModel, attaches the list adapter, then shows a
 * spinner and requests the fence list, passing errorEvent and this fragment to
 * TimeFenceFragmentCallback. deleteVehicle removes the row at selectedPosition and switches to the
 * empty state once the list is empty. onRetry2 opens the add-fence screen.
 */
package com.torvirel.cv.timefence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ActionListener
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.TimeFenceMainBindingBase
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.timefence.callbacks.TimeFenceResultListener
import com.torvirel.cv.timefence.model.TimeFenceDataModelList
import com.torvirel.cv.timefence.rest.TimeFenceFragmentCallback
import com.torvirel.cv.timefence.viewmodel.TimeFenceViewModel
import retrofit2.Call

class TimeFenceMainFragment : Fragment(), ProgressHost, ActionListener, TimeFenceResultListener {
    /**
     * The binding is kept across view recreation: onCreateView inflates only while binding is
     * null, so when the fragment outlives its view, the next view reuses the same root.
     */
    var binding: TimeFenceMainBindingBase? = null
    var adapter: com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter? = null

    var viewModel: TimeFenceViewModel? = null
    /**
     * When this is null, deleteVehicle skips the row removal but still shows the success alert.
     */
    var selectedPosition:Int? = null
    var progressDialog: ProgressDialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_fence_main, container, false)

        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.fragment = this
        binding?.lifecycleOwner = this

        binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            getString(R.string.time_fence_title), true
        )

        viewModel =
            androidx.lifecycle.ViewModelProvider(requireActivity()).get(TimeFenceViewModel::class.java) as TimeFenceViewModel
        progressDialog = ProgressDialogCallback.getInstance()
        adapter = com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter(this, this)
        binding?.dialog = adapter
        binding?.invalidateAll()

        // The fence list is fetched each time the view is created, with the spinner shown first;
        // progressDialog is assigned just above, so the !! holds.
        if (isAdded) {
            getString(R.string.please_wait)
            progressDialog!!.showCircularProgress(activity)
            viewModel?.errorEvent?.let {
                (ServiceFactory.getInstance().apiService.getTimeFenceList(
                    MahindraApplication.getInstance().jwtToken
                ) as Call<Any>)
                    .enqueue(TimeFenceFragmentCallback(it, this@TimeFenceMainFragment, 0))
            }
        }
    }

    override fun onSelectionChanged(page: String?) {

    }

    override fun onTitleAction(page: String?) {

    }

    override fun onSearchAction(page: String?) {

    }

    override fun hideProgress() {

    }

    /**
     * Resets the shared LiveData values; clearing messageData drops the registration numbers that
     * FenceDataObserver stored for the vehicle picker.
     */
    fun clearLiveData(){
        viewModel?.balanceData?.setValue(null)
        viewModel?.statusData?.setValue(null)
        viewModel?.messageData?.setValue(null)
        viewModel?.statusData?.setValue(null)
    }

    /**
     * postValue delivers the null on the main thread later, so statusData can still hold its old
     * value when navigation starts.
     */
    override fun onRetry2() {
        viewModel?.statusData?.postValue(null)
        findNavController().navigate(R.id.action_timeFenceMainFragment_to_addTimeFenceFragment, null, null)
    }

    /**
     * Each message method dismisses the spinner only while attached, then shows the text through
     * the same helper with the same arguments.
     */
    override fun showMessage(message: String?) {
        try {
            if (activity != null && isAdded) {
                progressDialog?.dismissCircularProgress()
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, true, 6)
        } catch (e: Exception) {
        }

    }

    fun showInfoMessage(message: String?) {
        try {
            if (activity != null && isAdded) {
                progressDialog?.dismissCircularProgress()
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, true, 6)
        } catch (e: Exception) {
        }

    }

    override fun showErrorMessage(message: String?) {
        try {
            if (activity != null && isAdded) {
                progressDialog?.dismissCircularProgress()
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, true, 6)
        } catch (e: Exception) {
        }

    }

    /**
     * Removes a fence row, not a vehicle, because the adapter items are TimeFenceDataModelList
     * entries. With three rows and selectedPosition 1, the middle row is removed,
     * notifyItemRemoved(1) reports it and two rows stay.
     */
    override fun deleteVehicle() {
        try {

            if (activity != null && isAdded) {
                progressDialog?.dismissCircularProgress()
            }

            if (selectedPosition != null) {
                val position: Int = selectedPosition?.toInt() ?: error("")
                adapter?.let { currentAdapter ->
                    val listData = currentAdapter.items as ArrayList<TimeFenceDataModelList>?
                    listData?.removeAt(position)
                    // The shortened list is assigned back to selection, which the empty check
                    // below reads.
                    currentAdapter.selection = listData!!
                    currentAdapter.notifyItemRemoved(position)
                }
            }

            // Once no rows remain, the empty-state layout and the button become visible and the
            // header is set again.
            if (binding?.dialog?.let { (it.selection as List<*>).isEmpty() } == true) {
                binding?.layout?.visibility = View.VISIBLE
                binding?.button?.visibility = View.VISIBLE

                binding?.titleBar?.setHeader(
                    com.torvirel.bluesensepluscv.R.drawable.ic_arrow_18,
                    getString(R.string.time_fence_title), false)
            }

            // An out-of-range position throws from removeAt, and the catch then skips this alert.
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                requireActivity(), "",
                requireActivity().resources.getString(R.string.cv_timefence_deleted_success),
                "", true, false, "", true)
        }

        catch (e: Exception) {

        }

    }
}
