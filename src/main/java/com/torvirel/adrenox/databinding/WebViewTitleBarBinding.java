package com.torvirel.adrenox.databinding;

import android.view.View;
import android.webkit.WebView;

import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * Base binding holding a web view and a title bar, both assigned once. CertificateBinding builds
 * on it.
 */
public abstract class WebViewTitleBarBinding extends androidx.databinding.e {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final WebView webView;
    public final TitleBarView titleBar;

    public WebViewTitleBarBinding(Object _bindingComponent, View _root,
         WebView webView,
         TitleBarView titleBar) {
            super(0, _root, _bindingComponent);
            this.webView = webView;
            this.titleBar = titleBar;
    }

}
