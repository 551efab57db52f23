/*
 * Runs a 30-second countdown that ticks each second, shows the seconds left in a TextView, and
 * then re-enables sending the OTP again on one of three screens. mode picks both the screen and
 * the text format: 0 is ForgotPasswordSetupActivity, 1 is SignUpActivity, and any other value is
 * RewardsRegistrationActivity. The activity passed in must be of that type, or the casts in onTick
 * and onFinish fail. Modes 0 and 1 show the number of seconds in bold using a StyleSpan, and the
 * other mode shows plain text.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.rewards.activity.RewardsRegistrationActivity;
import com.torvirel.bluesensepluscv.R;

import java.text.MessageFormat;

public final class OtpCountDownTimer extends CountDownTimer {

    // Variable to store the instance of base activity
    public final BaseActivity activity;

    // Declare view that will use OTP timer
    public final TextView view;

    public final int mode;

    // Timer modes for the forgot password and sign up screens; any other mode is the rewards registration
    private static final int SAVE_TIMER = 0;
    private static final int OTP_GENERATION = 1;

    /*
    Constructor to initialize the required param values
    activity : Instance of BaseActivity
    view : Instance of the view that displays the timer
     */
    public OtpCountDownTimer(BaseActivity instance, TextView timerView, int mode) {
        // The countdown runs 30000 ms in total with a 1000 ms interval. Each tick divides the
        // remaining time by 1000 with integer division, so 29,400 ms shows as 29.
        super(30000, 1000);
        this.mode = mode;
        activity = instance;
        view = timerView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case OTP_GENERATION:
                // While the countdown runs, each tick hides the generate-OTP link and keeps the
                // resend link visible but disabled, dimmed and grey, until onFinish turns it back
                // on.
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                signUpActivity.generateOtpText.setVisibility(View.GONE);
                signUpActivity.resendOtpText.setVisibility(View.VISIBLE);
                signUpActivity.resendOtpText.setEnabled(false);
                signUpActivity.resendOtpText.setAlpha(0.5f);
                signUpActivity.resendOtpText.setTextColor(ContextCompat.getColor(signUpActivity, R.color.cv_333333));

                view.setText(MessageFormat.format("in {0}\fsecs", millisUntilFinished / 1000));

                if (view.getText() != null) {
                    String timerText = view.getText().toString();
                    SpannableStringBuilder resendOtpBuilder = new SpannableStringBuilder();

                    SpannableString span1 = new SpannableString(timerText);
                    // Offsets 3 to 5 skip "in " and bold two characters. For 25 seconds the text
                    // is "in 25\fsecs" and "25" is bold; for 9 seconds, "9" and the \f are bold.
                    span1.setSpan(new StyleSpan(Typeface.BOLD), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    resendOtpBuilder.append(span1);

                    view.setText(span1);
                }
                break;

            default:
                // This default case sits before case SAVE_TIMER, but Java matches case labels by
                // value, so mode 0 still takes the SAVE_TIMER branch below.
                view.setText(MessageFormat.format("{0}\fSecs left", millisUntilFinished / 1000));
                break;

            case SAVE_TIMER:
                view.setText("Resend OTP in " + MessageFormat.format("{0}\fsecs", millisUntilFinished / 1000));
                if (view.getText() != null) {
                    String timerText = view.getText().toString();
                    SpannableStringBuilder resendOtpBuilder = new SpannableStringBuilder();

                    SpannableString span1 = new SpannableString(timerText);
                    // The bold span runs from index 14, the end of the fixed prefix, to the \f. So
                    // "Resend OTP in 12\fsecs" bolds just "12", whatever the number of digits.
                    span1.setSpan(new StyleSpan(Typeface.BOLD), "Resend OTP in ".length(), timerText.indexOf('\f'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    resendOtpBuilder.append(span1);

                    view.setText(span1);
                }
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case OTP_GENERATION:
                SignUpActivity signUpActivity = (SignUpActivity) activity;
                // After the countdown ends, the timer view is hidden and the resend link is
                // enabled again with full opacity and the cv_E31837 color.
                view.setVisibility(View.GONE);
                signUpActivity.resendOtpText.setEnabled(true);
                signUpActivity.resendOtpText.setAlpha(1f);
                signUpActivity.resendOtpText.setTextColor(ContextCompat.getColor(signUpActivity, R.color.cv_E31837));
                break;

            case SAVE_TIMER:
                view.setVisibility(View.GONE);
                ((ForgotPasswordSetupActivity) activity).enableResendOtp();
                break;

            default:
                view.setVisibility(View.GONE);
                ((RewardsRegistrationActivity) activity).binding.resendButton.setEnabled(true);
                ((RewardsRegistrationActivity) activity).binding.resendButton.setAlpha(1f);
        }
    }
}
