/*
 * Holds the views of one expense detail row for a RecyclerView; the constructor sets no fields, so
 * the layout and all three text views stay null until assigned.
 */
package com.torvirel.cv.expensemanagement.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpenseDetailViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout rootLayout;
    public TextView titleText, amountText, dateText;

    public ExpenseDetailViewHolder(View itemView) {
        super(itemView);
    }
}
