/*
 * Shows the web page named by the "url" extra in a WebView with JavaScript and DOM storage
 * enabled, and raises the loader right after starting the load. Page events go to an
 * EmanualWebViewClient created with this activity and the value 3. hideProgress and onAction2 both
 * leave the screen the way the back button does.
 */
package com.torvirel.adrenox.sharecarlocation.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.SecondaryActionListener;
import com.torvirel.adrenox.common.views.AlertActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.emanual.activities.EmanualWebViewClient;
import com.torvirel.bluesensepluscv.R;

public class ShowCarLocationActivity extends BaseActivity implements AlertActionListener, SecondaryActionListener {

    public String pageUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_car_location);
        // Without the extra, pageUrl stays null and that null is what loadUrl receives.
        if (getIntent().hasExtra("url")) {
            pageUrl = getIntent().getStringExtra("url");
        }
        TitleBarView titleBarView = findViewById(R.id.showCarTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18,
                getString(R.string.show_location),
                false);
        WebView webView = findViewById(R.id.wvShowCar);
        webView.setWebViewClient(new EmanualWebViewClient(this, 3));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(pageUrl);
        showLoader();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Leaves the screen through super.onBackPressed instead of only hiding the loader.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }
}
