/*
 * Shows the open repair orders inside a parent fragment, backed by the M4uViewModel shared through
 * that parent. It holds two WyhROOpenObserver instances. Mode 0 fills the list and the empty-state
 * flag, and is subscribed in onResume. Mode 1 handles a service status result, fills trackingModel
 * and navigates to the details screen. resultObserver and trackingModel are public, and this class
 * neither registers the first nor assigns the second.
 */
package com.torvirel.cv.m4u.fragments.mutlivehicle

import com.torvirel.cv.common.activities.ActivityMethodReference
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.WyhRoOpenBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.M4uViewModel

class WyhROOpenFragment : MahindraBaseFragment() {
    lateinit var binding: WyhRoOpenBinding
    lateinit var serviceTrackingViewModel: M4uViewModel
    lateinit var roOpenAdapter: MultiTypeListAdapter

    /**
     * Mode 0 casts each value to the mobile-number status response and feeds its open orders to
     * roOpenAdapter.
     */
    private val openObserver = WyhROOpenObserver(this,0)
    /**
     * Mode 1 expects tagged values and updates trackingModel before navigating.
     */
    val resultObserver = WyhROOpenObserver(this,1)

    /**
     * While this stays null, the result observer skips both the field updates and the navigation.
     */
    var trackingModel:ServiceTrackingModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wyh_ro_open,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only the list observer is registered here, against this fragment's view lifecycle.
        serviceTrackingViewModel.liveData?.observe(viewLifecycleOwner, openObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built against the parent fragment so the data is shared with it.
        serviceTrackingViewModel =
            androidx.lifecycle.ViewModelProvider(requireParentFragment(), ViewModelFactory(M4uViewModel(ApiLiveDataHolder()))).get(
                M4uViewModel::class.java
            )
        // A single selection handler is wired for open orders.
        roOpenAdapter = MultiTypeListAdapter(ActivityMethodReference(1, this, WyhROOpenFragment::class.java,
            "onOpenRoSelected", "onOpenRoSelected(Ljava/lang/Object;)V", 0, 15), 0.toByte())
        binding.adapter = roOpenAdapter
    }
}
