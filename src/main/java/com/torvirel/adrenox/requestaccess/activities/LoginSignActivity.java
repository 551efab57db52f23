/*
 * Runs the sign-in screen, where a user enters a 10-digit phone number and a password and is then
 * sent to the owner or driver home. A login click keeps the request in pendingLoginRequest and
 * sends it through the ApiClient. onSuccess then asks UserInfoViewModel for the user with the
 * stored JWT, passing itself as callback. onUserLoaded keeps the user in currentUser and, if the
 * user has a vehicle, requests the active feature list; its callback saves the package and feature
 * codes before navigateToHome. Error callbacks all go to showLoginError, which resends the pending
 * request on one error code. Screen capture is blocked between onResume and onStop.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.SpinnerTouchListener;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.LoginRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListResultListener;
import com.torvirel.adrenox.servicelistmanager.models.DataModel;
import com.torvirel.adrenox.servicelistmanager.models.ElementList;
import com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.languagesetting.model.LanguageMapper;
import com.torvirel.cv.languagesetting.model.LanguagePreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class LoginSignActivity extends BaseActivity
    implements View.OnClickListener,
        ResultCallback,
        ErrorMessageListener,
        IndexListener,
        ActionListener,
        ServiceListResultListener {
    /**
     * One static filter instance is shared by every instance of this screen. onCreate applies it
     * to the password field together with a 20-character length limit.
     */
    public static final InputCharFilter PASSWORD_CHAR_FILTER = new InputCharFilter(4);
    /**
     * Its binding target is cast to ApiClient for every login call, both the first attempt and the
     * retry in showLoginError, so it must be set in onCreate before any click can arrive.
     */
    public LogoutViewModel loginViewModel;
    public EditText phoneInput;
    public EditText passwordInput;
    public TextView phoneErrorView;
    public TextView passwordErrorView;
    public Button loginButton;
    public ImageView togglePasswordIcon;
    /**
     * Used in onSuccess to load the user's details with the JWTTOKEN preference.
     */
    public UserInfoViewModel tokenViewModel;
    /**
     * Set in onUserLoaded and read in onActiveFeatureListLoaded, so the feature-list result is
     * only meaningful after a user has been loaded.
     */
    public User currentUser;
    public Spinner languageSpinner;

    /**
     * Maps display name to language code. Insertion order is kept, so position n in the spinner's
     * key list matches position n in the value list used to preselect the current language.
     */
    public final LinkedHashMap<String, String> languageCodes = new LinkedHashMap<>();
    public TextView customerCareEmailView ;
    public TextView customerCareNumberView;
    public TextView termsView;

    /**
     * Shared dialog instance from getInstance. It is shown on a login click and dismissed when a
     * user loads or in showLoginError, except on the retry code.
     */
    public ProgressDialogCallback loadingDialog;
    public boolean loginInProgress = false;
    /**
     * Kept so the AE1016 retry in showLoginError can resend the same phone number and password
     * without reading the fields again.
     */
    public LoginRequest pendingLoginRequest;

    // Update login button enabled state based on input fields
    public static void updateLoginButtonState(LoginSignActivity activity) {

        // Enables login only when all of these hold: both fields are non-empty, the trimmed phone
        // is exactly 10 characters, the trimmed password is longer than 1 character, and both
        // error views are empty. For example, phone "9876543210" with password " a " trims to "a",
        // length 1, so the button stays disabled.
        if (!TextUtils.isEmpty(activity.phoneInput.getText().toString())
                && !TextUtils.isEmpty(activity.passwordInput.getText().toString())
                && activity.phoneInput.getText().toString().trim().length() == 10
                && TextUtils.isEmpty(activity.passwordErrorView.getText().toString())
                && TextUtils.isEmpty(activity.phoneErrorView.getText().toString())
                && activity.passwordInput.getText().toString().trim().length() > 1) {

            activity.phoneErrorView.setText("");
            activity.passwordErrorView.setText("");
            activity.loginButton.setEnabled(true);
            activity.loginButton.setAlpha(1f);

        } else {
            // The half-transparent disabled look matches the initial state set in onCreate.
            activity.loginButton.setEnabled(false);
            activity.loginButton.setAlpha(0.5f);
        }
    }

    @Override
    public final void onIndexSelected(int whichItem) {
    }

    // Handle index changes when required
    @Override
    public final void onIndexChanged(int whichItem) {
        // Intentionally empty
    }

    // Handle extra login rejection option
    @Override
    public final void onRequestRejected(String rejectionReason) {
        // Rejections, onError and onFailure3 all share the same error handling.
        showLoginError(rejectionReason);
    }

    // Navigate to home when result received
    @Override
    public final void onUserLoaded(User user) {
        // A null user does nothing here: the loading dialog is neither dismissed nor replaced by
        // navigation.
        if (user != null) {
            if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismissCircularProgress();
            }
            currentUser = user;
            try {
                // Switches the app language to the user's profile language only when the two
                // differ, compared by name ignoring case, and getAppLocaleChanges is false. Any
                // exception in the lookup is swallowed so that login still continues.
                if (!(LanguageMapper.getLanguageByCode(LanguagePreferences.fetchAppLanguage(getApplicationContext()))).equalsIgnoreCase(LanguageMapper.getLanguageByKey(currentUser.getLanguage())) && !LanguagePreferences.getAppLocaleChanges(getApplicationContext())) {
                        LanguagePreferences.setAppLanguage(LanguageMapper.getLanguageByKey(currentUser.getLanguage()), getApplicationContext());
                }
            } catch (Exception e) {
            }

            // The image data is moved onto the application singleton and removed from the user.
            // The user object later placed in the home intent as userObj therefore carries no
            // base64 image.
            MahindraApplication.getInstance().profileImageBase64 = user.getBase64imgformat();
            user.setBase64imgformat(null);
            // An empty image URL leaves any earlier value on the singleton unchanged.
            if(!TextUtils.isEmpty(user.getImageUrl()))
             MahindraApplication.getInstance().profileImageUrl = user.getImageUrl();
            // The active package and its feature codes are loaded for the first vehicle first;
            // onActiveFeatureListLoaded stores them and opens home. Without a vehicle home opens
            // at once with the subscription flag false.
            if (user.getVehicleList() != null && !user.getVehicleList().isEmpty()) {
                // ViewModelProvider scoped to this activity returns the same ServiceListViewModel
                // instance that onCreate obtained.
                ServiceListViewModel serviceListViewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);
                serviceListViewModel.fetchRoutes(this, ((Vehicle) user.getVehicleList().get(0)).getEncryptVin());
            } else {
                navigateToHome(user, false);
            }
        }
    }

    @Override
    public final void onActiveFeatureListLoaded(SLMActiveFeatureListResponse sLMActiveFeatureListResponse) {
        // The response counts as valid only if it is non-null, its data model list is non-empty
        // and the first entry has a parent node name. Only that first entry is read.
        if(sLMActiveFeatureListResponse != null && sLMActiveFeatureListResponse.getDataModel()!=null && !sLMActiveFeatureListResponse.getDataModel().isEmpty() && ((DataModel) sLMActiveFeatureListResponse.getDataModel().get(0)).getParentNodeName()!=null) {
            try {
                // ACTIVEPACKAGE takes the first entry's parent node name. The element codes go
                // into a set, so duplicate codes are stored once.
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext,"ACTIVEPACKAGE", ((DataModel) sLMActiveFeatureListResponse.getDataModel().get(0)).getParentNodeName());
                HashSet<String> activeFeaturesSet = new HashSet<>();
                for (ElementList elementList : ((DataModel) sLMActiveFeatureListResponse.getDataModel().get(0)).getElementList()) {
                    activeFeaturesSet.add(elementList.getElementCode());
                }
                EncryptedPreferences.getInstance().putStringSet(MahindraApplication.appContext,activeFeaturesSet);
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            // Navigation proceeds with the subscription flag true even if storing the package or
            // codes threw and was only printed.
            navigateToHome(currentUser, true);
        }else {
            // A null, empty or nameless response falls back to package "SILVER" and a false
            // subscription flag.
            try {
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext,"ACTIVEPACKAGE","SILVER");
            } catch (PreferenceNotFoundException e) {
                e.printStackTrace();
            }
            navigateToHome(currentUser, false);
        }
    }

    // Handle errors from login request
    @Override
    public final void onError(String message) {
        showLoginError(message);
    }

    // Clear stored tokens
    @Override
    public final void onAction2() {
        // Remove stored tokens
        try {
            // Both tokens are removed in order. If the first removal throws, the second is
            // skipped.
            EncryptedPreferences.getInstance().remove(MahindraApplication.appContext,"JWTTOKEN");
            EncryptedPreferences.getInstance().remove(MahindraApplication.appContext,"REFRESHTOKEN");
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onPermissionGranted(int whichItem) {

    }

    // Go back when request code 1 returns
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a back press; other results reach only the superclass.
        if (requestCode == 1) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Every view handled here gets this activity as its click listener in onCreate.
        switch (view.getId()) {

            case R.id.ivTogglePassword :
                // Adding TYPE_TEXT_VARIATION_PASSWORD (0x80) to TYPE_CLASS_TEXT (0x1) gives 0x81,
                // the same value as OR-ing them, because their bits don't overlap. Only exactly
                // 0x81 counts as masked; any other type, such as plain 0x1, is switched back to
                // masked.
                if (passwordInput.getInputType() == android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD + android.text.InputType.TYPE_CLASS_TEXT) { // if set to masked mode
                    togglePasswordIcon.setImageResource(R.drawable.ic_toggle_visible_18);// show password
                    passwordInput.setInputType( InputType.TYPE_CLASS_TEXT); //show visible password
                } else {
                    togglePasswordIcon.setImageResource(R.drawable.ic_toggle_invisible_18);// hide password
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                passwordInput.setSelection(passwordInput.getText().length());
                break;

            case R.id.login_btn:
                // The password is masked again before the request is sent, whatever the toggle
                // state was.
                togglePasswordIcon.setImageResource(R.drawable.ic_toggle_invisible_18);// hide password
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordInput.setSelection(passwordInput.getText().length());
                String signTxt = getString(R.string.please_wait);
                // The dialog stays up until onUserLoaded or showLoginError dismisses it.
                loadingDialog.showCircularProgress(this);
                LoginRequest loginRequest = new LoginRequest(phoneInput.getText().toString(), passwordInput.getText().toString());
                // Kept so that the AE1016 retry sends the same credentials.
                pendingLoginRequest = loginRequest;
                ((ApiClient) loginViewModel.binding.target).logInApi(loginRequest, this,false);
                break;

            case R.id.login_btn_sign_up:

                // Handle sign up action
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                // Before opening sign-up, the fields and errors are cleared and the shared
                // user-details value is reset to null.
                phoneInput.setText("");
                passwordInput.setText("");
                phoneErrorView.setText("");
                passwordErrorView.setText("");
                ApiClient.getInstance().getUserDetails().setValue(null);
                startActivity(new Intent(LoginSignActivity.this, SignUpActivity.class));
                break;

            case R.id.tvForgotPassword:
                // Same reset as sign-up, except that the shared user-details value is left
                // unchanged.
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                phoneInput.setText("");
                passwordInput.setText("");
                phoneErrorView.setText("");
                passwordErrorView.setText("");
                startActivity(new Intent(LoginSignActivity.this, ForgotPasswordActivity.class));
                break;

            case R.id.tv_customer_care_email:
                // Handle customer care email action
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with mailto: data limits the chooser to email apps. The subject is
                // the email_subject format filled with the app name.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"customercare@support.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, String.format(getResources().getString(R.string.email_subject), getResources().getString(R.string.app_name)));
                intent.setData(Uri.parse("mailto:"));
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                break;
            case R.id.tv_customer_care_no:
                // Handle customer care number action
                Intent intentMsg = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed for it.
                intentMsg.setData(Uri.parse("tel:10000000000"));
                startActivity(intentMsg);
                break;
            case R.id.tv_terms_condition:
                // Handle terms & conditions action
                Intent i = new Intent(this, TermsAndConditionsActivity.class) ;
                // The extra name set to "help" is passed to the terms screen.
                i.putExtra("name","help");
                startActivity(i);
                break;
            default: break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_login_sign);
        // The shared user-details value is cleared each time this screen is created.
        ApiClient.getInstance().getUserDetails().setValue(null);

        loadingDialog = ProgressDialogCallback.getInstance();
        phoneInput = findViewById(R.id.etPhoneNumber);
        passwordInput = findViewById(R.id.etPassword);
        phoneErrorView = findViewById(R.id.tvErrorPhone);
        passwordErrorView = findViewById(R.id.tvErrorPassword);
        togglePasswordIcon = findViewById(R.id.ivTogglePassword);

        togglePasswordIcon.setOnClickListener(LoginSignActivity.this);

        TextView forgotPasswordView = findViewById(R.id.tvForgotPassword);
        loginButton = findViewById(R.id.login_btn);
        Button signUpButton = findViewById(R.id.login_btn_sign_up);

        // Add click listeners
        loginButton.setOnClickListener(this);
        // Stays disabled until updateLoginButtonState finds both inputs valid.
        loginButton.setEnabled(false); // initially disabled
        loginButton.setAlpha(0.5f);

        signUpButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);

        languageSpinner = findViewById(R.id.cv_language_list);
        termsView =  findViewById(R.id.tv_terms_condition);
        customerCareNumberView = findViewById(R.id.tv_customer_care_no);
        customerCareEmailView = findViewById(R.id.tv_customer_care_email);

        termsView.setOnClickListener(this);
        customerCareNumberView.setOnClickListener(this);
        customerCareEmailView.setOnClickListener(this);

        // Initialize text fields
        phoneInput.setText("");
        passwordInput.setText("");
        phoneErrorView.setText("");
        passwordErrorView.setText("");



        // The character filter runs before the 20-character limit on every edit.
        passwordInput.setFilters(new InputFilter[]{PASSWORD_CHAR_FILTER, new InputFilter.LengthFilter(20)});
        // One watcher class serves both fields, told apart by index 0 for phone and 1 for
        // password.
        phoneInput.addTextChangedListener(new LoginPhoneTextWatcher(this, 0));
        passwordInput.addTextChangedListener(new LoginPhoneTextWatcher(this, 1));

        // Language spinner setup
        languageCodes.put("English","en");
        languageCodes.put("हिंदी","hi");
        languageCodes.put("తెలుగు","te");
        languageCodes.put("தமிழ்","ta");
        languageCodes.put("ಕನ್ನಡ","kn");
        languageCodes.put("മലയാളം","ml");
        // The spinner shows display names, the map keys, in insertion order.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.layout_spinner_language, new ArrayList<>(languageCodes.keySet()));
        languageSpinner.setAdapter(adapter);

        // Selects the position whose code matches the stored app language, ignoring case. For
        // example, "ta" is the fourth value, so index 3 is selected. If nothing matches, the
        // spinner keeps its default first item.
        ArrayList<String> nameList = new ArrayList<>(languageCodes.values());
        int i=0;
        for(String name : nameList){
            if(name.equalsIgnoreCase(LanguagePreferences.fetchAppLanguage(getApplicationContext()))) {
                languageSpinner.setSelection(i);
            }
            i++;
        }
        languageSpinner.setOnItemSelectedListener(new ItemSelectionDispatcher(this, 0));
        languageSpinner.setOnTouchListener(new SpinnerTouchListener(this, 1));
        Intent intent1 = getIntent();
        // The alerts appear only when flag bit 0x100000 of the launch intent is clear. A true
        // isSession extra shows the logout message; otherwise a non-empty deleteAccount extra
        // shows the deleting-account alert. Neither alert is shown while the activity is
        // finishing.
        if (intent1 != null && ((intent1.getFlags() & 0x100000) == 0)) {
            if (intent1.hasExtra("isSession") && intent1.getBooleanExtra("isSession", false)) {
                if (!isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.logout_msg), "", false, true, "Ok", true);
                }
            } else if (intent1.hasExtra("deleteAccount") && !TextUtils.isEmpty(intent1.getExtras().getString("deleteAccount"))) {
                if (!isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, getString(R.string.deleting_account), "", getString(R.string.delete_account_msg), false, true, "Ok", true);
                }
            }
        }



            // On API 33 and up, READ_MEDIA_IMAGES and POST_NOTIFICATIONS are requested in place of
            // WRITE_EXTERNAL_STORAGE. Both branches use the same rationale string and request code
            // 10.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionsWithRationale(
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.CAMERA,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.POST_NOTIFICATIONS
                        },
                        R.string.main_permission_request,
                        10
                );
            } else {
                requestPermissionsWithRationale(
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.CALL_PHONE
                        },
                        R.string.main_permission_request,
                        10
                );
            }

            // Both view models must exist before a login click or onSuccess, since those calls
            // dereference them.
            loginViewModel = (LogoutViewModel) new androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel.class);
            tokenViewModel = (UserInfoViewModel) new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
            ServiceListViewModel serviceListViewModel = (ServiceListViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);



    }
    @Override
    public final void onPause() {
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (getWindow() != null) {
            // FLAG_SECURE keeps the screen out of screenshots and recent-app previews while this
            // screen is in the foreground. onStop clears it.
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onStop() {
        super.onStop();
        if (getWindow() != null) {
            getWindow().clearFlags( WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    // Continue flow by calling for user details
    @Override
    public final void onSuccess() {
        // Holds the typed phone number until navigateToHome replaces it with the user's mobile
        // number, if the user has one.
        MahindraApplication.getInstance().deviceToken = phoneInput.getText().toString();
        try {
            String accessToken = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN");
            // If reading the preference throws, the exception is only printed and the loading
            // dialog stays up.
            tokenViewModel.getUserInfo(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"), this);

        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }


    }

    // Handle failure by showing the error
    @Override
    public final void onFailure3(String message) {
        showLoginError(message);
    }

    /**
     * Does nothing once the activity is finishing. For AE1016 the dialog is left open because a
     * retry starts at once.
     */
    public final void showLoginError(String errorMessage) {
        if (!isFinishing()) {
            // Dismiss the loading dialog if it's currently showing,
            // unless the error is "Authentication Failed: AE1016", which retries the login.
            if (loadingDialog != null && loadingDialog.isShowing) {
                if (!"Authentication Failed: AE1016".equalsIgnoreCase(errorMessage)) {
                    loadingDialog.dismissCircularProgress();
                }
            }

            // Known messages are matched exactly, ignoring case. AE1016 resends
            // pendingLoginRequest with the third argument true; any other non-empty message goes
            // to the split helper. An empty or null message shows the generic message type 1.
            if (!TextUtils.isEmpty(errorMessage)) {
                // Handle specific error messages and perform actions based on them
                if (errorMessage.equalsIgnoreCase("Not Found")) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.cv_vehicle_not_found), "", false, true, getString(R.string.closetxt), true);
                } else if (errorMessage.equalsIgnoreCase("Authentication Failed")) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", errorMessage, getString(R.string.err_incorrect_login_credentials), false, true, getString(R.string.closetxt), true);
                } else if (errorMessage.equalsIgnoreCase("ACCOUNT_LOCKED")) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.login_accountloc_title1), getString(R.string.login_accountloc_title2), false, true, getString(R.string.closetxt), true);
                } else if (errorMessage.equalsIgnoreCase("ACCOUNT_DEACTIVATED")) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.login_deactivate_title), getString(R.string.login_deactivate_message), false, true, getString(R.string.closetxt), true);
                } else if (errorMessage.equalsIgnoreCase("Authentication Failed: AE1016")) {
                    // Retry login
                    LoginRequest loginRequest = pendingLoginRequest;
                    ((ApiClient) loginViewModel.binding.target).logInApi(loginRequest, this, true);
                } else {
                    // Generate error message list for cases where multiple details are included
                    ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
                    // When the helper returns exactly two parts, they are joined with no
                    // separator. For example, "Invalid input. " and "Retry." become "Invalid
                    // input. Retry.". Any other count shows the raw message.
                    if (errorMessages.size() == 2) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errorMessages.get(0) + (String) errorMessages.get(1), true, 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
                    }
                }
            } else {
                // Show a generic error message if no specific error is provided
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    public final void navigateToHome(User user, boolean isSubscriptionActive){
        // Clears the image folder, error views and session texts before copying user fields onto
        // the application singleton. A null user skips every copy.
        CvUtils.clearImageFolder();
        phoneErrorView.setText("");
        passwordErrorView.setText("");
        MahindraApplication.getInstance().sessionTextPrimary = "";
        MahindraApplication.getInstance().sessionTextSecondary = "";
        if(user!=null && user.getDisplayname()!=null){
            MahindraApplication.getInstance().userEmail = user.getDisplayname();
        }
        if(user!=null && user.getMobilenumber()!=null){
            MahindraApplication.getInstance().deviceToken = user.getMobilenumber();
        }
        if(user != null && user.getVehicleList() != null && user.getVehicleList().size() > 0){
            // userMobile is set to the first vehicle's model, and userLanguage to its model name.
            MahindraApplication.getInstance().userMobile = ((Vehicle) user.getVehicleList().get(0)).getModel();
            MahindraApplication.getInstance().userLanguage = ((Vehicle) user.getVehicleList().get(0)).getModelName();
        }
        if(user != null && user.getDriverId() != null){
            MahindraApplication.getInstance().lastRequestCode = user.getDriverId();
        }
        // finish removes this screen, so Back from home does not return to login.
        startActivity(homeIntent(LoginSignActivity.this, user, isSubscriptionActive));
        finish();
    }

    /**
     * The home of a signed-in user, for every screen that opens it: owner home when either check
     * on v is true, driver home otherwise. The role is set to match, and userId to the user's id.
     */
    public static Intent homeIntent(Context context, User user, boolean isSubscriptionActive) {
        Intent homeIntent;
        // The role comes from UserRoleHelpers at call time; the user argument plays no part in
        // choosing it. Fleet managers also get the owner home.
        if(UserRoleHelpers.isOwner() || UserRoleHelpers.isFleetManager()) {
            homeIntent = new Intent(context, CVOwnerHomeScreenActivity.class);
            homeIntent.putExtra("role","owner");
            MahindraApplication.getInstance().setRole("owner");
        }
        else {
            homeIntent = new Intent(context, CVDriverHomeActivity.class);
            homeIntent.putExtra("role","driver");
            MahindraApplication.getInstance().setRole("driver");
        }
        // A null user is put in as is; only the userId update below checks for null.
        homeIntent.putExtra("userObj",user);
        if (user != null && user.getDriverId() != null) MahindraApplication.getInstance().userId = String.valueOf(user.getDriverId());
        // The real subscription flag passes only when UserRoleHelpers.isOwner() is true, otherwise it is always true.
        if(UserRoleHelpers.isOwner()) {
            homeIntent.putExtra("isSubScriptionActive", isSubscriptionActive);
        } else {
            homeIntent.putExtra("isSubScriptionActive", true);
        }
        return homeIntent;
    }
}
