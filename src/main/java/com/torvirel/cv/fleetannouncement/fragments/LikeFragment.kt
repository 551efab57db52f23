/*
 * Shows a data-bound liked list and hooks a ResultObserver, created with this fragment and 8, onto
 * ErrorMessages.summaryHandler after the view is built. The binding lives from onCreateView to
 * onDestroyView, while the view model is looked up in onViewCreated from the hosting activity's
 * store.
 */
package com.torvirel.cv.fleetannouncement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.databinding.AbstractLikedListBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel

class LikeFragment : Fragment() {
    var binding: AbstractLikedListBinding? = null
    private var viewModel: AnnouncementViewModel? = null
    val pendingItems: ArrayList<Any> = ArrayList()
    /**
     * Built once per fragment instance, so the same observer is registered again whenever the view
     * is recreated.
     */
    private val observer: ResultObserver = ResultObserver(this, 8)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_like,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment, which may survive its view, does not keep the old views alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires an attached activity; requireActivity throws otherwise.
        viewModel = androidx.lifecycle.ViewModelProvider(this.requireActivity()).get(AnnouncementViewModel::class.java)
        // Tied to the view's lifecycle, not the activity's; a null summaryHandler means no
        // observer is added.
        ErrorMessages.summaryHandler?.observe(viewLifecycleOwner, observer)
    }
}
