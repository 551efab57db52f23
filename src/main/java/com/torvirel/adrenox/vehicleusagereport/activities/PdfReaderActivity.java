/*
 * Loads the pdf.js viewer page from the app's assets into a WebView and passes it the path from
 * the "filepath" intent extra, with JavaScript and built-in zoom controls turned on.
 */
package com.torvirel.adrenox.vehicleusagereport.activities;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.bluesensepluscv.R;

/* Shows a PDF file through the bundled pdf.js viewer */
public class PdfReaderActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vur_pdf_layout);
        WebView webView = findViewById(R.id.vur_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());

        String filepath = getIntent().getStringExtra("filepath");
        // Uri.encode escapes characters such as '/', '&' and spaces, so the whole path reaches the
        // viewer as one file query parameter instead of splitting the URL.
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(filepath));

    }
}
