/*
 * Forwards a view click to the given CompletedFragment's showDatePicker. It passes true when the
 * listener was built with index 0 and false for any other index, so one class can serve several
 * views.
 */
package com.torvirel.cv.consignmentmanagement.owner.fragment;

import android.view.View;

public final class CompletedClickListener implements View.OnClickListener {
    public final CompletedFragment fragment;
    public final int idx;

    public CompletedClickListener(CompletedFragment fragment, int idx) {
        this.idx = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.idx) {
            case 0:
                this.fragment.showDatePicker(true);
                return;
            default:
                this.fragment.showDatePicker(false);
                return;
        }
    }
}
