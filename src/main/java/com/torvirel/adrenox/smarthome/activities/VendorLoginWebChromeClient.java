/*
 * Watches the vendor login page's load progress. When it reaches 100, it runs the page-finished
 * handling of an EmanualWebViewClient against the activity's web view and request URL, so that
 * handling is driven by progress updates.
 */
package com.torvirel.adrenox.smarthome.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient;

public final class VendorLoginWebChromeClient extends WebChromeClient {
    public final VendorLoginActivity vendorLoginActivity;

    public VendorLoginWebChromeClient(VendorLoginActivity activity) {
        this.vendorLoginActivity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Once fully loaded, run the shared page-finished handling
        if (newProgress == 100) {
            // A new client, built with the activity and 4, is created on each report of 100, so
            // nothing carries over between reports.
            EmanualWebViewClient emanualWebViewClient = new EmanualWebViewClient(vendorLoginActivity,4);
            emanualWebViewClient.onPageFinished(vendorLoginActivity.webView, vendorLoginActivity.requestUrl);
        }

    }
}
