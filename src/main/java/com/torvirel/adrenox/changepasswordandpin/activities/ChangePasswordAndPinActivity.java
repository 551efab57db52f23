/*
 * Screen that either changes the account password or resets the PIN, chosen by the PasswordOrPin
 * intent extra, using three inputs for the old, new and confirmed value. onCreate binds the views,
 * attaches a text watcher and input filters to each field, and relabels the form for PIN mode. The
 * static helpers copy the fields into strings and enable the save button only when every field is
 * filled and no error label shows. Tapping save sends a change-password or reset-PIN request with
 * the JWT token and hands the reply to a callback bound to this activity. The window is marked
 * secure while the screen is resumed.
 */
package com.torvirel.adrenox.changepasswordandpin.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.interfaces.ChangePasswordMarker;
import com.torvirel.adrenox.changepasswordandpin.request.ChangePasswordRequest;
import com.torvirel.adrenox.changepasswordandpin.request.ChangePinRequest;
import com.torvirel.adrenox.changepasswordandpin.viewmodel.ChangePasswordViewModel;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import retrofit2.Call;

public class ChangePasswordAndPinActivity extends BaseActivity2 implements View.OnClickListener, ProgressHost, ChangePasswordMarker, ActionListener {
    /**
     * One shared instance of the symbol-rejecting filter; onCreate puts it in front of the
     * 20-character limit on every field.
     */
    public static final InputCharFilter specialCharFilter = new InputCharFilter(0);
    public Button saveButton;
    public TextView confirmPasswordError;
    public TextView newPasswordError;
    public TextView oldPasswordError;
    /**
     * Snapshots of the three fields, filled by readInputs. They stay null until it first runs, and
     * isFormValid dereferences confirmPassword, so readInputs must be called before it.
     */
    public String oldPassword;
    public ImageView oldPasswordToggle;
    public EditText oldPasswordField;
    public ImageView newPasswordToggle;
    public EditText newPasswordField;
    public ImageView confirmPasswordToggle;
    public EditText confirmPasswordField;
    public String confirmPassword;
    public String newPassword;
    /**
     * Cancelled in onDestroy when set, so a running countdown stops when the screen is destroyed.
     */
    public CountDownTimer countdownTimer;
    public TextView oldPasswordLabel;
    public TextView newPasswordLabel;
    public TextView confirmPasswordLabel;
    /**
     * All three start false to match the masked fields, and each toggle flips its flag after
     * swapping the transformation.
     */
    public boolean oldPasswordVisible = false;
    public boolean newPasswordVisible = false;
    public boolean confirmPasswordVisible = false;
    public TitleBarView titleBar;
    /**
     * Value of the PasswordOrPin extra; onCreate calls equalsIgnoreCase on it, so the extra must
     * be present or creation throws NullPointerException.
     */
    public String mode;
    public TextView lengthText;
    public TextView rulesText;
    /**
     * Only the PIN-mode title depends on it: a value equal to forgot, ignoring case, selects the
     * forgot-PIN title.
     */
    public String forgotFlag;
    /**
     * ViewModelProvider returns one cached instance per class and owner, so this field and
     * passwordViewModel refer to the same object.
     */
    public ChangePasswordViewModel pinViewModel;
    public ChangePasswordViewModel passwordViewModel;
    public LogoutViewModel requestAccessViewModel;

    // Returns whether the confirmation matches the new value; the save button is updated either way.
    public static boolean isFormValid(ChangePasswordAndPinActivity activity) {
        // String.equals, so the comparison is exact and case-sensitive.
        if (activity.confirmPassword.equals(activity.newPassword)) {
            // Enables the button only when all three values are non-empty and all three error
            // labels are blank.
            if ((!TextUtils.isEmpty(activity.oldPassword)) && (!TextUtils.isEmpty(activity.newPassword)) && (!TextUtils.isEmpty(activity.confirmPassword)) && TextUtils.isEmpty(activity.oldPasswordError.getText()) && TextUtils.isEmpty(activity.newPasswordError.getText()) && TextUtils.isEmpty(activity.confirmPasswordError.getText())) {
                activity.saveButton.setEnabled(true);
                activity.saveButton.setAlpha(1.0f);
                return true;
            }
            activity.disableSaveButton();
            return true;
        }
        activity.disableSaveButton();
        return false;
    }

