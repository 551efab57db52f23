/*
 * Drives one RecyclerView list whose layouts and binding are chosen by variant: 0 shows a driver
 * ranking with a header row, 1 a description list, 2 service invoice work items, and any other
 * value service invoice header rows. The private constructor stores variant, while the int
 * constructor also builds the matching ItemDiffCallback and the callback constructor fixes variant
 * 1. For variant 0, getItemViewType reads each DriverRankingModel's type, onCreateViewHolder
 * inflates the header for type 1 and a row otherwise, and onBindViewHolder fills only the rows.
 * Items arrive through ListAdapter's submitList, whose diff uses the callback.
 */
package com.torvirel.cv.leaderboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.torvirel.adrenox.databinding.AbstractServiceInvoiceBinding
import com.torvirel.adrenox.databinding.DescriptionBinding
import com.torvirel.adrenox.databinding.ServiceInvoiceBinding
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.leaderboard.models.DriverRankingModel
import com.torvirel.cv.m4u.adapters.M4uEntryViewHolder
import com.torvirel.cv.m4u.models.DescriptionModel
import com.torvirel.cv.m4u.models.ServiceInvoiceModel
import com.torvirel.inglo.view.presentation.oneapp.vehicleservice.adapter.VehicleServiceHeaderViewHolder
import com.torvirel.inglo.view.presentation.oneapp.vehicleservice.adapter.VehicleServiceViewHolder

// A ranking row's holder slots, in constructor order: the row and its five text views.
private val CalendarEventsDao.root get() = database as ConstraintLayout
/**
 * onBindViewHolder reads a row's views only through these getters, so each slot must have been
 * given the matching view when onCreateViewHolder built the holder, or the cast throws.
 */
private val CalendarEventsDao.tvAvgMaxxScoreValue get() = updateAdapter as TextView
private val CalendarEventsDao.tvDriverName get() = insertAdapter as TextView
private val CalendarEventsDao.tvFleetRank get() = deleteAdapter as TextView
private val CalendarEventsDao.tvNationalRank get() = stateUpdateAdapter as TextView
private val CalendarEventsDao.tvStateRank get() = queryAdapter as TextView

