package com.torvirel.cv.inapprating.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.bluesensepluscv.R;

/**
 * Asks the user to rate the app (after a published trip, repeated live tracking or a pushed
 * request). Once stars are chosen, "Rate now" opens the app's store page, as the menu's "Rate us"
 * does; "Later" closes the prompt.
 */
public class CVInAppRatingActivity extends BaseActivity implements View.OnClickListener {

    public RatingBar ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cv_in_app_rating);
        setFinishOnTouchOutside(false);
        ratingBar = findViewById(R.id.rb_in_app_rating);
        Button rateNow = findViewById(R.id.btn_rate_now);
        Button later = findViewById(R.id.btn_rate_later);
        rateNow.setOnClickListener(this);
        later.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_rate_now) {
            if (ratingBar.getRating() == 0) {
                showToast(getString(R.string.cv_in_app_rating_select_stars));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.cv_no_app_found));
            }
        }
        finish();
    }
}
