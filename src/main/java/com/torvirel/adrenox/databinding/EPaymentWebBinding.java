package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.torvirel.bluesensepluscv.R;

/**
 * Adds dirty tracking over the WebView layout. With no bound variables, N only clears the flags.
 */
public final class EPaymentWebBinding extends WebViewBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    @Override
    public final void N() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void T() {
        synchronized (this) {
            // The single flag 2 marks the layout as needing a pass. R stays true until N resets
            // it.
            this.mDirtyFlags = 2;
        }
        W();
    }

    public EPaymentWebBinding(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.epayment_webview, 1);
    }
}
