/*
 * Holds a header row's title view for a RecyclerView; the constructor leaves titleText null until
 * something assigns it.
 */
package com.torvirel.cv.expensemanagement.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpenseHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ExpenseHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
