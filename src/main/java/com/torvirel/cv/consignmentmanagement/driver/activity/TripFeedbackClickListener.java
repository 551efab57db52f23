/*
 * Handles clicks on the trip feedback screen, reading the typed text and trip id from that screen.
 * Submission checks the text, shows the screen's loader and posts a TripFeedbackModel with the
 * auth token through the shared api service. The result is delivered to an ApiCallback built on
 * that screen.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.model.TripFeedbackModel;

    /**
     * Click listener of the trip feedback screen: type 0 submits the feedback, any other type closes the screen.
     */
    public final class TripFeedbackClickListener implements View.OnClickListener {

    public final CVDriverTripFeedback feedbackScreen;
    public final int actionType;

    public TripFeedbackClickListener(CVDriverTripFeedback pActivity, int pType) {
        this.actionType = pType;
        this.feedbackScreen = pActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionType) {
            case 0:
                // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces is
                // still submitted.
                if (!TextUtils.isEmpty(((EditText) feedbackScreen.binding.feedbackInput).getText().toString())) {
                    feedbackScreen.showLoader();
                    TripFeedbackModel postReviewModel = new TripFeedbackModel(feedbackScreen.tripId,
                            ((EditText) feedbackScreen.binding.feedbackInput).getText().toString());
                    ServiceFactory.getInstance().apiService
                            .submitTripFeedback(MahindraApplication.getInstance().getAuthToken(), postReviewModel)
                            .enqueue(new ApiCallback(feedbackScreen, 28));
                } else {
                    // Empty input shows an error message and sends nothing.
                    android.support.v4.media.session.ScreenHelpers.showMessage(feedbackScreen,
                            feedbackScreen.getString(R.string.cv_trip_feedback_error), true, 6);
                }
                break;

            default:
                // closeFeedback runs on the screen before finish ends the activity.
                feedbackScreen.closeFeedback();
                feedbackScreen.finish();
        }
    }
}
