/*
 * Base for the fleet utilization fragments. It takes a shared ProgressDialogCallback in onCreate
 * and the activity-scoped FleetUtilizationViewModel in onViewCreated. It then offers fetching
 * fleet data, checking favourites, showing messages and toggling the loader. Because the view
 * model is scoped to the activity, every subclass on the same activity reads the same instance.
 * fetchFleetData does nothing until onViewCreated has run.
 */
package com.torvirel.cv.fleetutilization.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.repo.fleetutilization.FleetDetailsCall
import com.torvirel.cv.common.requests.models.FleetParamRequest
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.common.rest.MultiRoleHandler
import com.torvirel.cv.fleetutilization.viewmodel.FleetUtilizationViewModel

open class FleetBaseFragment : Fragment() {
  var viewModel: FleetUtilizationViewModel?=null
   var loader :  ProgressDialogCallback? = null
    /**
     * dataObserver is the observer that fetchFleetData attaches to the fleet details result.
     */
    val dataObserver = ResultObserver(this, 9)
    /**
     * Declared final, so subclasses cannot change how loader is obtained.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader =   ProgressDialogCallback.getInstance()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = androidx.lifecycle.ViewModelProvider(requireActivity()).get(
            FleetUtilizationViewModel::class.java
        ) as FleetUtilizationViewModel

    }

    fun fetchFleetData() {
        viewModel?.let { fleetViewModel ->
            val params = FleetParamRequest("0")
            // The cast throws unless stateUpdateAdapter is a MultiRoleHandler. The result is observed with
            // viewLifecycleOwner, so the observation ends when the view is destroyed.
            val repository = fleetViewModel.repository
            // Builds the fleet details request on the repository and observes its result
            val result: LiveData<*>? = FleetDetailsCall(
                repository, params, repository.stateUpdateAdapter as MultiRoleHandler
            ).liveData as MutableLiveData<*>?
            result?.observe(viewLifecycleOwner, dataObserver)
        }
    }
    /**
     * A null favourite counts as favourite here, and an empty list gives true. Example: [true,
     * null] gives true, [true, false] gives false, and a null list value gives false.
     */
    fun areAllVehiclesFavourite(): Boolean {
        val allVehicles = viewModel?.resultLiveData?.value
        return allVehicles?.all { it.favourite != false } ?: false
    }

    open fun onFleetDataLoaded(data: MyFleetData?) {
        // override in subclasses
    }
    /**
     * When errorMessages splits the text into exactly two parts, they are joined with no separator
     * between them. Any other count shows errorMessage unchanged.
     */
    fun showMessage(errorMessage: String?) {
        val messages = okhttp3.internal.platform.SharedHelpers.errorMessages(
            errorMessage
        )
        if (messages.size == 2) {
            android.support.v4.media.session.ScreenHelpers.showMessage(
                requireActivity(),
                "" + messages[0] + messages[1],
                true,
                6
            )
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(
                requireActivity(),
                errorMessage,
                true,
                6
            )
        }
    }
    fun showLoader() {
        if (loader!=null && !loader!!.isShowing) {
            val activity = requireActivity()
            getString(R.string.loader_text)
            loader!!.showCircularProgress(
                activity
            )
        }
    }

     fun hideLoader() {
        // Calling hideLoader when nothing is showing does nothing.
        if (loader != null && loader!!.isShowing && loader!=null) {

            loader!!.dismissCircularProgress()
        }
    }
}
