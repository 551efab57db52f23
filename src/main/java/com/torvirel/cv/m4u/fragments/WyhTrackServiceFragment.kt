/*
 * Shows the service-tracking screen as three child fragments in a ViewPager2 linked to a
 * TabLayout. onViewCreated builds a view model, launches sendMobile with the first fleet vehicle's
 * wyhNumber, and observes the repository's getServiceTrackListLD for the lifetime of the view. Tab
 * titles come from a string array and are bound through TabLayoutMediator, and a TabStyleListener
 * is added to react to tab selection.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.torvirel.adrenox.alerts.activity.TabStyleListener
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.AbstractTabbedPagerBinding
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.leaderboard.adapter.RankingPagerAdapter
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhAppointmentFragment
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhROClosedFragment
import com.torvirel.cv.m4u.fragments.mutlivehicle.WyhROOpenFragment
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.M4uViewModel
import com.torvirel.cv.m4u.viewmodel.sendMobile
import kotlinx.coroutines.launch

class WyhTrackServiceFragment: MahindraBaseFragment() {
    var binding : AbstractTabbedPagerBinding? = null

    var serviceTrackingViewModel: M4uViewModel? = null

    private val serviceTrackListObserver = ResultObserver(this, 18)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_wyh_track_service, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = ApiLiveDataHolder()
        // The repository is held by the view model, and the subscription below reaches its
        // LiveData through serviceTrackingViewModel.repository.
        val viewModelFactory = ViewModelFactory(M4uViewModel(repository))

        serviceTrackingViewModel = androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(
            M4uViewModel::class.java
        )

        binding?.lifecycleOwner = this
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, resources.getString(R.string.cv_track_service), false)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())

        serviceTrackingViewModel?.let {
            // Reads only the first entry of the fleet vehicle list, cast to MyFleetVehicle; a null
            // wyhNumber is sent as an empty string.
            val vno = (MahindraApplication.getInstance().fleetData.getVehicleList()[0] as MyFleetVehicle).wyhNumber
            it.viewModelScope.launch { it.sendMobile(vno ?: "", 20) }
        }

        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed;
        // a null view model skips the subscription.
        serviceTrackingViewModel?.repository?.getServiceTrackListLD?.observe(viewLifecycleOwner, serviceTrackListObserver)

        val tabPagerAdapter: RankingPagerAdapter
        val titles = resources.getStringArray(R.array.cv_wyh_service_tracking_tab_options)

        // The order of this list is the tab order, so it must stay aligned with the entries of the
        // titles array used by the mediator.
        val pagerList: ArrayList<Fragment> = ArrayList()
        pagerList.add(WyhAppointmentFragment())
        pagerList.add(WyhROOpenFragment())
        pagerList.add(WyhROClosedFragment())

        tabPagerAdapter = RankingPagerAdapter(childFragmentManager, lifecycle, 1)
        tabPagerAdapter.fragments = pagerList

        binding?.let { tabbedPagerBinding ->
            tabbedPagerBinding.viewPager.adapter = tabPagerAdapter
            // TabLayoutMediator needs the ViewPager2 adapter set before attach, which is why the
            // adapter is assigned first in this block.
            com.google.android.material.tabs.TabLayoutMediator(
                tabbedPagerBinding.tabLayout, tabbedPagerBinding.viewPager, MultiCallback(titles, 15)
            ).attach()
        }

        binding?.let {
            val callback: TabLayout.OnTabSelectedListener = TabStyleListener(3, this, it)
            it.tabLayout.addOnTabSelectedListener(callback)
        }
    }
}
