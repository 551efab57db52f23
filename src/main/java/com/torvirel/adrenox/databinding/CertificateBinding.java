/*
 * Binds the certificate screen, which holds a title bar and a web view, and has no binding
 * expressions. executeBindings() only clears the pending flag set by invalidateAll() in the
 * constructor, so rebinding never changes a view. Views are found through the id-to-index table
 * and handed to the shared web-view base class.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class CertificateBinding extends WebViewTitleBarBinding {

    /**
     * Slots 1 to 3 are found by id. Slot 2 is mapped but not kept by the constructor.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.cv_certificate_title_bar, 1);
        viewIdIndex.put(R.id.certificate_guideline_title_bar, 2);
        viewIdIndex.put(R.id.certificate_webview, 3);
    }

    public long dirtyFlags = -1L;

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report a pending pass until executeBindings() clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CertificateBinding(View root) {
        // Four slots cover indices 0 to 3, with the root at 0.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }
    private CertificateBinding(View root, Object[] bindings) {
        // The base constructor takes the web view before the title bar, the reverse of their index
        // order.
        super(null, root
            , (WebView) bindings[3]
            , (TitleBarView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
