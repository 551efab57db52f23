/*
 * Binds one ServiceInvoiceModel to five text views of an invoice row through Android data binding.
 * The constructor maps the layout's views into a bindings array, clears their tags and calls
 * invalidateAll(), which sets dirty bit 4 and requests a rebind. executeBindings() then reads
 * invoice, turns each null value into an empty string, prefixes the amounts with the rupee string
 * and the quantity with "x", and hides the amount and quantity views when their values are null.
 * dirtyFlags is the only shared state, and it is read and cleared under the instance lock.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceInvoiceModel;

public final class ServiceInvoiceItemBinding extends AbstractServiceInvoiceBinding {
    /**
     * Maps ids that have no binding expression: tvGSTLabel is placed at index 6 of the bindings
     * array.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * invalidateAll() sets bit 4 here, and executeBindings() zeroes it. The branch bits are ORed
     * only into a local copy, never back into this field.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvGSTLabel, 6);
    }

    public ServiceInvoiceItemBinding(View view) {
        // 7 is the bindings array size. Index 0 is the root layout, indexes 1 to 5 are the bound
        // text views, and index 6 is tvGSTLabel from viewIdMap.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private ServiceInvoiceItemBinding(View view, Object[] bindings) {
        // Array positions are fixed by the layout: 5 goes to gstAmountText, 1 to itemIdText, 3 to
        // itemNameText, 2 to itemAmountText and 4 to itemGstText.
        super(null, view, (MaterialTextView) bindings[5], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4]);
        // -1 marks every flag dirty until invalidateAll() below narrows it to 4. The first
        // executeBindings() then finds bit 4 inside mask 6 and binds every view.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag on each view that executeBindings() writes, once mapBindings has located
        // it.
        this.gstAmountText.setTag(null);
        this.itemIdText.setTag(null);
        this.itemNameText.setTag(null);
        this.itemAmountText.setTag(null);
        this.itemGstText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Reading and zeroing the flags under one lock means an invalidateAll() arriving during
        // this pass sets bit 4 again and leads to another pass, rather than being wiped out.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invoice is read once per pass. A reassignment made during the pass shows only after a
        // later invalidateAll().
        ServiceInvoiceModel serviceInvoiceModel = this.invoice;
        // After invalidateAll() the flags are 4, and 4 & 6 = 4, so changed is non-zero. A pass
        // that runs with flags 0 writes no view.
        long changed = flags & 6L;
        String workItemId;
        String workItemName;
        String workItemGstAmount;
        Integer workItemQty;
        String workItemAmount;
        boolean hasAmount;
        boolean hasId;
        boolean hasName;
        boolean hasGst;
        boolean hasQty;
        int amountVisibility;
        int qtyVisibility;
        if (changed != 0L) {
            if (serviceInvoiceModel != null) {
                workItemId = serviceInvoiceModel.getWorkItemId();
                workItemName = serviceInvoiceModel.getWorkItemName();
                workItemGstAmount = serviceInvoiceModel.getWorkItemGstAmount();
                workItemQty = serviceInvoiceModel.getWorkItemQty();
                workItemAmount = serviceInvoiceModel.getWorkItemAmount();
            } else {
                workItemAmount = null;
                workItemId = null;
                workItemName = null;
                workItemGstAmount = null;
                workItemQty = null;
            }
            hasId = workItemId != null;
            hasName = workItemName != null;
            hasGst = workItemGstAmount != null;
            hasQty = workItemQty != null;
            boolean noQty = workItemQty == null;
            boolean noAmount = workItemAmount == null;
            hasAmount = workItemAmount != null;
            // Record which branch each null check took in the dirty flags
            if (changed != 0L) {
                // Of the bits set below, the code later tests only 16 (amount present), 4096
                // (quantity present) and 16384 (GST present), to decide which strings to build.
                flags |= hasId ? 65536L : 32768L;
            }
            if ((flags & 6L) != 0L) {
                flags |= hasName ? 64L : 32L;
            }
            if ((flags & 6L) != 0L) {
                flags |= hasGst ? 16384L : 8192L;
            }
            if ((flags & 6L) != 0L) {
                flags |= hasQty ? 4096L : 2048L;
            }
            if ((flags & 6L) != 0L) {
                flags |= noQty ? 256L : 128L;
            }
            if ((flags & 6L) != 0L) {
                flags |= noAmount ? 1024L : 512L;
            }
            if ((flags & 6L) != 0L) {
                flags |= hasAmount ? 16L : 8L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so a null amount removes itemAmountText from
            // the layout instead of leaving blank space.
            amountVisibility = noAmount ? 8 : 0;
            // The quantity view, itemGstText, is hidden in the same way when getWorkItemQty() is
            // null.
            qtyVisibility = noQty ? 8 : 0;
        } else {
            amountVisibility = 0;
            qtyVisibility = 0;
            hasAmount = false;
            hasId = false;
            hasName = false;
            hasGst = false;
            hasQty = false;
            workItemAmount = null;
            workItemId = null;
            workItemName = null;
            workItemGstAmount = null;
            workItemQty = null;
        }
        String amountText;
        if ((16L & flags) != 0L) {
            // Built only when the amount is non-null, so the text never becomes the rupee string
            // followed by "null". For example, an amount of "250" gives the rupee string with
            // "250" appended.
            amountText = this.itemAmountText.getResources().getString(R.string.rupee) + workItemAmount;
        } else {
            amountText = null;
        }
        long bindFlags = 6L & flags;
        String idText;
        String nameText;
        if (bindFlags != 0L) {
            // A null id or name becomes "" rather than null.
            idText = hasId ? workItemId : "";
            nameText = hasName ? workItemName : "";
        } else {
            idText = null;
            nameText = null;
        }
        // Only when the quantity is non-null (bit 4096) is prefixText called, with "x" and the
        // quantity's string form; for example, 3 is passed as "3".
        String qtyValue = (4096L & flags) != 0L
                ? android.support.v4.media.session.StringConcat.prefixText("x", workItemQty != null ? workItemQty.toString() : null)
                : null;
        String gstText;
        // Same guard as the amount: bit 16384 is set only when getWorkItemGstAmount() is non-null.
        if ((flags & 16384L) != 0L) {
            gstText = this.gstAmountText.getResources().getString(R.string.rupee) + workItemGstAmount;
        } else {
            gstText = null;
        }
        String qtyText;
        if (bindFlags != 0L) {
            // Missing amount, quantity or GST values end up as "", so each view is handed an empty
            // string rather than null.
            if (!hasAmount) {
                amountText = "";
            }
            qtyText = hasQty ? qtyValue : "";
            if (!hasGst) {
                gstText = "";
            }
        } else {
            amountText = null;
            gstText = null;
            qtyText = null;
        }
        // All views are written in one block, and only when bit 2 or 4 was dirty. Text goes
        // through setTextIfChanged, while visibility is set directly on each such pass.
        if (bindFlags != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.gstAmountText, gstText);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.itemIdText, idText);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.itemNameText, nameText);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.itemAmountText, amountText);
            this.itemAmountText.setVisibility(amountVisibility);
            // itemGstText receives the "x"-prefixed quantity text; the GST amount goes to
            // gstAmountText above.
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.itemGstText, qtyText);
            this.itemGstText.setVisibility(qtyVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll() until the next executeBindings(), which zeroes the field.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly 4, the bit inside mask 6 that executeBindings() checks, replacing any
            // earlier value.
            this.dirtyFlags = 4;
        }
        // Asks the library for a pass. The flag is already set by then, so that pass finds bit 4.
        requestRebind();
    }
}
