package com.torvirel.adrenox.requestaccess.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.bluesensepluscv.R;

/**
 * The launcher. With a stored token it verifies it (refreshing it once it has expired), loads the
 * user and opens the home that the login screen opens for the user's role, handing on the action
 * and extras it was started with (notification taps), the action also as the boolean extra of
 * that name that the homes read. Without a token, or when the session can't
 * be renewed, it opens the login screen. Errors show a dialog whose button tries again.
 */
public class SplashActivity extends BaseActivity implements ResultCallback, ErrorMessageListener {
    public static final long SPLASH_DELAY_MS = 1500L;

    public ProgressDialogCallback loadingDialog;
    /** True once the expired token was sent for renewal, so a second expiry ends the session. */
    public boolean tokenRefreshed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingDialog = ProgressDialogCallback.getInstance();
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayTask(this, 2), SPLASH_DELAY_MS);
    }

    /** Checks the stored token, or opens the login screen when there is none. */
    public void verifyToken() {
        if (isFinishing()) {
            return;
        }
        String token = MahindraApplication.getInstance().getJwtToken();
        if (TextUtils.isEmpty(token)) {
            openLogin();
            return;
        }
        if (!CommonHelper.isNetworkAvailable(this)) {
            showRetry(getString(R.string.no_internet_connection));
            return;
        }
        if (!loadingDialog.isShowing) {
            loadingDialog.showCircularProgress(this);
        }
        ApiClient.getInstance().verifyJwtToken(token, this);
    }

    /** The token is valid (or was just renewed): the user is loaded next. */
    @Override
    public void onSuccess() {
        try {
            ApiClient.getInstance().userInfoApi(MahindraApplication.getInstance().getJwtToken(), this);
        } catch (Exception ex) {
            showRetry(ex.getMessage());
        }
    }

    @Override
    public void onFailure(String error) {
        if (isFinishing()) {
            return;
        }
        if ("JWT_Token_Expired".equals(error) && !tokenRefreshed) {
            tokenRefreshed = true;
            ApiClient.getInstance().generateNewToken(MahindraApplication.getRefreshToken(), this);
        } else if ("JWT_Token_Expired".equals(error) || "REFRESH_TOKEN_INVALID".equals(error)
                || "logout_on_forbidden_error".equals(error)) {
            android.support.v4.media.session.ScreenHelpers.clearSession(this);
            openLogin();
        } else {
            showRetry(error);
        }
    }

    @Override
    public void onUserLoaded(User user) {
        new Handler(Looper.getMainLooper()).post(new SplashDelayTask(this, 0));
        if (isFinishing()) {
            return;
        }
        Intent home = LoginSignActivity.homeIntent(this, user, false);
        Intent start = getIntent();
        if (start != null) {
            if (start.getExtras() != null) {
                home.putExtras(start.getExtras());
            }
            home.setAction(start.getAction());
            if (start.getAction() != null) {
                home.putExtra(start.getAction(), true);
            }
        }
        home.putExtra("userObj", user);
        startActivity(home);
        finish();
    }

    @Override
    public void onRequestRejected(String message) {
        showRetry(message);
    }

    public void openLogin() {
        new Handler(Looper.getMainLooper()).post(new SplashDelayTask(this, 1));
        Intent login = new Intent(this, LoginSignActivity.class);
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        finish();
    }

    /** The retry dialog (ScreenHelpers.retryDialog): its button closes it and checks the token again. */
    public void showRetry(String message) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismissCircularProgress();
        }
        if (isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        android.support.v4.media.session.ScreenHelpers.retryDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_common_alert_dialog);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.iv_common_alert_info_icon).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_alert_text).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_alert_sub_text).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.tv_alert_text_date))
                .setText(android.support.v4.media.session.ScreenHelpers.messageOrDefault(this, message));
        Button retry = dialog.findViewById(R.id.btn_common_alert_close);
        retry.setText(R.string.core_retry);
        retry.setOnClickListener(new ClickHandler(this, 15));
        dialog.show();
    }
}
