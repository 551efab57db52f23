package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binds the invoice list layout. The only bound value is the flag, and it controls whether the
 * empty label is shown.
 */
public final class InvoiceListBinding extends WyhRsaRecyclerBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 (the root and the empty
     * label) are not listed here because the constructor reads them directly.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cv_wyh_sh_invoice_title_bar, 2);
        viewIds.put(R.id.cv_wyh_sh_invoice_guideline_title_bar, 3);
        viewIds.put(R.id.cv_home_guide_left, 4);
        viewIds.put(R.id.cv_home_guide_right, 5);
        viewIds.put(R.id.cv_home_guide_top, 6);
        viewIds.put(R.id.cv_home_guide_bottom, 7);
        viewIds.put(R.id.recycler_view_invoice_list, 8);
    }

    public final AppCompatTextView emptyLabel;
    public long dirtyFlags;

    public InvoiceListBinding(final View root) {
        // The slot count of 9 must stay above the highest slot the constructor reads, which is 8.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
    }

    private InvoiceListBinding(final View root, final Object[] bindings) {
        super(root, (RecyclerView) bindings[8], (TitleBarView) bindings[2], null);
        // All bits stay set only until invalidateAll() runs at the end of the constructor and replaces them
        // with the full-rebind bit.
        dirtyFlags = -1L;

        final Guideline cvHomeGuideBottom = (Guideline) bindings[7];
        final Guideline cvHomeGuideLeft = (Guideline) bindings[4];
        final Guideline cvHomeGuideRight = (Guideline) bindings[5];
        final Guideline cvHomeGuideTop = (Guideline) bindings[6];
        final Guideline cvWyhShInvoiceGuidelineTitleBar = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);

        emptyLabel = (AppCompatTextView) bindings[1];
        emptyLabel.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0b100 asks for a full rebind. It falls inside the 0b101 mask in executeBindings(), so the
            // first pass always applies the label visibility.
            dirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFlag(final Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Bit 0b1 marks the flag as changed. Setting it under the lock means executeBindings() either sees
            // it or keeps it for the next pass.
            dirtyFlags |= 0b1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        int bindingflagViewGONEViewVISIBLE = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a bit that a setter adds after this
            // point stays for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean bindingflagGetFlag = false;
        Boolean flag = this.flag;

        // Mask 0b101 covers a flag change (0b1) and a full rebind (0b100). The label is touched
        // only when one of these is pending.
        if ((dirtyFlags & 0b101L) != 0) {
            bindingflagGetFlag = androidx.databinding.ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0b101L) != 0) {
                dirtyFlags |= bindingflagGetFlag
                        ? 0b10000L
                        : 0b01000L;
            }
            // the label is hidden while the flag is set
            bindingflagViewGONEViewVISIBLE = bindingflagGetFlag
                    ? View.GONE
                    : View.VISIBLE;
        }
        if ((dirtyFlags & 0b101L) != 0) {
            this.emptyLabel.setVisibility(bindingflagViewGONEViewVISIBLE);
        }
    }
}
