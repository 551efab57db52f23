/*
 * Signs the user into a smart home vendor inside a WebView. It loads the vendor's request URL and
 * leaves page handling to the web view client and chrome client created here. requestVendorLogin
 * sends the vendor name and an authorisation code to the API, and its callback reports back
 * through onCountChanged or onMessage. The first onCountChanged opens the vendor's device list and
 * closes this screen. onMessage only closes it.
 */
package com.torvirel.adrenox.smarthome.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient;
import com.torvirel.adrenox.smarthome.interfaces.MessageCallback;
import com.torvirel.adrenox.smarthome.model.VendorAuth;
import com.torvirel.adrenox.smarthome.requests.SmartHomeModeCallback;
import com.torvirel.adrenox.smarthome.viewmodels.AlertsViewModel;
import com.torvirel.bluesensepluscv.R;

import retrofit2.Call;

public class VendorLoginActivity extends BaseActivity implements ProgressHost, MessageCallback, ActionListener {

    public String inputType;
    public WebView webView;
    public String vendorName, requestUrl, redirectUrl;
    public ProgressDialogCallback progressDialog;
    public AlertsViewModel viewModel;
    /**
     * Makes sure onCountChanged opens the device list only once, even if it is called again.
     */
    public boolean firstLaunch = true;
    public boolean loginInProgress = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home_login);
        progressDialog = ProgressDialogCallback.getInstance();
        viewModel = (AlertsViewModel) new androidx.lifecycle.ViewModelProvider(this).get(AlertsViewModel.class);
        if (getIntent().getExtras() != null) {
            inputType = getIntent().getExtras().getString("input_type");
            vendorName = getIntent().getExtras().getString("SmartHomeVendorName");
            requestUrl = getIntent().getExtras().getString("SmartHomeVendorRequestUrl");
            redirectUrl = getIntent().getExtras().getString("SmartHomeVendorRedirectUrl");
        }
        TitleBarView titleBarView = findViewById(R.id.home_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.txt_smartdevice), false);
        webView = findViewById(R.id.webView_settings);
        if (!isFinishing()) {
            if (!progressDialog.showing) {
                String progressMessage = getResources().getString(R.string.please_wait);
                progressDialog.showCircularProgress(this);
            }
        }
        // JavaScript and DOM storage are turned on for the vendor's login page. A null request
        // URL, from missing extras, is still passed to loadUrl.
        webView.setWebViewClient(new EmanualWebViewClient(this,4));
        webView.setWebChromeClient(new VendorLoginWebChromeClient(this));
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(requestUrl);
    }

    /**
     * Static so the web view helpers can call it with the activity. The reply comes through
     * SmartHomeModeCallback with code 0 and reaches this activity's callbacks.
     */
    public static void requestVendorLogin(VendorLoginActivity activity, String authorisationCode) {
        VendorAuth vendorAuth = new VendorAuth(activity.vendorName, authorisationCode);
        Call call = ServiceFactory.getInstance().apiService.authenticateVendor(MahindraApplication.getInstance().getAccessToken(), vendorAuth);
        if (call != null) {
            call.enqueue(new SmartHomeModeCallback(activity, 0));
        }
    }

    // Returns the text between the first '=' and the following '&' (or the end), or the whole string if '=' is missing.
    public static String extractQueryValue(String url) {
        try {
            // Uses the first '=' anywhere in the string. "cb?code=AB12&state=x" gives "AB12".
            // "cb?code=AB12" has no '&', so the rest after '=' is returned.
            int startIndex = url.indexOf("=");
            if (startIndex != -1) {
                startIndex += 1;
                int endIndex = url.indexOf("&", startIndex);
                if (endIndex != -1) {
                    return url.substring(startIndex, endIndex);
                }
                return url.substring(startIndex);
            }
        } catch (Exception exp) {
            // A null url makes indexOf throw, and the catch lets the method return that same null.
            exp.getMessage();
        }
        return url;
    }

    @Override
    public final void onMessage(String msg) {
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.showing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        }
        finish();
    }

    @Override
    public final void onCountChanged(int count) {
        if (!isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.showing) {
                    progressDialog.dismissCircularProgress();
                }
            }
        }
        if (firstLaunch) {
            firstLaunch = false;
            Intent vendorDeviceListActivity = new Intent(this, VendorDeviceListActivity.class);
            vendorDeviceListActivity.putExtra("input_type", inputType);
            vendorDeviceListActivity.putExtra("SmartHomeVendorName", vendorName);
            // If this screen was started for a result, FORWARD_RESULT passes that result target on
            // to the device list screen, so the result still reaches the original caller after
            // finish().
            vendorDeviceListActivity.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(vendorDeviceListActivity);
            finish();
        }
    }

    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

}
