/*
 * A row holder around a CalendarEventsDao binding object. The object's database field, cast to
 * ConstraintLayout, becomes the item view given to RecyclerView.ViewHolder.
 */
package com.torvirel.cv.leaderboard.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;

public final class RowBindingViewHolder extends RecyclerView.ViewHolder {
    public final CalendarEventsDao binding;

    public RowBindingViewHolder(CalendarEventsDao binding) {
        super((ConstraintLayout) binding.database);
        this.binding = binding;
    }
}
