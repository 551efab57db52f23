/*
 * Shows WeekDay cells through a ListAdapter, with ItemDiffCallback deciding which items changed,
 * and draws the cell whose date equals selectedDate as selected. Each bind of a matching day also
 * records its adapter position in selectedPosition, and the fragment's activity supplies the
 * context used to resolve text colours.
 */
package com.torvirel.cv.m4u.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.databinding.WeekDayBindingBase
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.leaderboard.adapter.ItemDiffCallback
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.models.WeekDay
import java.time.LocalDate
import java.util.Locale

class WeekDayAdapter(
    val callback: ActivityMethodReference,
    val presenter: WhyBookNewServiceFragment,
    var selectedDate: LocalDate?
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(5)) {
    /**
     * Starts at -1 and is written only when a matching day is bound, so it keeps its old value
     * after selectedDate moves to a date not yet bound.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<WeekDayBindingBase>(
            inflater,
            R.layout.adapter_week_day_item,
            parent,
            false
        )
        return M4uListViewHolder(this, binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as M4uListViewHolder

        val day = getItem(position) as WeekDay
        holder.binding.weekDay = day

        if (holder.handler.selectedDate == day.date)
            holder.handler.selectedPosition = holder.adapterPosition

        val selectedDate = holder.handler.selectedDate
        // Unlike the check above, this one requires a non-null selection, so a day is never drawn
        // as selected while selectedDate is null.
        val isSelected = selectedDate != null && selectedDate == day.date
        holder.binding.isSelected = isSelected
        // Days outside the range always take the first colour, whatever the selection; otherwise
        // white is used only when the day is selected and isCurrentMonth is exactly true, since a
        // null counts as false, and cv_333333 in every other case.
        val color = when(day.isOutsideDate) {
            true        ->  R.color.color18181800
            else    ->
                when (isSelected  && day.isCurrentMonth == true) {
                    true -> R.color.white
                    else -> R.color.cv_333333
                }
        }
        holder.binding.textColor = ContextCompat.getColor(holder.handler.presenter.requireActivity(), color)
        // Takes the first three letters of the day-of-week name, e.g. MONDAY gives MON.
        holder.binding.dayNumberText.text =
            day.date?.dayOfWeek.toString().substring(0, 3).uppercase(Locale.ROOT)
    }

}
