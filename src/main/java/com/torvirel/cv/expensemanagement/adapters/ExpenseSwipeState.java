package com.torvirel.cv.expensemanagement.adapters;

import android.graphics.RectF;

import com.torvirel.cv.expensemanagement.activity.RecordActionHandler;

public final class ExpenseSwipeState {

    public final RecordActionHandler activity;
    public final int start;
    public final int end;
    /**
     * bounds and position are mutable and unset at construction; start and end stay fixed.
     */
    public RectF bounds;
    public int position;


    public ExpenseSwipeState(int start, int end, RecordActionHandler activity) {
        this.start = start;
        this.end = end;
        this.activity = activity;
    }

}