    /**
     * Same enabling test as isFormValid but without the match check, so mismatched values alone do
     * not disable the button here.
     */
    public static void updateSaveButton(ChangePasswordAndPinActivity activity) {
        if ((!TextUtils.isEmpty(activity.oldPassword)) && (!TextUtils.isEmpty(activity.newPassword)) && (!TextUtils.isEmpty(activity.confirmPassword)) && TextUtils.isEmpty(activity.oldPasswordError.getText()) && TextUtils.isEmpty(activity.newPasswordError.getText()) && TextUtils.isEmpty(activity.confirmPasswordError.getText())) {
            activity.saveButton.setEnabled(true);
            activity.saveButton.setAlpha(1.0f);
        } else {
            activity.disableSaveButton();
        }
    }

    /**
     * Copies the current field text into the cached strings. Both checks above read only these
     * copies, so call this first for them to see fresh input.
     */
    public static void readInputs(ChangePasswordAndPinActivity activity) {
        activity.oldPassword = activity.oldPasswordField.getText().toString();
        activity.newPassword = activity.newPasswordField.getText().toString();
        activity.confirmPassword = activity.confirmPasswordField.getText().toString();
    }

    /**
     * Half alpha is the only visual sign of the disabled state.
     */
    public final void disableSaveButton() {
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.5f);
    }

    /**
     * Hides the loader first, so it is gone even when no message is shown because the activity is
     * finishing.
     */
    public final void showError(String message) {

        hideLoader();
        if (!isFinishing()) {
            // An authentication failure is shown exactly as received and skips the splitting
            // below.
            if (message.equalsIgnoreCase("Authentication Failed")) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
                return;
            }
            ArrayList errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            // When the split yields exactly two parts they are joined with no separator; any other
            // count falls back to the raw message.
            if (errorList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, ((String) errorList.get(0)) + ((String) errorList.get(1)), false, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
            }
        }

    }

    /**
     * Closes the screen through onBackPressed; the keyboard is hidden there and again here.
     */
    @Override
    public final void hideProgress() {
        onBackPressed();
        hideKeyboard();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Any mode other than ChangePassword, ignoring case, takes the PIN path below.
                if (mode.equalsIgnoreCase("ChangePassword")) {
                    showLoader();
                    ChangePasswordViewModel changePasswordViewModel = passwordViewModel;
                    changePasswordViewModel.instance.getClass();
                    ServiceFactory networkManager = ServiceFactory.getInstance();
                    // The password request carries the old value, the confirmed value as the new
                    // one, and the device token.
                    Call userChangePasswordCall = networkManager.apiService.changePassword(MahindraApplication.getInstance().getJwtToken(), new ChangePasswordRequest(oldPassword, confirmPassword, MahindraApplication.getInstance().deviceToken));
                    if (userChangePasswordCall != null) {
                        // The reply arrives asynchronously; the callback object receives this
                        // activity so it can report back to the screen.
                        userChangePasswordCall.enqueue(new com.google.android.play.core.splitcompat.ResultCallbackDispatcher(this, 16));
                        return;
                    }
                    return;
                }
                showLoader();
                ChangePasswordViewModel resetPinViewModel = pinViewModel;
                resetPinViewModel.instance.getClass();
                ServiceFactory pinNetworkManager = ServiceFactory.getInstance();
                // The PIN request takes the confirmed value first and the old value second, the
                // reverse of the password request's order.
                Call userResetPinCall = pinNetworkManager.apiService.resetPin(MahindraApplication.getInstance().getJwtToken(), new ChangePinRequest(confirmPassword, oldPassword));
                if (userResetPinCall != null) {
                    userResetPinCall.enqueue(new CallbackDispatcher(this, 18));
                    return;
                }
                return;
            case R.id.iv_confirm_password:
                // From the hidden state the field switches to plain text with the visible icon;
                // from the shown state it goes back to masking.
                if (!confirmPasswordVisible) {
                    confirmPasswordToggle.setImageResource(R.drawable.ic_toggle_visible_18);
                    confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordToggle.setImageResource(R.drawable.ic_toggle_invisible_18);
                    confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation swap.
                confirmPasswordField.setSelection(confirmPasswordField.getText().length());
                confirmPasswordVisible = !confirmPasswordVisible;
                return;
            case R.id.iv_new_password:
                if (!newPasswordVisible) {
                    newPasswordToggle.setImageResource(R.drawable.ic_toggle_visible_18);
                    newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordToggle.setImageResource(R.drawable.ic_toggle_invisible_18);
                    newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                newPasswordField.setSelection(newPasswordField.getText().length());
                newPasswordVisible = !newPasswordVisible;
                return;
            case R.id.iv_old_password:
                if (!oldPasswordVisible) {
                    oldPasswordToggle.setImageResource(R.drawable.ic_toggle_visible_18);
                    oldPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPasswordToggle.setImageResource(R.drawable.ic_toggle_invisible_18);
                    oldPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                oldPasswordField.setSelection(oldPasswordField.getText().length());
                oldPasswordVisible = !oldPasswordVisible;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_and_pin);
        this.mode = getIntent().getStringExtra("PasswordOrPin");
        forgotFlag = getIntent().getStringExtra("forgot");
        this.titleBar = findViewById(R.id.change_password_pin_title_bar);
        this.oldPasswordLabel = findViewById(R.id.tv_old_password);
        this.newPasswordLabel = findViewById(R.id.tv_new_password);
        this.confirmPasswordLabel = findViewById(R.id.tv_confirm_password);
        this.oldPasswordField = findViewById(R.id.et_old_password);
        // Each field gets its own watcher, told apart by the tags 0, 1 and 2.
        this.oldPasswordField.addTextChangedListener(new PasswordPinWatcher(this, 0));
        this.newPasswordField = findViewById(R.id.et_new_password);
        this.newPasswordField.addTextChangedListener(new PasswordPinWatcher(this, 1));
        this.confirmPasswordField = findViewById(R.id.et_confirm_password);
        this.confirmPasswordField.addTextChangedListener(new PasswordPinWatcher(this, 2));
        // Every field first gets the symbol filter and a 20-character limit.
        this.oldPasswordField.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(20)});
        this.newPasswordField.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(20)});
        this.confirmPasswordField.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(20)});
        this.oldPasswordToggle = findViewById(R.id.iv_old_password);
        this.oldPasswordToggle.setOnClickListener(this);
        this.newPasswordToggle = findViewById(R.id.iv_new_password);
        this.newPasswordToggle.setOnClickListener(this);
        this.confirmPasswordToggle = findViewById(R.id.iv_confirm_password);
        this.confirmPasswordToggle.setOnClickListener(this);
        this.oldPasswordError = findViewById(R.id.tv_old_password_error);
        this.newPasswordError = findViewById(R.id.tv_new_password_error);
        this.confirmPasswordError = findViewById(R.id.tv_confirm_password_error);
        this.lengthText = findViewById(R.id.tv_password_length);
        this.rulesText = findViewById(R.id.tv_password_rules);
        this.saveButton = findViewById(R.id.btn_save);
        this.saveButton.setOnClickListener(this);
        disableSaveButton();
        if (mode.equalsIgnoreCase("ResetPin")) {
            if (!TextUtils.isEmpty(forgotFlag) && forgotFlag.equalsIgnoreCase("forgot")) {
                titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.forgot_pin), false);
            } else {
                titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.reset_pin_title_bar), false);
            }
            oldPasswordLabel.setText(getResources().getString(R.string.tv_old_pin));
            newPasswordLabel.setText(getResources().getString(R.string.tv_new_pin));
            confirmPasswordLabel.setText(getResources().getString(R.string.tv_confirm_pin));
            lengthText.setText(getResources().getString(R.string.tv_pin_rule));
            rulesText.setText(getResources().getString(R.string.pin_password_policy_error));
            // In PIN mode the old field keeps a text keyboard, while the new and confirm fields
            // get a numeric password keyboard.
            oldPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            newPasswordField.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            confirmPasswordField.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces the whole array, so these two fields lose the symbol filter and
            // the 20-character limit and keep only a 4-character cap; the old field keeps both of
            // its filters.
            newPasswordField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            confirmPasswordField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.change_password_title_bar), false);
        }
        pinViewModel = (ChangePasswordViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ChangePasswordViewModel.class);
        passwordViewModel = (ChangePasswordViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ChangePasswordViewModel.class);
        requestAccessViewModel = (LogoutViewModel) new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keeps the screen out of screenshots and recent-apps previews while it is shown.
        if (getWindow() != null) {
            getWindow().setFlags(8192, 8192);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getWindow() != null) {
            // Cleared when the screen stops and set again on the next onResume.
            getWindow().clearFlags(8192);
        }

    }
}
