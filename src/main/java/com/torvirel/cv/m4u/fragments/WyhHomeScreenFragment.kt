/*
 * Shows the vehicle service home screen: a title bar over a vertical list of seven feature
 * entries, each a label string paired with an icon. onCreateView checks that the required views
 * exist and builds a ListWithTitleBarBinding from the list and the title bar, or throws with the
 * resource name of the first missing view. onViewCreated sets the header, rebuilds featureList and
 * hands it to a MultiViewAdapter together with the fragment and its activity.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.ListWithTitleBarBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.m4u.models.WyhFeatureListModel

class WyhHomeScreenFragment : Fragment() {

    /**
     * Null until the lookups in onCreateView succeed, which is why onViewCreated reaches its views
     * through ?.
     */
    var binding : ListWithTitleBarBinding? = null
    /**
     * Belongs to the fragment instance, so it can outlive the view, and it is passed to the
     * adapter by reference.
     */
    val featureList = ArrayList<WyhFeatureListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_wyh_home_screen, container, false)

        // Every required child view is looked up; the first missing one is reported below
        var missingId = R.id.cv_ls_guideline_h_10
        // Each lookup records its id in missingId first; return@lookup leaves only this lambda and
        // falls through to the throw, while the return inside leaves onCreateView.
        run lookup@{
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_ls_guideline_h_10, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_ls_guideline_h_95
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_ls_guideline_h_95, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_ls_guideline_v_5
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_ls_guideline_v_5, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_ls_guideline_v_95
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_ls_guideline_v_95, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_home_guideline_title_bar
            android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_home_guideline_title_bar, view) as Guideline? ?: return@lookup
            missingId = R.id.cv_wyh_home_list
            val recyclerView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_home_list, view) as RecyclerView? ?: return@lookup
            missingId = R.id.cv_wyh_home_title_bar
            val titleBar = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cv_wyh_home_title_bar, view) as TitleBarView? ?: return@lookup

            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            binding = ListWithTitleBarBinding(layout, recyclerView, titleBar)
            return layout
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_vehicle_service), false)

        // Clearing is needed because the list survives when only the view is destroyed and
        // recreated; without it, coming back would append a second set of seven entries.
        if(featureList.isNotEmpty()) featureList.clear()
        // The order of these adds is the order in which the list shows the entries.
        featureList.add(WyhFeatureListModel(resources.getString(R.string.cv_book_service),R.drawable.ic_wyh_book_service))
        featureList.add(WyhFeatureListModel(resources.getString(R.string.cv_track_service),R.drawable.ic_wyh_track_service))
        featureList.add(WyhFeatureListModel(resources.getString(R.string.cv_service_history),R.drawable.ic_wyh_service_history))
        featureList.add(WyhFeatureListModel(resources.getString(R.string.cv_breakdown_help),R.drawable.ic_wyh_break_down))
        featureList.add(WyhFeatureListModel(resources.getString(R.string.cv_buy_shield),R.drawable.ic_wyh_buy_shield))
        featureList.add(WyhFeatureListModel(resources.getString(R.string.cv_roadside_assistance),R.drawable.ic_wyh_road_side_assistance))
        featureList.add(WyhFeatureListModel(resources.getString(R.string.cv_cost_calculator),R.drawable.ic_wyh_cost_calculator))

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.recyclerView?.let { com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(it) }
        // Declares that item changes don't change the RecyclerView's own size, so it can skip
        // relayout on such changes.
        binding?.recyclerView?.setHasFixedSize(true)
        // The adapter gets the list, the fragment and the activity.
        binding?.recyclerView?.adapter = MultiViewAdapter(featureList, this, requireActivity())
    }
}
