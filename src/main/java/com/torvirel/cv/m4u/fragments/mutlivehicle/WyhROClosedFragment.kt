/*
 * Shows the closed repair orders inside a parent fragment, with one selection handler per row. It
 * gets the M4uViewModel shared through the parent fragment in onViewCreated and subscribes its
 * result observer in onResume. It removes that observer again in onDestroy. Because the observer
 * is tied to the parent's lifecycle rather than this view, the explicit removal is what ends the
 * subscription when this fragment goes away.
 */
package com.torvirel.cv.m4u.fragments.mutlivehicle

import com.torvirel.cv.common.activities.ActivityMethodReference
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.RecyclerListBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.M4uViewModel

class WyhROClosedFragment : MahindraBaseFragment() {
    lateinit var binding: RecyclerListBinding
    private lateinit var serviceTrackingViewModel: M4uViewModel
    lateinit var repairOrderAdapter: MultiTypeListAdapter

    /**
     * One instance is reused, so repeated registrations and the final removal all refer to the
     * same object.
     */
    private val observer = ResultObserver(this,20)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wyh_ro_closed,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The owner is the parent fragment, so the registration outlives this fragment's view.
        // Adding the same observer again with the same owner is ignored by LiveData.
        serviceTrackingViewModel.liveData?.observe(requireParentFragment(), observer)
    }

    override fun onDestroy() {
        // onDestroy can run without onViewCreated ever having set the view model, and reading an
        // unset lateinit property would throw.
        if (::serviceTrackingViewModel.isInitialized) {
            serviceTrackingViewModel.liveData?.removeObserver(observer)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        serviceTrackingViewModel =
            androidx.lifecycle.ViewModelProvider(requireParentFragment(), ViewModelFactory(M4uViewModel(ApiLiveDataHolder()))).get(
                M4uViewModel::class.java
            )
        // Only selection of a closed order is wired; there is no cancel handler here.
        repairOrderAdapter = MultiTypeListAdapter(ActivityMethodReference(1, this, WyhROClosedFragment::class.java,
            "onClosedRoSelected", "onClosedRoSelected(Ljava/lang/Object;)V", 0, 14))
        binding.adapter = repairOrderAdapter
    }
}
