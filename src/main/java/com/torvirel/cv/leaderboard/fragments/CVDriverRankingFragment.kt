/*
 * Shows the driver ranking list. onCreateView inflates the layout and checks its required children
 * in order. It keeps three of them in a SubscriptionListBinding, or throws for the first child
 * absent. onViewCreated runs after that and gives the binding's list a vertical
 * LinearLayoutManager and a new MultiTypeAdapter. It then registers observer on
 * ErrorMessageResolver.driverRankingResult for the view's lifetime. onDestroyView drops the
 * binding, so binding is non-null only while the view exists.
 */
package com.torvirel.cv.leaderboard.fragments

import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvirel.adrenox.alerts.fragment.ResultObserver
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.SubscriptionListBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.leaderboard.adapter.MultiTypeAdapter
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver
import com.torvirel.cv.leaderboard.models.DriverRankingModel
import com.torvirel.cv.leaderboard.viewmodel.LeaderboardViewModel

class CVDriverRankingFragment : MahindraBaseFragment() {

    var binding: SubscriptionListBinding? = null
    /**
     * lateinit: reading it before onViewCreated throws UninitializedPropertyAccessException. Each
     * new view replaces it with a fresh adapter.
     */
    lateinit var driverRankingAdapter: MultiTypeAdapter<DriverRankingModel>

    /** Shows the rankings of a success result, or the empty text when there are none. */
    val observer = ResultObserver(this, 11)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        driverRankingAdapter = MultiTypeAdapter(0)
        // binding was set by onCreateView, which throws rather than returning without it.
        binding?.apply {
            subscriptionList?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = driverRankingAdapter
            }
        }
        val viewModel = androidx.lifecycle.ViewModelProvider(requireActivity()).get(LeaderboardViewModel::class.java)
        // Nothing is observed when driverRankingResult is null. The registration follows this
        // view's lifecycle.
        ErrorMessageResolver.driverRankingResult
            ?.observe(viewLifecycleOwner, observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the views held by binding are released along with
        // it.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_cv_driver_ranking,
            container,
            false
        )
        // Every child of the layout is required; the first missing one is reported
        var missingId = R.id.cl_ranking_header
        if (ScreenHelpers.findChildView<ConstraintLayout>(R.id.cl_ranking_header, view) != null) {
            missingId = R.id.cv_cm_guideline_v_5
            if (ScreenHelpers.findChildView<Guideline>(R.id.cv_cm_guideline_v_5, view) != null) {
                missingId = R.id.cv_cm_guideline_v_95
                if (ScreenHelpers.findChildView<Guideline>(R.id.cv_cm_guideline_v_95, view) != null) {
                    missingId = R.id.no_data_text
                    val noDataText: TextView? = ScreenHelpers.findChildView(R.id.no_data_text, view)
                    if (noDataText != null) {
                        missingId = R.id.rv_driver_ranking
                        val rvDriverRanking: RecyclerView? = ScreenHelpers.findChildView(R.id.rv_driver_ranking, view)
                        if (rvDriverRanking != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val layout = view as ConstraintLayout
                            binding = SubscriptionListBinding(noDataText, layout, rvDriverRanking)
                            return layout
                        }
                    }
                }
            }
        }
        // missingId holds the ID whose lookup failed, since each step sets it before looking up.
        // For example, a missing no_data_text leaves R.id.no_data_text here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
