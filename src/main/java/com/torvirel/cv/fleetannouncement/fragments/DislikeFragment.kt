/*
 * Inflates a data-bound layout and, once the view exists, registers a ResultObserver built with
 * this fragment and 7 on ErrorMessages.summaryHandler. onCreateView stores the binding,
 * onViewCreated fetches the shared AnnouncementViewModel and adds the observer, and onDestroyView
 * drops the binding.
 */
package com.torvirel.cv.fleetannouncement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.databinding.TextRecyclerBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel

class DislikeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: TextRecyclerBinding? = null
    private var viewModel: AnnouncementViewModel? = null
    val pendingItems: ArrayList<Any> = ArrayList()
    private val observer: ResultObserver = ResultObserver(this, 7)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var binding2: TextRecyclerBinding? =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dislike, container, false)
        this.binding = binding2
        return binding2?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so keeping the binding would hold onto the destroyed
        // view tree.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment of that activity gets the same
        // AnnouncementViewModel instance.
        viewModel = androidx.lifecycle.ViewModelProvider(this.requireActivity()).get(AnnouncementViewModel::class.java)
        // Owned by the view lifecycle, so observation ends with this view; skipped when summaryHandler is
        // null.
        ErrorMessages.summaryHandler?.observe(this.viewLifecycleOwner, this.observer)
    }
}
