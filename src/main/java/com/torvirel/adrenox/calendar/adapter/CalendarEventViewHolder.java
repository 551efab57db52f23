/*
 * A RecyclerView holder for one calendar event row. Its public binding field is left null by the
 * constructor, so the code that creates the holder must assign it.
 */
package com.torvirel.adrenox.calendar.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.CalendarEventBindingBase;

public final class CalendarEventViewHolder extends RecyclerView.ViewHolder {
    public CalendarEventBindingBase binding;

    public CalendarEventViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
