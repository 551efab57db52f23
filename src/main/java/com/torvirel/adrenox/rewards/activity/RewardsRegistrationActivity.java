/*
 * Runs the sign-up step of rewards enrollment through data binding. Verify, and later resend, ask
 * the view model for an enrollment request and start a countdown shown in timerText. Results come
 * back through the ResultCallback methods. A numeric result in showError is kept as requestCode,
 * and a later SUCCESS result opens the terms screen carrying that code and the typed OTP.
 * showMessage stops the loader and timer and re-enables verify, so the user can try again.
 */
package com.torvirel.adrenox.rewards.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.RewardsSignupBinding;
import com.torvirel.adrenox.requestaccess.activities.OtpCountDownTimer;
import com.torvirel.adrenox.rewards.interfaces.ResultCallback;
import com.torvirel.adrenox.rewards.models.RedemptionRequest;
import com.torvirel.adrenox.rewards.models.RequestTypeWrapper;
import com.torvirel.adrenox.rewards.rest.RewardsStatusCallback;
import com.torvirel.adrenox.rewards.viewmodel.RewardsViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

public class RewardsRegistrationActivity extends BaseActivity
        implements ProgressHost,
        IndexListener,
        ResultCallback {

    public RewardsSignupBinding binding;
    public ProgressDialogCallback loader4;
    /**
     * Holds the running countdown so showMessage and onDestroy can cancel it.
     */
    public CountDownTimer resendTimer;
    /**
     * Counts resend presses only, since verify never touches it.
     */
    public int attemptCount = 0;
    public RewardsViewModel viewModel;
    /**
     * Filled by showError when a numeric result arrives and null until then.
     */
    public String requestCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards_signup);
        binding.setActivity(this);
        viewModel = (RewardsViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RewardsViewModel.class);
        loader4 = ProgressDialogCallback.getInstance();
        TitleBarView titleBarView = findViewById(R.id.title_rewards_signup);
        titleBarView.setRewardTitleImage(R.drawable.ic_rewards_title_logo);

        // Starting state: only verify is usable, and sign-up and resend begin disabled and dimmed
        // to half alpha.
        binding.verifyButton.setEnabled(true);
        binding.verifyButton.setAlpha(1.0f);
        binding.signUpButton.setEnabled(false);
        binding.signUpButton.setAlpha(0.5f);
        binding.resendButton.setEnabled(false);
        binding.resendButton.setAlpha(0.5f);
        // The Username extra is the one forwarded by the welcome screen.
        binding.welcomeText.setText(getString(R.string.welcome_messages, getIntent().getStringExtra("Username")));
        binding.deviceTokenText.setText(MahindraApplication.getInstance().deviceToken);

        binding.otpInput.addTextChangedListener(new CheckoutDialogHolder(this, 10));
    }

    @Override
    public final void showMessage(String string) {
        // The loader is dismissed only if showing, because verify and resend never show it and a
        // message can follow them.
        if (loader4 != null && loader4.isShowing) {
            loader4.dismissCircularProgress();
        }

        if (resendTimer != null) {
            resendTimer.cancel();
        }

        // Hiding the timer and re-enabling verify lets the user restart the flow after any
        // message.
        binding.timerText.setVisibility(View.GONE);
        binding.verifyButton.setEnabled(true);
        binding.verifyButton.setAlpha(1.0f);

        if (string != null && !string.isEmpty()) {
            ArrayList<String> errorMessages = SharedHelpers.errorMessages(string);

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
    public final void showError(String string) {
        loader4.dismissCircularProgress();

        // A numeric result is the request code of the sent OTP.
        if (string != null && !string.isEmpty()) {

            // parseDouble serves as a number test. "48213" is stored and the method returns, while
            // "SUCCESS" throws and falls through to the check below.
            try {
                Double.parseDouble(string);
                requestCode = string;
                return;
            } catch (NumberFormatException e) {
            }
        }

        if (string != null && !string.isEmpty()) {
            // SUCCESS matches in any letter case, and the terms screen receives the stored
            // requestCode plus the OTP field's current text.
            if ("SUCCESS".equalsIgnoreCase(string)) {
                Intent intent = new Intent(this, RewardsTermsAndConditonActivity.class);
                intent.putExtra("RequestCode", requestCode);
                intent.putExtra("OtpNumber", binding.otpInput.getText().toString());
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onIndexSelected(int index) {
    }

    @Override
    public final void onIndexChanged(int index) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public void resendOtp(View v) {
        // Pre-increment means presses one to three resend and the fourth and later show the
        // max-attempts alert. The counter is never reset here.
        if (++attemptCount <= 3) {
            binding.resendButton.setEnabled(false);
            binding.resendButton.setAlpha(0.5f);
            binding.timerText.setVisibility(View.VISIBLE);
            // Replacing resendTimer with the newly started timer leaves only the latest one
            // cancellable.
            resendTimer = new OtpCountDownTimer(this, binding.timerText, 2).start();
            viewModel.requestRewards(this, new RequestTypeWrapper("enrollment"));
        } else {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this,
                    "",
                    getString(R.string.signup_max_attemp),
                    getString(R.string.signup_once_again),
                    false,
                    true,
                    getString(R.string.ok),
                    true,
                    this);
        }
    }

    public void signUp(View v) {
        getResources().getString(R.string.please_wait);
        loader4.showCircularProgress(this);
        // Whatever requestCode holds is sent, so the code is present only once a numeric result
        // has reached showError. The last field is an empty string.
        RedemptionRequest request = new RedemptionRequest("enrollment", binding.otpInput.getText().toString(), requestCode, "");
        Call call = ServiceFactory.getInstance().apiService
                .signUpForRewards(MahindraApplication.getInstance().getAccessToken(), request);
        if (call != null) {
            call.enqueue(new RewardsStatusCallback(this, 1));
        }
    }

    /**
     * Verify is disabled and dimmed while the countdown runs, and showMessage is what enables it
     * again.
     */
    public void verifyPurpleClubMember(View v) {
        binding.verifyButton.setEnabled(false);
        binding.verifyButton.setAlpha(0.5f);
        binding.timerText.setVisibility(View.VISIBLE);
        resendTimer = new OtpCountDownTimer(this, binding.timerText, 2).start();
        viewModel.requestRewards(this, new RequestTypeWrapper("enrollment"));
    }
}
