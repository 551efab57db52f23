/*
 * Abstract base for screens made of a title bar and a web view, with static inflate helpers for
 * one fixed layout. DataBindingUtil inflates that layout and returns its binding typed as this
 * base, so callers use the two view fields without knowing the concrete class. No variables or
 * observable fields are supported.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class WebViewTitleBarBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final WebView webView;
    public final TitleBarView titleBar;

    public WebViewTitleBarBinding(Object _bindingComponent, View _root,
         WebView webView,
         TitleBarView titleBar) {
            // The 0 means no observable fields; onFieldChange() below therefore never triggers a
            // rebind.
            super(_bindingComponent, _root, 0);
            this.webView = webView;
            this.titleBar = titleBar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static WebViewTitleBarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    public static WebViewTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates the same layout resource; the caller's parent is used for layout
        // parameters and attached only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_view_certificate, parent, attachToParent);
    }
}
