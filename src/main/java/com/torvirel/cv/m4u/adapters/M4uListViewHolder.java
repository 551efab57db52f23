/*
 * Wraps a WeekDayBindingBase and uses its root as the row view. A ClickActionListener built from
 * the integer 23, this holder and the WeekDayAdapter is attached to that same root, so a tap
 * anywhere on the row reaches it.
 */
package com.torvirel.cv.m4u.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.WeekDayBindingBase;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class M4uListViewHolder extends RecyclerView.ViewHolder {
    public final WeekDayAdapter handler;
    public final WeekDayBindingBase binding;
public M4uListViewHolder(@NonNull WeekDayAdapter handler, @NonNull WeekDayBindingBase binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;
    View.OnClickListener onClickListener = new ClickActionListener(23,this,handler);
    binding.root.setOnClickListener(onClickListener);
}
}
