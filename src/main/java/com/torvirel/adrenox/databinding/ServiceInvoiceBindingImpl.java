/*
 * Fills an invoice row from invoiceModel. executeBindings() reads the four work-item strings,
 * records in dirty-flag bits which of them are present, and then builds display text: amounts get
 * the R.string.rupee resource as a prefix and missing values get defaults. The View constructor
 * maps the views, clears their tags and calls invalidateAll(), whose bit 4 makes the first pass
 * write all four views. hasPendingBindings() and executeBindings() share mDirtyFlags under the
 * instance lock.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceInvoiceModel;

public final class ServiceInvoiceBindingImpl extends ServiceInvoiceBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the GST label is looked up by id. Slots 1 to 4 are the bound text views and slot 0
        // is the root, all found through their binding tags, so 6 slots are mapped.
        sparseIntArray.put(R.id.tvGSTLabel, 5);
    }

    public ServiceInvoiceBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private ServiceInvoiceBindingImpl(View view, Object[] bindings) {
        // Slot 4 becomes gstAmountView, slot 1 itemIdView, slot 3 itemNameView and slot 2
        // amountView, matching the superclass parameter order.
        super(null, view, (MaterialTextView) bindings[4], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);
        // invalidateAll() below replaces this with 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.gstAmountView.setTag(null);
        this.itemIdView.setTag(null);
        this.itemNameView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ServiceInvoiceModel invoiceModel = this.invoiceModel;
        long modelDirty = dirtyFlags & 6L;
        Object gstText = null;
        String workItemId;
        String workItemGstAmount;
        String workItemAmount;
        boolean hasAmount;
        boolean hasId;
        boolean hasGstAmount;
        boolean hasName;
        String workItemName;
        if (modelDirty != 0L) {
            // A null model is treated like a model whose four getters all return null, so every
            // view still gets its default text.
            if (invoiceModel != null) {
                workItemId = invoiceModel.getWorkItemId();
                workItemGstAmount = invoiceModel.getWorkItemGstAmount();
                workItemName = invoiceModel.getWorkItemName();
                workItemAmount = invoiceModel.getWorkItemAmount();
            } else {
                workItemAmount = null;
                workItemId = null;
                workItemGstAmount = null;
                workItemName = null;
            }
            hasId = workItemId != null;
            hasGstAmount = workItemGstAmount != null;
            hasName = workItemName != null;
            hasAmount = workItemAmount != null;
            // Record in the dirty flags which branch each nullable value takes
            if (modelDirty != 0L) {
                // The bit pairs are 1024/512 for id, 0x10/8 for GST, 256/128 for name and
                // 0x40/0x20 for amount. Of these, only 0x10 and 0x40 are tested later, to decide
                // whether a rupee string is built.
                dirtyFlags |= hasId ? 1024L : 512L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasGstAmount ? 0x10L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasName ? 256L : 128L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasAmount ? 0x40L : 0x20L;
            }
        } else {
            hasAmount = false;
            hasId = false;
            hasGstAmount = false;
            hasName = false;
            workItemAmount = null;
            workItemId = null;
            workItemGstAmount = null;
            workItemName = null;
        }
        String amountText;
        if ((dirtyFlags & 0x40L) != 0L) {
            amountText = this.amountView.getResources().getString(R.string.rupee) + workItemAmount;
        } else {
            amountText = null;
        }
        long bindDirty = 6L & dirtyFlags;
        if (bindDirty != 0L) {
            // A missing name or id is shown as an empty string. For example, a model with id "A7"
            // and a null name yields "A7" and "".
            if (!hasName) {
                workItemName = "";
            }
            if (!hasId) {
                workItemId = "";
            }
        } else {
            workItemName = null;
            workItemId = null;
        }
        Object rupeeGstText;
        if ((dirtyFlags & 0x10L) != 0L) {
            rupeeGstText = this.gstAmountView.getResources().getString(R.string.rupee) + workItemGstAmount;
        } else {
            rupeeGstText = null;
        }
        if (bindDirty != 0L) {
            // A missing GST amount is shown as "0" with no rupee prefix. A present one is shown as
            // the rupee text followed by the value, e.g. the rupee text plus "18". A missing
            // amount becomes "".
            gstText = !hasGstAmount ? String.valueOf(0) : rupeeGstText;
            if (!hasAmount) {
                amountText = "";
            }
        } else {
            amountText = null;
        }
        // All four views are written together, and only when bit 2 or bit 4 was set.
        if (bindDirty != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.gstAmountView, (CharSequence) gstText);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.itemIdView, workItemId);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.itemNameView, workItemName);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.amountView, amountText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
