package com.torvirel.adrenox.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Abstract holder for a layout whose single child is a WebView.
 */
public abstract class WebViewBinding extends androidx.databinding.e {

  public static final int LOCAL_FIELD_COUNT;
  public final WebView webView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public WebViewBinding(Object _bindingComponent, View _root, WebView webView) {
    super(0, _root, _bindingComponent);
    this.webView = webView;
  }
}
