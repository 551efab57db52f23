package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.torvirel.adrenox.rewards.activity.RewardsRegistrationActivity;

/**
 * Base binding of activity_rewards_signup: the rewards enrolment form and its OTP step.
 */
public abstract class RewardsSignupBinding extends ViewDataBinding {
    public final Button signUpButton;
    public final EditText deviceTokenText;
    public final EditText otpInput;
    public final TextView timerText;
    public final TextView welcomeText;
    public final TextView rwdsSignupInfo;
    public final TextView resendButton;
    public final TextView verifyButton;
    public RewardsRegistrationActivity activity;

    protected RewardsSignupBinding(Object bindingComponent, View root, Button signUpButton, EditText deviceTokenText, EditText otpInput, TextView timerText, TextView welcomeText, TextView rwdsSignupInfo, TextView resendButton, TextView verifyButton) {
        super(bindingComponent, root, 0);
        this.signUpButton = signUpButton;
        this.deviceTokenText = deviceTokenText;
        this.otpInput = otpInput;
        this.timerText = timerText;
        this.welcomeText = welcomeText;
        this.rwdsSignupInfo = rwdsSignupInfo;
        this.resendButton = resendButton;
        this.verifyButton = verifyButton;
    }

    public void setActivity(RewardsRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
