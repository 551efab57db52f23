/*
 * Shows the DigiLocker authorization page in a web view. onCreate reads the Page extra and binds
 * the web view. onStart then builds an OAuth authorization-code request from string resources, the
 * application's shared state value and a fixed S256 code challenge, and loads it.
 */
package com.torvirel.cv.digilocker.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient;
import com.torvirel.bluesensepluscv.R;

public class CVDigiLockerSignInActivity extends BaseActivity {

    public WebView webView;
    public String pageName="Owner";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvdigi_locker_signin);

        // Replaces the default "Owner", so pageName becomes null when the intent has no Page
        // extra.
        pageName = getIntent().getStringExtra("Page");

        webView = findViewById(R.id.digi_locker_webview);
    }

    @Override
    public final void onStart() {
        super.onStart();

            try {

                // onStart runs on every return to the foreground, so the authorize page is
                // reloaded each time.
                webView.getSettings().setJavaScriptEnabled(true);
                // The authorize page is a setting: the sign-in service is not rebuilt, a local stand-in answers it.
                webView.loadUrl(getString(R.string.digi_locker_authorize_url) + "?redirect_uri=" + MahindraApplication.appContext.getResources().getString(R.string.digi_locker_sign_in) + "&response_type=code" +
                        "&state=" + MahindraApplication.getInstance().digiLockerState + "&client_id=" + MahindraApplication.appContext.getResources().getString(R.string.digi_locker_client_id) + "&code_challenge=7Br-1Pi9tnKWE885u8f0-Xg2Zb2gRWOkn0d6IH1SWcY&code_challenge_method=S256");
                // The client is installed after loadUrl is called, inside the same try block.
                webView.setWebViewClient(new EmanualWebViewClient(CVDigiLockerSignInActivity.this, 5));
            } catch (Exception e) {
                e.getMessage();
            }

    }

}
