package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.listener.TripEventListener;

/**
 * Asks the driver for feedback on a trip that has just been completed. The trip comes in the
 * "trip_detail_id" extra; submit stays disabled until something is typed.
 */
public class CVDriverTripFeedback extends BaseActivity implements ProgressHost, TripEventListener {

    /**
     * The screen's views, looked up once in onCreate.
     */
    public static final class Views {
        public View feedbackInput, submitButton, closeButton;
    }

    public final Views binding = new Views();
    public String tripId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_driver_trip_feedback);
        tripId = getIntent().getStringExtra("trip_detail_id");
        binding.feedbackInput = findViewById(R.id.feedback_input);
        binding.submitButton = findViewById(R.id.feedback_submit);
        binding.closeButton = findViewById(R.id.feedback_close);
        binding.submitButton.setEnabled(false);
        binding.submitButton.setAlpha(0.5f);
        ((EditText) binding.feedbackInput).addTextChangedListener(new CheckoutDialogHolder(this, 18));
        binding.submitButton.setOnClickListener(new TripFeedbackClickListener(this, 0));
        binding.closeButton.setOnClickListener(new TripFeedbackClickListener(this, 1));
    }

    public final void showError(String message) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    /**
     * Leaves the screen without sending anything: the keyboard is put away.
     */
    public final void closeFeedback() {
        hideKeyboard();
    }

    /**
     * Called once the feedback has been saved, just before the screen finishes.
     */
    public final void onFeedbackComplete() {
        setResult(Activity.RESULT_OK);
    }
}
