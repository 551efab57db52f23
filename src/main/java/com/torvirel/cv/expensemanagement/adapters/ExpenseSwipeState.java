package com.torvirel.cv.expensemanagement.adapters;

import android.graphics.RectF;

import com.torvirel.cv.expensemanagement.activity.RecordActionHandler;

public final class ExpenseSwipeState {

    public final RecordActionHandler handler;
    public final int iconResId;
    public final int color;
    /**
     * bounds and position are mutable and unset at construction; iconResId and color stay fixed.
     */
    public RectF bounds;
    public int position;


    public ExpenseSwipeState(int iconResId, int color, RecordActionHandler handler) {
        this.iconResId = iconResId;
        this.color = color;
        this.handler = handler;
    }

}
