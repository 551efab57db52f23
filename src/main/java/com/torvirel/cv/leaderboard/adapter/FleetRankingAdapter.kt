/*
 * Binds a list of FleetRankingModel items to rows that each carry a nested driver-ranking list,
 * which opens and closes on tap. onCreateViewHolder inflates the row and checks its required
 * children in a fixed order. It packs the found views into the holder's binding, or throws for the
 * first one absent. onBindViewHolder fills the labels from the item, then brings the nested list,
 * its adapter and the arrow rotation in line with item.isExpanded. The click listener it installs
 * flips that same flag together with the list's visibility and the arrow, so the expansion state
 * lives on the model rather than on the reused row. Bind and click filter driverRankList by one
 * rule: HEADER entries, plus entries with a non-empty driverName.
 */
package com.torvirel.cv.leaderboard.adapter

import android.support.v4.media.session.ScreenHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.SlotHolder
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.leaderboard.fragments.CVFleetRankingFragment
import com.torvirel.cv.leaderboard.models.DriverRankingModel
import com.torvirel.cv.leaderboard.models.FleetRankingModel

class FleetRankingAdapter(val fragment: CVFleetRankingFragment, val items: ArrayList<FleetRankingModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ownerRole and managerRole are the only two values of item.managedByRole that get a label in
     * onBindViewHolder. Any other role sets no text on that label, so a reused row keeps what it
     * showed before.
     */
    val ownerRole = 1
    val managerRole = 4
    /**
     * Created on the first expand. No row's nested list uses it: each gets its own adapter
     * instance.
     */
    var driverAdapter: MultiTypeAdapter<DriverRankingModel>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is not read: every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cv_leaderboard_fleet_ranking_item, parent, false)
        // Every child of the row layout is required; the first missing one is reported
        var missingId = R.id.cv_cm_guideline_fleet_h_01
        // The four guidelines are only checked for presence and are not kept in the binding. Each
        // step stores its ID in missingId before the lookup, so a failed check leaves that ID
        // behind.
        if (ScreenHelpers.findChildView<Guideline>(R.id.cv_cm_guideline_fleet_h_01, view) != null) {
            missingId = R.id.cv_cm_guideline_fleet_v_5
            if (ScreenHelpers.findChildView<Guideline>(R.id.cv_cm_guideline_fleet_v_5, view) != null) {
                missingId = R.id.cv_cm_guideline_rank_v_80
                if (ScreenHelpers.findChildView<Guideline>(R.id.cv_cm_guideline_rank_v_80, view) != null) {
                    missingId = R.id.cv_cm_guideline_rank_v_95
                    if (ScreenHelpers.findChildView<Guideline>(R.id.cv_cm_guideline_rank_v_95, view) != null) {
                        missingId = R.id.iv_arrow
                        val ivArrow: ImageView? = ScreenHelpers.findChildView(R.id.iv_arrow, view)
                        if (ivArrow != null) {
                            missingId = R.id.rv_driver_ranking
                            val rvDriverRanking: RecyclerView? = ScreenHelpers.findChildView(R.id.rv_driver_ranking, view)
                            if (rvDriverRanking != null) {
                                missingId = R.id.tv_logistics
                                val tvLogistics: TextView? = ScreenHelpers.findChildView(R.id.tv_logistics, view)
                                if (tvLogistics != null) {
                                    missingId = R.id.tv_managed_title
                                    val tvManagedTitle: TextView? = ScreenHelpers.findChildView(R.id.tv_managed_title, view)
                                    if (tvManagedTitle != null) {
                                        missingId = R.id.tv_managedby
                                        val tvManagedBy: TextView? = ScreenHelpers.findChildView(R.id.tv_managedby, view)
                                        if (tvManagedBy != null) {
                                            missingId = R.id.vw_horizontal
                                            val vwHorizontal: View? = ScreenHelpers.findChildView(R.id.vw_horizontal, view)
                                            if (vwHorizontal != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with another root type fails here with
                                                // ClassCastException instead of the message below.
                                                val itemBinding = SlotHolder(
                                                    view as ConstraintLayout, ivArrow, rvDriverRanking,
                                                    tvLogistics, tvManagedTitle, tvManagedBy, vwHorizontal
                                                )
                                                return RankRowViewHolder(this, itemBinding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the lookup that failed. For example, if tv_logistics is absent, every
        // earlier check passed and missingId was last set to R.id.tv_logistics, so its resource
        // name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RankRowViewHolder
        val item = (items[position])
        val binding = holder.itemBinding

        // The fleet number is preferred. When it is null or empty, managedBy is shown instead; for
        // example, fleetNumber "" with managedBy "Depot 3" shows "Depot 3".
        if (item.fleetNumber?.isNotEmpty() == true) {
            (binding.l as TextView).text = item.fleetNumber
        } else {
            (binding.l as TextView).text = item.managedBy
        }
        if (item.managedByRole == holder.adapter.ownerRole) {
            (binding.m as TextView).text = (binding.c_2 as ConstraintLayout).context.getString(R.string.cv_owned_by)
        } else if (item.managedByRole == holder.adapter.managerRole) {
            (binding.m as TextView).text = (binding.c_2 as ConstraintLayout).context.getString(R.string.cv_managed_by)
        }

        (binding.n as TextView).text =
            item.managedBy ?: (binding.c_2 as ConstraintLayout).context.getString(R.string.hyphen_text)

        // A recycled row is reset to this item's own expansion state.
        val rvRow = (binding.c_2 as ConstraintLayout).findViewById<RecyclerView>(R.id.rv_driver_ranking)
        // Expanded rows show the nested list and turn the arrow to -90 degrees. Collapsed ones
        // hide it and set the arrow to 0, the same pair of values the click listener writes.
        rvRow.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        (binding.c_2 as ConstraintLayout).findViewById<ImageView>(R.id.iv_arrow).rotation =
            if (item.isExpanded) -90F else 0F
        // The layout manager and adapter are attached only when missing, so one adapter stays with
        // this RecyclerView across rebinds. A collapsed row gets null submitted instead of the
        // filtered list. A row never expanded has no adapter, so the ?. call is skipped.
        if (item.isExpanded) {
            if (rvRow.layoutManager == null) rvRow.layoutManager = LinearLayoutManager(rvRow.context)
            if (rvRow.adapter == null) rvRow.adapter = MultiTypeAdapter<DriverRankingModel>(0)
        }
        (rvRow.adapter as MultiTypeAdapter<DriverRankingModel>?)?.submitList(
            if (item.isExpanded) item.driverRankList.filter { it.type == DriverRankingModel.HEADER || it.driverName?.isNotEmpty() == true } else null
        )

        (binding.c_2 as ConstraintLayout).setOnClickListener {
            holder.adapter.apply {
                when (fragment) {
                    is CVFleetRankingFragment -> {
                        // The tap does nothing for a row without a fleet number or rankings.
                        if (item.fleetNumber?.isNotEmpty() == true &&
                            item.driverRankList.isNotEmpty()
                        ) {
                            // Only the header and entries naming a driver are listed. If none
                            // remain, the tap neither expands nor collapses.
                            val rcvList =
                                item.driverRankList.filter { it.type == DriverRankingModel.HEADER || it.driverName?.isNotEmpty() == true }
                            // rcvList is never null here, so this reduces to a size check.
                            // Example: a HEADER, a driver named "" and a driver with a null name
                            // filter down to the HEADER alone. That is size 1, so the row still
                            // opens and shows only that header.
                            if (rcvList?.size ?: 0 > 0) {
                                val rvDriverRanking = (binding.c_2 as ConstraintLayout)
                                    .findViewById<RecyclerView>(R.id.rv_driver_ranking)
                                val ivArrow = (binding.c_2 as ConstraintLayout)
                                    .findViewById<ImageView>(R.id.iv_arrow)
                                // Current visibility, not item.isExpanded, decides the direction.
                                // Bind keeps the two in step, and each branch below updates both
                                // along with the arrow.
                                if (rvDriverRanking.visibility == View.GONE) {
                                    rvDriverRanking.visibility = View.VISIBLE
                                    // Stored on the item, so the next bind of this position
                                    // restores the open state.
                                    item.isExpanded = true
                                    ivArrow.rotation = -90F;

                                    rvDriverRanking.apply {
                                        // A fresh LinearLayoutManager replaces the one bind may
                                        // have set, on every expand.
                                        layoutManager = LinearLayoutManager(context)

                                        if (driverAdapter == null)
                                            driverAdapter = MultiTypeAdapter(0)

                                        // An adapter already attached to this row is kept, so each
                                        // row gets its own adapter only once.
                                        if (adapter == null)
                                            adapter = MultiTypeAdapter<DriverRankingModel>(0)

                                        (adapter as MultiTypeAdapter<DriverRankingModel>).submitList(
                                            rcvList
                                        )
                                    }
                                } else {
                                    // This branch runs only on a visible list. Bind or an earlier
                                    // tap made it visible and attached an adapter at the same
                                    // time, so the non-null cast below holds.
                                    rvDriverRanking.visibility = View.GONE
                                    item.isExpanded = false
                                    ivArrow.rotation = 0F;
                                    (rvDriverRanking.adapter as MultiTypeAdapter<DriverRankingModel>).submitList(null)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The ID is the position, so an item's ID changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
