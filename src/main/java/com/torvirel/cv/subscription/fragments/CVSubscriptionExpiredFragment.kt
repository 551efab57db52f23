/*
 * Shows the expired subscription list in the same way as the active list, but keeps the inflated
 * root and the common-view binding in a ResultCallbackDispatcher. Its target is cast back to
 * SubscriptionListBinding to reach the list. onViewCreated attaches the adapter and observes c_2
 * of the activity-scoped SubscriptionViewModel for the view's lifetime. onItemClicked puts the
 * chosen model in the shared statusData and navigates to the description screen.
 */
package com.torvirel.cv.subscription.fragments

import com.torvirel.cv.common.activities.ActivityMethodReference
import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.splitcompat.ResultCallbackDispatcher
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.SubscriptionListBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel
import com.torvirel.cv.subscription.viewmodel.SubscriptionViewModel

class CVSubscriptionExpiredFragment : MahindraBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: ResultCallbackDispatcher? = null
    lateinit var adapter: MultiTypeListAdapter

    val observer = ResultObserver(this, 22)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cv_subscription_expired, container, false)
        val commonView: View? = ScreenHelpers.findChildView(R.id.cv_subscription_common_view, view)
        // A missing common view stops inflation with an exception naming the resource.
        if (commonView == null) {
            val resourceName = view.resources.getResourceName(R.id.cv_subscription_common_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val commonViewBinding = SubscriptionListBinding.bind(commonView)
        val layout = view as ConstraintLayout
        // onViewCreated reads the list binding back from this dispatcher's target, which must
        // therefore be a SubscriptionListBinding or null.
        binding = ResultCallbackDispatcher(
            layout, commonViewBinding, 28
        )
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The row callback is cast unchecked to (Any?) -> Unit before it reaches the adapter.
        val onRowClick: (Any?) -> Unit = ActivityMethodReference(1, this, CVSubscriptionExpiredFragment::class.java,
            "onExpiredSubscriptionClick", "onExpiredSubscriptionClick(Ljava/lang/Object;)V", 0, 19) as (Any?) -> Unit
        adapter = MultiTypeListAdapter(onRowClick)
        // A null binding or target skips the list setup without stopping the observation below; a
        // target of any other type throws ClassCastException.
        binding?.run {
            (target as SubscriptionListBinding?)?.run {
                subscriptionList?.run {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = this@CVSubscriptionExpiredFragment.adapter
                }
            }
        }
        // The list is fed by the activity-scoped subscription view model.
        var liveData: LiveData<*>? = null
        // The activity scope means this same view model instance is shared with every fragment of
        // the activity.
        val subscriptionViewModel = androidx.lifecycle.ViewModelProvider(requireActivity())
            .get(SubscriptionViewModel::class.java) as SubscriptionViewModel
        val subscriptionSource = subscriptionViewModel.vehicleSubscription
        if (subscriptionSource != null) {
            liveData = subscriptionSource.c_2 as MutableLiveData<*>
        }
        // The view lifecycle is the lifecycle owner, so observation follows this fragment's view
        // rather than the activity. A null vehicleSubscription makes !! throw here.
        liveData!!.observe(viewLifecycleOwner, observer)
    }

    fun onItemClicked(item: VehicleSubscriptionModel) {
        val subscriptionViewModel = androidx.lifecycle.ViewModelProvider(requireActivity())
            .get(SubscriptionViewModel::class.java) as SubscriptionViewModel
        // The chosen model is written to the shared statusData before navigation.
        subscriptionViewModel.statusData.value = item
        findNavController().navigate(R.id.action_cvSubscriptionFragment_to_cvSubscriptionDescriptionFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, and later safe calls through it do
        // nothing.
        binding = null
    }
}
