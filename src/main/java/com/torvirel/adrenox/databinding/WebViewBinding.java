/*
 * Abstract binding base that stores one WebView from its subclass. It observes no fields and
 * returns false for every variable id, so it has nothing to bind by itself.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;
  public final WebView webView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public WebViewBinding(Object _bindingComponent, View _root, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
