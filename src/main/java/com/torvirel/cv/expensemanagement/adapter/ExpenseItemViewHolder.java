/*
 * Holds one expense list row for a RecyclerView; the constructor assigns none of regNo,
 * vehicleName, amount or expenseItem, so all of them start null.
 */
package com.torvirel.cv.expensemanagement.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpenseItemViewHolder extends RecyclerView.ViewHolder {

    public TextView regNo,vehicleName,amount;
    public ConstraintLayout expenseItem;

    public ExpenseItemViewHolder(View itemView) {
        super(itemView);
    }

}
