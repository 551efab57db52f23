package com.torvirel.adrenox.common.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.interfaces.ViewStateListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.fcm.firebase.DeviceInfo;
import com.torvirel.adrenox.fcm.firebase.FcmTokenListener;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.interfaces.DeleteAccountListener;
import com.torvirel.adrenox.requestaccess.interfaces.LogoutCallback;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

/**
 * Base of the app's screens: the shared circular loader, the keyboard, network and toast helpers
 * and the runtime-permission flow that ends in {@link #onPermissionGranted(int)}.
 */
public class BaseActivity extends AppCompatActivity implements FcmTokenListener, LogoutCallback,
        DeleteAccountListener, ViewStateListener {
    /** The shared circular progress dialog that showLoader and hideLoader drive. */
    public ProgressDialogCallback loader = ProgressDialogCallback.getInstance();
    /** Same dialog under the name that some screens use. */
    public ProgressDialogCallback progressDialog = loader;
    /** The FCM token this device got last. */
    public String fcmDeviceToken;
    /** Set by BaseActivity's hideProgress, which only hides the loader (a screen's own hideProgress goes back). */
    private boolean loaderOnly;

    public void showLoader() {
        if (!isFinishing() && !loader.showing) {
            loader.showCircularProgress(this);
        }
    }

    public void hideLoader() {
        if (loader.showing) {
            loader.dismissCircularProgress();
        }
    }

    public void showProgress() {
        showLoader();
    }

    public void hideProgress() {
        hideLoader();
        loaderOnly = true;
    }

    /**
     * The title bar's back arrow: the screen's own hideProgress where it has one; where hideProgress
     * only hides the loader (this one), the arrow goes back as the system back does there.
     */
    public void onBackClick() {
        loaderOnly = false;
        hideProgress();
        if (loaderOnly) {
            onBackPressed();
        }
    }

    public void showProgressDialog() {
        showLoader();
    }

    public void hideProgressDialog() {
        hideLoader();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        View focused = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View focused = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && imm != null) {
            imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Calls onPermissionGranted at once when every permission is held; otherwise asks for the
     * missing ones, first explaining why with the rationale text when Android advises it.
     */
    public void requestPermissionsWithRationale(String[] permissions, int rationaleRes, int requestCode) {
        ArrayList<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionGranted(requestCode);
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (explain && !isFinishing()) {
            new AlertDialog.Builder(this)
                    .setMessage(rationaleRes)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) ->
                            ActivityCompat.requestPermissions(this, request, requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, request, requestCode);
        }
    }

    public void showSnackbarMessage(String message) {
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    /**
     * Ends the session: the stored tokens and the signed-in user are dropped and the login screen
     * opens alone, told why (its "isSession" dialog, or the reason's own extra such as
     * "deleteAccount").
     */
    public void logoutAndRedirect(String reason, boolean isSession) {
        android.support.v4.media.session.ScreenHelpers.clearSession(this);
        ApiClient.getInstance().getUserDetails().setValue(null);
        MahindraApplication.getInstance().isAppRunning = false;
        Intent login = new Intent(this, LoginSignActivity.class);
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        login.putExtra("isSession", isSession);
        if (!TextUtils.isEmpty(reason)) {
            login.putExtra(reason, reason);
        }
        startActivity(login);
        finish();
    }

    /**
     * The server refused a request (403): the session is renewed with the refresh token, and ends
     * with the login screen when the refresh token is refused too. Called from the network thread.
     */
    public void refreshAccessRequests() {
        runOnUiThread(() -> ApiClient.getInstance().generateNewToken(MahindraApplication.getRefreshToken(),
                new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        hideLoader();
                    }

                    @Override
                    public void onFailure(String error) {
                        if ("REFRESH_TOKEN_INVALID".equals(error) || "logout_on_forbidden_error".equals(error)) {
                            logoutAndRedirect("", true);
                        } else {
                            showSnackbarMessage(error);
                        }
                    }
                }));
    }

    /** Sends the stored FCM token to the server once per token, while signed in. */
    public void sendFcmTokenIfNeeded() {
        String token = MahindraApplication.getFcmToken();
        String jwt = MahindraApplication.getInstance().getJwtToken();
        try {
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(jwt)
                    || EncryptedPreferences.getBoolean(this, "FCMDEVICETOKENSENT")) {
                return;
            }
        } catch (PreferenceNotFoundException e) {
            return;
        }
        DeviceInfo info = new DeviceInfo(MahindraApplication.getInstance().deviceToken, token, "ANDROID",
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        ApiClient.getInstance().sendFcmDeviceToken(jwt, info, this);
    }

    @Override
    public void onFCMTokenSentSuccess() {
        try {
            EncryptedPreferences.putBoolean(this, "FCMDEVICETOKENSENT", true);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFCMTokenSentFailure(String message) {
        try {
            EncryptedPreferences.putBoolean(this, "FCMDEVICETOKENSENT", false);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The user backed out of a dialog or cancelled the loader: the loader closes. */
    public void onAction2() {
        hideLoader();
    }

    /** Called when every permission of a requestPermissionsWithRationale call is granted. */
    public void onPermissionGranted(int requestCode) {
        hideLoader();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        onPermissionGranted(requestCode);
    }
}
