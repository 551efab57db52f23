/*
 * Shows the terms page from a bundled HTML asset. On purpleClubRegister it submits the enrollment
 * with the OTP and request code passed in by the registration screen. The loader shown before that
 * request is dismissed in both showError and showMessage. A Success result in any letter case
 * opens the rewards home screen, while other text goes through the message display.
 */
package com.torvirel.adrenox.rewards.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.rewards.interfaces.ResultCallback;
import com.torvirel.adrenox.rewards.models.RedemptionRequest;
import com.torvirel.adrenox.rewards.rest.RewardsStatusCallback;
import com.torvirel.adrenox.rewards.viewmodel.RewardsViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

public class RewardsTermsAndConditonActivity extends BaseActivity
        implements ResultCallback,
        ProgressHost {

    public RewardsViewModel viewModel;
    public ProgressDialogCallback loader5;

    @Override
    public final void showError(String string) {
        loader5.dismissCircularProgress();

        // Calling equalsIgnoreCase on the constant also copes with a null string without throwing.
        if ("Success".equalsIgnoreCase(string)) {
            startActivity(new Intent(this, RewardsHomeActivity.class));
        }
    }

    @Override
    public final void showMessage(String string) {
        loader5.dismissCircularProgress();

        if (string != null && !string.isEmpty()) {
            ArrayList<String> errorMessages = SharedHelpers.errorMessages(string);

            // Exactly two parts from errorMessages are joined with no separator; otherwise the
            // text is shown as received.
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1),
                        true, 6);
                return;

            }

            android.support.v4.media.session.ScreenHelpers.showMessage(this, string,
                    true, 6);

        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, string,
                    true, 6);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_terms_condition);
        viewModel = (RewardsViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RewardsViewModel.class);
        loader5 = ProgressDialogCallback.getInstance();
        TitleBarView titleBarView = findViewById(R.id.rwds_terms_titlebar);
        titleBarView.setRewardTitleImage(R.drawable.ic_rewards_title_logo);

        WebView webView = findViewById(R.id.rwdsTermsCondition);
        // The page is a file packaged in the app's assets folder, so the terms text needs no
        // network.
        webView.loadUrl("file:///android_asset/purpleclub_termscondition.html");
    }

    public void purpleClubRegister(View v) {
        getResources().getString(R.string.please_wait);
        loader5.showCircularProgress(this);
        // Both extras are put by the registration screen's showError. If either is absent,
        // getStringExtra yields null and that null goes into the request.
        RedemptionRequest request = new RedemptionRequest("enrollment", this.getIntent().getStringExtra("OtpNumber"), this.getIntent().getStringExtra("RequestCode"), "");
        Call call = ServiceFactory.getInstance().apiService
                .purpleClubRegister(MahindraApplication.getInstance().getAccessToken(), request);
        if (call != null) {
            call.enqueue(new RewardsStatusCallback(this, 1));
        }
    }

}
