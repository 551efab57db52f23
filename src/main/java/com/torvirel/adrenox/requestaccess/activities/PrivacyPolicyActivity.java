/*
 * Shows the privacy policy URL from a string resource in a WebView with JavaScript and DOM storage
 * on, under a titled header, and shows the loader once loading starts.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient;
import com.torvirel.bluesensepluscv.R;

/**
 * Privacy policy web page class.
 */
public class PrivacyPolicyActivity extends BaseActivity implements ProgressHost {
    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        TitleBarView t1 = findViewById(R.id.signup_titlebar);
        t1.setHeader(R.drawable.ic_arrow_18, getString(R.string.privacy_policy), false);
        t1.setHeader(2131231064, getString(R.string.privacy_policy), false);
            WebView wv = findViewById(R.id.wvPrivacyPolicy);
            // The client receives this activity as its ProgressHost, together with index 1.
            wv.setWebViewClient(new EmanualWebViewClient(this, 1));
            wv.getSettings().setJavaScriptEnabled(true);
            wv.getSettings().setDomStorageEnabled(true);
            final String url = MahindraApplication.appContext.getResources().getString(R.string.privacy_policy_url);
            wv.loadUrl(url);
            showLoader();
        }
    }