//leaderboard
//description
//ServiceInvoiceModel
class MultiTypeAdapter<T> private constructor(
    private val variant: Int,
    itemCallback: DiffUtil.ItemCallback<T>
) :
    ListAdapter<T, RecyclerView.ViewHolder>(itemCallback) {


    /**
     * With a caller-supplied callback the adapter always uses variant 1, the description layout.
     */
    constructor(itemCallback: DiffUtil.ItemCallback<T>) : this(1, itemCallback)
    constructor(variant: Int) : this(
        variant,
        ItemDiffCallback(
            when (variant) {
                // Variants 2 and 3 compare ServiceInvoiceModel by workItemId (kind 15, and 16
                // through ItemDiffCallback's fallback); every other variant gets kind 0, the
                // DriverRankingModel comparison. The cast to ItemCallback<T> is unchecked, so T
                // must be the model that kind expects.
                2 -> 15
                3 -> 16
                else -> 0
            }
        ) as DiffUtil.ItemCallback<T>
    )

    override fun getItemViewType(position: Int): Int {
        // Only variant 0 gives rows distinct view types: a ranking model whose type is 1 gets the
        // header holder, any other value a row. Other variants return the default 0, so all their
        // rows share one holder type.
        return when (variant) {
            0 -> {
                return (currentList[position] as DriverRankingModel).type
            }
            else -> super.getItemViewType(position)
        }
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                // Nothing is bound for the header row (view type 1).
                if (holder.itemViewType == 1) {
                    val headerHolder = holder as LeaderboardViewHolder
                } else {
                    val rowHolder = holder as RowBindingViewHolder
                    val model = getItem(position) as DriverRankingModel
                    model.let {
                        // Holders are recycled, so the four rank and score texts are cleared
                        // first; a null field then leaves its view empty instead of showing the
                        // previous driver's value.
                        rowHolder.binding.tvFleetRank.text = ""
                        rowHolder.binding.tvNationalRank.text = ""
                        rowHolder.binding.tvStateRank.text = ""
                        rowHolder.binding.tvAvgMaxxScoreValue.text = ""
                        it.fleetRank?.also {
                            // A fleet rank of 4 shows as #4, while the national and state ranks
                            // show the bare number.
                            rowHolder.binding.tvFleetRank.text = "#$it"
                        }
                        it.nationalRankDriver?.also {
                            rowHolder.binding.tvNationalRank.text = it.toString()
                        }
                        it.stateRankDriver?.also {
                            rowHolder.binding.tvStateRank.text = it.toString()
                        }
                        it.avgScore?.also {
                            // toInt() drops any fraction of a floating-point score, so 87.9 shows
                            // as 87.
                            rowHolder.binding.tvAvgMaxxScoreValue.text = it.toInt().toString()
                        }
                        // The name needs no clearing above because it is always set: a null name
                        // shows the hyphen_text string resource.
                        rowHolder.binding.tvDriverName.text = "${it.driverName ?: rowHolder.binding.root.context.getString( R.string.hyphen_text)}"
                    }
                }
            }
            1 -> {   //description

                val viewHolder = holder as M4uEntryViewHolder
                val model = getItem(position) as DescriptionModel
                viewHolder.binding.apply {
                    // A null description shows the hyphen_text string instead.
                    description.text = model.description
                        ?: viewHolder.binding.root.context.getString( R.string.hyphen_text)
                }
            }
            2 -> {   //work item

                val viewHolder = holder as VehicleServiceViewHolder
                val item = getItem(position) as ServiceInvoiceModel
                viewHolder.binding.invoiceModel = item
                // invalidateAll marks every binding expression dirty, so the layout re-reads
                // invoiceModel on the next rebind even when a recycled holder already held the
                // same item.
                viewHolder.binding.invalidateAll()

            }
            else -> {
                // Variant 3 and any unlisted variant land here, binding the item to the header
                // layout's invoice variable.
                val header = holder as VehicleServiceHeaderViewHolder
                val item = getItem(position) as ServiceInvoiceModel
                header.binding.invoice = item
                header.binding.invalidateAll()

            }
        }

    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (variant) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == 1) {
                    val binding = inflater.inflate(
                        R.layout.cv_leaderboard_ranking_header,
                        parent,
                        false
                    )
                    // the first required view that is missing from the layout
                    val missingId = when {
                        // Checks run top to bottom and stop at the first missing id, so only that
                        // id is named in the exception; the views found here are not kept, only
                        // their presence is checked.
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_driver_v_5) == null -> R.id.cv_cm_guideline_driver_v_5
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_fleet_rank_v_5) == null -> R.id.cv_cm_guideline_fleet_rank_v_5
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_national_rank_v_5) == null -> R.id.cv_cm_guideline_national_rank_v_5
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_rank_v_95) == null -> R.id.cv_cm_guideline_rank_v_95
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_state_rank_v_5) == null -> R.id.cv_cm_guideline_state_rank_v_5
                        ViewBindings.findChildViewById<TextView>(binding, R.id.tv_drivers) == null -> R.id.tv_drivers
                        ViewBindings.findChildViewById<TextView>(binding, R.id.tv_fleet_rank) == null -> R.id.tv_fleet_rank
                        ViewBindings.findChildViewById<TextView>(binding, R.id.tv_national_rank) == null -> R.id.tv_national_rank
                        ViewBindings.findChildViewById<TextView>(binding, R.id.tv_state_rank) == null -> R.id.tv_state_rank
                        else -> return LeaderboardViewHolder(binding as ConstraintLayout)
                    }
                    // Reached only when the when picked a missing id, because its else branch
                    // returns the holder; getResourceName turns the id into its package:type/name
                    // form for the message.
                    throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(missingId))
                } else {
                    val binding = inflater.inflate(
                        R.layout.cv_leaderboard_driver_ranking_item, parent, false
                    )
                    // The five text views the row binds are looked up once and kept; the
                    // guidelines and the tv_avg_maxx_score label are only checked for presence.
                    val tvAvgMaxxScoreValue = ViewBindings.findChildViewById<TextView>(binding, R.id.tv_avg_maxx_score_value)
                    val tvDriverName = ViewBindings.findChildViewById<TextView>(binding, R.id.tv_driver_name)
                    val tvFleetRank = ViewBindings.findChildViewById<TextView>(binding, R.id.tv_fleet_rank)
                    val tvNationalRank = ViewBindings.findChildViewById<TextView>(binding, R.id.tv_national_rank)
                    val tvStateRank = ViewBindings.findChildViewById<TextView>(binding, R.id.tv_state_rank)
                    // the first required view that is missing from the layout
                    val missingId = when {
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_driver_v_5) == null -> R.id.cv_cm_guideline_driver_v_5
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_fleet_rank_v_5) == null -> R.id.cv_cm_guideline_fleet_rank_v_5
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_national_rank_v_5) == null -> R.id.cv_cm_guideline_national_rank_v_5
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_rank_v_95) == null -> R.id.cv_cm_guideline_rank_v_95
                        ViewBindings.findChildViewById<Guideline>(binding, R.id.cv_cm_guideline_state_rank_v_5) == null -> R.id.cv_cm_guideline_state_rank_v_5
                        ViewBindings.findChildViewById<TextView>(binding, R.id.tv_avg_maxx_score) == null -> R.id.tv_avg_maxx_score
                        // The kept lookups are tested after the guidelines and the label, so a
                        // layout missing both a guideline and a text view reports the guideline.
                        tvAvgMaxxScoreValue == null -> R.id.tv_avg_maxx_score_value
                        tvDriverName == null -> R.id.tv_driver_name
                        tvFleetRank == null -> R.id.tv_fleet_rank
                        tvNationalRank == null -> R.id.tv_national_rank
                        tvStateRank == null -> R.id.tv_state_rank
                        else -> return RowBindingViewHolder(
                            CalendarEventsDao(
                                binding as ConstraintLayout,
                                tvAvgMaxxScoreValue,
                                tvDriverName,
                                tvFleetRank,
                                tvNationalRank,
                                tvStateRank
                            )
                        )
                    }
                    throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(missingId))
                }
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<DescriptionBinding>(
                    inflater,
                    R.layout.adapter_repair_item,
                    parent,
                    false
                )
                // !! turns a null binding into a NullPointerException here rather than later in
                // onBindViewHolder.
                M4uEntryViewHolder(binding!!)

            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ServiceInvoiceBinding>(
                    inflater,
                    R.layout.adapter_service_labour_item,
                    parent,
                    false
                )

                // Each variant must build the holder type that its onBindViewHolder branch casts
                // to; variant 2 pairs with VehicleServiceViewHolder.
                VehicleServiceViewHolder(binding!!)

            }

            else -> {
                // Variant 3 and any other value use the parts item layout with
                // VehicleServiceHeaderViewHolder, matching the else branch of onBindViewHolder.
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<AbstractServiceInvoiceBinding>(
                    inflater,
                    R.layout.adapter_service_parts_item,
                    parent,
                    false
                )

                VehicleServiceHeaderViewHolder(binding!!)
            }

        }


    }


}
