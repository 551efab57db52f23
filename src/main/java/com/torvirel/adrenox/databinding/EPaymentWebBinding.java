/*
 * Concrete binding for a layout holding one WebView. The one-argument constructor maps two slots,
 * passes slot 1 as the WebView to WebViewBinding, and marks the binding dirty.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.torvirel.bluesensepluscv.R;

/**
 * Adds dirty tracking over the WebView layout. With no bound variables, executeBindings() only
 * clears the flags.
 */
public final class EPaymentWebBinding extends WebViewBinding {

    /**
     * Maps the epayment_webview id to slot 1; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single flag 2 marks the layout as needing a pass. hasPendingBindings() stays true
            // until executeBindings() resets it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Used directly, this constructor leaves mDirtyFlags at 0 and skips invalidateAll(); only the
     * chained path below sets the flags.
     */
    public EPaymentWebBinding(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.epayment_webview, 1);
    }

    public EPaymentWebBinding(View view) {
        this(view, mapBindings(null, view, 2, null, VIEWS_WITH_IDS));
    }

    private EPaymentWebBinding(View view, Object[] bindings) {
        this(null, view, (WebView) bindings[1]);
        // Set to all bits first, then narrowed to 2 by the invalidateAll() call at the end.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
