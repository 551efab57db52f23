/*
 * Handles clicks in one of two modes, fixed by which constructor is used. The no-argument
 * constructor gives mode 0, where target must later be set to a ScrollableRecyclerView and the
 * left and right buttons page it one item at a time. The three-argument constructor gives mode 1.
 * That mode reads the checked radio button in a bottom-sheet dialog, applies its text as the
 * trip-summary filter, and dismisses the dialog.
 */
package com.torvirel.adrenox.common.scrollhandler;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvirel.adrenox.common.views.ScrollableRecyclerView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity;

import java.util.Objects;

public final class ScrollClickListener implements View.OnClickListener
{
    // 0: scroll buttons of a ScrollableRecyclerView, 1: filter selection in a bottom sheet
    public final int mode;
    /**
     * Stored as KeyEvent.Callback and cast back to the activity and the BottomSheetDialog in mode
     * 1.
     */
    public KeyEvent.Callback activity;
    /**
     * Mode 0 casts this to ScrollableRecyclerView; mode 1 casts it to RadioGroup.
     */
    public ViewGroup target;
    public KeyEvent.Callback dialog;
    /** Mode 0: the buttons that page the list, which its scroll listener enables and dims. */
    public View leftButton;
    public View rightButton;
    public ScrollClickListener() {
        this.mode = 0;
    }

    public ScrollClickListener(CVTripSummaryListActivity cvTripSummaryListActivity, RadioGroup rgRecentActivity, BottomSheetDialog dialog) {
        this.mode = 1;
        this.activity = cvTripSummaryListActivity;
        this.target = rgRecentActivity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v)
    {
        switch (this.mode) {
            // Every mode other than 0 lands here, not only mode 1.
            default: {
                final CVTripSummaryListActivity activity = (CVTripSummaryListActivity) this.activity;
                BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
                // With no button checked, the checked id is -1 and findViewById returns null.
                // getText then throws, and the catch dismisses the dialog without applying a
                // filter.
                try {
                    final RadioButton radioButton = dialog.findViewById(((RadioGroup)target).getCheckedRadioButtonId());
                    activity.filterTypeValue = radioButton.getText().toString();
                    activity.applyFilter(activity.filterTypeValue);
                    dialog.dismiss();
                }
                catch (Exception e) {
                    dialog.dismiss();
                }
                return;
            }
            case 0: {
                final ScrollableRecyclerView recyclerView = (ScrollableRecyclerView) this.target;
                // An unset target or a list with no child views ignores the click.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    switch (v.getId()) {
                        case R.id.ibScrollLeft: {
                            final int i = recyclerView.getFirstVisiblePosition();
                            // At first visible position 0 there is no earlier item, so the click
                            // does nothing.
                            if (i > 0) {
                                recyclerView.smoothScrollToPosition(i - 1);
                                return;
                            }
                            break;
                        }
                        case R.id.ibScrollRight: {
                            final int i2 = recyclerView.getLastVisiblePosition();
                            // Scrolls to the item after the last visible one while that position
                            // is below the adapter's item count. requireNonNull throws
                            // NullPointerException if no adapter is set.
                            if (i2 < Objects.requireNonNull(recyclerView.getAdapter()).getItemCount()) {
                                recyclerView.smoothScrollToPosition(i2 + 1);
                                return;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
