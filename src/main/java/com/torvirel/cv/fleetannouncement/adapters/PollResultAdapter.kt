/*
 * Lists poll answers as rows with a percentage bar and either a radio button or a checkbox. The
 * rows are driven by answers, selectionMode and showMode, which are set from outside and applied
 * through refresh. Each holder is built with this adapter and reads both modes back through its
 * listener reference. Click handlers receive the row's answer and that same reference.
 */
package com.torvirel.cv.fleetannouncement.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.databinding.PollOptionBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.FleetActionFunction
import com.torvirel.cv.fleetannouncement.models.PollAnswers

class PollResultAdapter(
    presenter: CVFleetAnnouncementDetailsActivity,
    val listener: FleetActionFunction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows. Changes to it show only after refresh.
     */
    var answers = mutableListOf<PollAnswers>()
    /**
     * 1 makes both controls clickable and 0 makes neither clickable. Any other value leaves
     * clickability as the recycled view had it.
     */
    var selectionMode = 0
    /**
     * 0 shows the radio button; any other value shows the checkbox.
     */
    var showMode = 0

    /** Redraws every row after answers or the modes changed. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    /**
     * Binds the answer into the data-binding layout and tags the radio button with the holder's
     * adapter position as it is at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ProfileViewHolder = holder as ProfileViewHolder
        val item: PollAnswers = answers[position]
        viewHolder.binding.setPollAnswer(item)
        viewHolder.binding.voteRadioButton.setTag(viewHolder.getAdapterPosition())
        DrawableCompat.setTint(
            viewHolder.binding.percentProgress.progressDrawable,
            viewHolder.binding.getRoot().getContext().getColor(R.color.colorE2E2E2)
        )

        // The fill is light grey only when the percentage is exactly 0, and green when it is
        // larger or null.
        val pollAnswerPercentage: Int? = item.pollAnswerPercentage
        if (pollAnswerPercentage != null && pollAnswerPercentage == 0) {
            viewHolder.binding.percentProgress.progressTintList =
                ColorStateList.valueOf(
                    viewHolder.binding.getRoot().getContext().getColor(R.color.colorE2E2E2)
                )
        } else {
            viewHolder.binding.percentProgress.progressTintList =
                ColorStateList.valueOf(
                    viewHolder.binding.getRoot().getContext().getColor(R.color.cv_79C03F)
                )
        }

        if (viewHolder.listener.showMode == 0) {
            viewHolder.binding.voteRadioButton.visibility = View.VISIBLE
            viewHolder.binding.voteCheckBox.visibility = View.GONE
        } else {
            viewHolder.binding.voteRadioButton.visibility = View.GONE
            viewHolder.binding.voteCheckBox.visibility = View.VISIBLE
        }

        viewHolder.binding.voteRadioButton.isChecked = item.answered
        viewHolder.binding.voteCheckBox.isChecked = item.answered
        // Both controls get new handlers on every bind, carrying this row's answer. Whether a
        // click registers depends on selectionMode below.
        viewHolder.binding.voteRadioButton.setOnClickListener(
            com.cashfree.pg.ui.hidden.checkout.adapter.ClickDispatcher(
                item,
                viewHolder.listener,
                viewHolder,
                18
            )
        )
        viewHolder.binding.voteCheckBox.setOnClickListener(
            ClickActionListener(
                16,
                item,
                viewHolder.listener
            )
        )

        if (viewHolder.listener.selectionMode == 1) {
            viewHolder.binding.voteRadioButton.isClickable = true
            viewHolder.binding.voteCheckBox.isClickable = true
        } else if (viewHolder.listener.selectionMode == 0) {
            viewHolder.binding.voteRadioButton.isClickable = false
            viewHolder.binding.voteCheckBox.isClickable = false
        }
    }

    /**
     * Each position is its own view type, so holders are reused only at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The inflated binding is cast to PollOptionBinding, which throws if the layout generates a
     * different binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_single_multi_selection,
                parent,
                false
            )
        return ProfileViewHolder(
            this,
            inflate as PollOptionBinding
        )
    }
}
