/*
 * Fragment that inflates fragment_vehicle_expense and fills its RecyclerView with a vertical
 * MultiViewAdapter list. The view is built in onCreateView and the adapter is wired in
 * onViewCreated, once the view exists.
 */
package com.torvirel.cv.expensemanagement.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.RecyclerViewBinding
import com.torvirel.bluesensepluscv.R

class VehicleExpenseFragment : MahindraBaseFragment() {
    var alertsAdapter: MultiViewAdapter? = null
    var binding: RecyclerViewBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // This uses the fragment's own layoutInflater rather than the inflater parameter, and
        // inflates without a parent, leaving the fragment manager to attach the returned root.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_vehicle_expense,
            null,
            false,
            null
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with a null list and the host activity. requireActivity cannot throw
        // here because the fragment is attached by the time onViewCreated runs.
        alertsAdapter = MultiViewAdapter(null as List<*>?, requireActivity())
        // Declares that adapter content changes do not resize the RecyclerView, which lets it skip
        // relayout of its own bounds.
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = alertsAdapter
    }
}
