package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

/**
 * caseIndex 0 expands the panel, and any other value collapses it back to the close icon.
 */
public final class AutomatedTripSummaryClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AutomatedTripSummaryActivity activity;
    public final ConstraintLayout layout;

    public AutomatedTripSummaryClickListener(AutomatedTripSummaryActivity automatedTripSummaryActivity, ConstraintLayout constraintLayout, int i) {
        this.caseIndex = i;
        this.activity = automatedTripSummaryActivity;
        this.layout = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                this.activity.closeIcon.setVisibility(8);
                Slide slide = new Slide();
                // 8388613 is Gravity.END and 8388611 is Gravity.START, so expanding slides from
                // the end edge and collapsing from the start.
                slide.setSlideEdge(8388613);
                // beginDelayedTransition must run before the visibility change, or the change is
                // not animated.
                TransitionManager.beginDelayedTransition(this.layout, slide);
                this.activity.expandView.setVisibility(0);
                return;
            default:
                this.activity.expandView.setVisibility(8);
                Slide slide2 = new Slide();
                slide2.setSlideEdge(8388611);
                TransitionManager.beginDelayedTransition(this.layout, slide2);
                this.activity.closeIcon.setVisibility(0);
                return;
        }
    }
}
