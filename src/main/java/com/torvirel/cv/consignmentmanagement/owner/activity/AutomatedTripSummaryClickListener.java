/*
 * Toggles the trip-summary panel with a slide animation. caseIndex 0 hides closeIcon and reveals
 * expandView; any other value hides expandView and shows closeIcon again.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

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
                // This is set before beginDelayedTransition, so the change is already part of the
                // captured start state and is not animated; only the visibility change made after
                // the call slides.
                this.activity.closeIcon.setVisibility(View.GONE);
                Slide slide = new Slide();
                // Expanding slides from the end edge and collapsing from the start.
                slide.setSlideEdge(Gravity.END);
                TransitionManager.beginDelayedTransition(this.layout, slide);
                this.activity.expandView.setVisibility(View.VISIBLE);
                return;
            default:
                // The reverse of case 0: here expandView changes first without the slide, and
                // closeIcon animates in.
                this.activity.expandView.setVisibility(View.GONE);
                Slide slide2 = new Slide();
                slide2.setSlideEdge(Gravity.START);
                TransitionManager.beginDelayedTransition(this.layout, slide2);
                this.activity.closeIcon.setVisibility(View.VISIBLE);
                return;
        }
    }
}
