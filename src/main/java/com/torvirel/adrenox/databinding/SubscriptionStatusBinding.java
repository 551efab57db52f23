/*
 * Fills a payment-history row from the DataModel held by PaymentHistoryItemBinding. It shows the
 * start and end dates formatted with AppConstants.dateFormat, a success or failed label and
 * colour, the price and the payment mode. When the price or the mode is missing, the
 * R.string.empty resource is shown instead. invalidateAll sets the dirty bits and requests a
 * rebind. executeBindings then copies and clears them under the object lock and, when mask 6 is
 * hit, reads the model once and writes all five texts and the status colour together. The
 * view-only constructor maps the inflated layout into an 11-slot array and schedules the first
 * bind.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.servicelistmanager.models.DataModel;
import com.torvirel.bluesensepluscv.R;

/**
 * Bit 4 is the full-bind value from invalidateAll(). With bit 2 it forms mask 6, which gates every text
 * update. Bits 256 and 64 record whether a payment mode and a price are present.
 */
public final class SubscriptionStatusBinding extends PaymentHistoryItemBinding {

    /**
     * Lists the unbound views in slots 6 to 10. Slots 0 to 5, for the root and the five bound text
     * views, come from their binding tags.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.img_paymenthistory, 6);
        sparseIntArray.put(R.id.txt_slm_annualsubscription, 7);
        sparseIntArray.put(R.id.slm_validtill, 8);
        sparseIntArray.put(R.id.slm_paidusing, 9);
        sparseIntArray.put(R.id.view14, 10);
    }

    /**
     * The constructor neither sets dirtyFlags nor calls invalidateAll(). Flags stay 0 and hasPendingBindings() stays false
     * until a bit is set.
     */
    public SubscriptionStatusBinding(Object _bindingComponent, View _root, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2) {
        super(_bindingComponent, _root, textView, textView2, textView3, textView4, textView5, view2);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            try {
                // Copying and clearing atomically means a bit set while this pass runs triggers
                // another pass instead of being lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            } finally {
            }
        }
        // Read once per pass. A null model leads to all-null dates, price and mode below, and
        // txnStatus unboxes to false.
        DataModel dataModel = ((PaymentHistoryItemBinding) this).dataModel;
        // Example: right after invalidateAll() the flags are 4, and 4 & 6 = 4, so the whole model
        // is read and every text is rewritten.
        long modelChanged = dirtyFlags & 6L;
        Object paymentMode;
        Float price;
        String endDateString;
        String startDateString;
        String statusString;
        int statusColor;
        int hasPrice;
        int hasPaymentMode;
        if (modelChanged != 0L) {
            String dateFormat = AppConstants.dateFormat;
            Long endDate;
            Boolean txnStatus;
            Long startDate;
            if (dataModel != null) {
                endDate = dataModel.getEndDate();
                txnStatus = dataModel.getTxnStatus();
                paymentMode = dataModel.getPaymentMode();
                price = dataModel.getPrice();
                startDate = dataModel.getStartDate();
            } else {
                startDate = null;
                endDate = null;
                txnStatus = null;
                paymentMode = null;
                price = null;
            }
            // The Long date reaches formatServerDate as its decimal string, and a null date is
            // passed on as null.
            String endDateRaw = endDate != null ? endDate.toString() : null;
            // safeUnbox turns a null txnStatus into false, so a row without a status shows the
            // failed label and colour.
            boolean success = androidx.databinding.ViewDataBinding.safeUnbox(txnStatus);
            if (paymentMode != null) {
                hasPaymentMode = 1;
            } else {
                hasPaymentMode = 0;
            }
            if (price != null) {
                hasPrice = 1;
            } else {
                hasPrice = 0;
            }
            if (modelChanged != 0L) {
                if (hasPaymentMode != 0) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (hasPrice != 0) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            String startDateRaw = startDate != null ? startDate.toString() : null;
            endDateString = com.bumptech.glide.AppHelpers.formatServerDate(endDateRaw, dateFormat);
            startDateString = com.bumptech.glide.AppHelpers.formatServerDate(startDateRaw, dateFormat);
            if ((dirtyFlags & 6L) != 0L) {
                if (success) {
                    dirtyFlags |= 1040L;
                } else {
                    dirtyFlags |= 520L;
                }
            }
            // Both lookups go through statusText, so they use that view's resources and context.
            // Success picks R.string.success and the success colour; anything else picks
            // R.string.failed and tyre_pressure_not_normal_color.
            statusString = ((PaymentHistoryItemBinding) this).statusText.getResources().getString(success ? R.string.success : R.string.failed);
            statusColor = androidx.databinding.ViewDataBinding.getColorFromResource(((PaymentHistoryItemBinding) this).statusText, success ? R.color.vm_reset_pin_tv_success : R.color.tyre_pressure_not_normal_color);
        } else {
            // These placeholders never reach a view, because every setter below is guarded by the
            // same mask 6.
            startDateString = null;
            endDateString = null;
            statusString = null;
            statusColor = 0;
            hasPrice = 0;
            hasPaymentMode = 0;
            paymentMode = null;
            price = null;
        }
        // Example: with flags 4 and a non-null mode, hasPaymentMode is 1 and bit 256 is set, so
        // the text is paymentMode.toString(). With a null mode, bit 128 is set instead, this is
        // null, and the empty resource is shown.
        String paymentModeString = (dirtyFlags & 256L) != 0L && paymentMode != null ? paymentMode.toString() : null;
        // Float.toString applies no rounding or currency; for example, a price of 499.0f is shown
        // as 499.0.
        String priceString = (dirtyFlags & 64L) != 0L && price != null ? price.toString() : null;
        long bindingChanged = dirtyFlags & 6L;
        String paymentModeDisplay;
        String priceDisplay;
        if (bindingChanged != 0L) {
            // The fallback text is looked up through each view's own resources, using the flags
            // computed above rather than the strings, so a present value is never replaced.
            priceDisplay = hasPrice != 0 ? priceString : ((PaymentHistoryItemBinding) this).priceText.getResources().getString(R.string.empty);
            paymentModeDisplay = hasPaymentMode != 0 ? paymentModeString : ((PaymentHistoryItemBinding) this).paymentModeText.getResources().getString(R.string.empty);
        } else {
            priceDisplay = null;
            paymentModeDisplay = null;
        }
        if (bindingChanged != 0L) {
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(((PaymentHistoryItemBinding) this).paymentModeText, paymentModeDisplay);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(((PaymentHistoryItemBinding) this).endDateText, endDateString);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(((PaymentHistoryItemBinding) this).startDateText, startDateString);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(((PaymentHistoryItemBinding) this).priceText, priceDisplay);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(((PaymentHistoryItemBinding) this).statusText, statusString);
            ((PaymentHistoryItemBinding) this).statusText.setTextColor(statusColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.dirtyFlags == 0) {
                    return false;
                }
                return true;
            } finally {
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                // Assigns instead of ORing, so a pending bit 2 is dropped. Because 4 is also
                // inside mask 6, every text is still rewritten.
                this.dirtyFlags = 4L;
            } finally {
            }
        }
        requestRebind();
    }

    public SubscriptionStatusBinding(View view) {
        // 11 is the size of the bindings array, one past the highest slot, 10.
        this(view, mapBindings(null, view, 11, null, viewIdIndexes));
    }

    private SubscriptionStatusBinding(View view, Object[] bindings) {
        this(null, view, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged only after the bound views have had their tags cleared by the
        // constructors.
        setRootTag(view);
        // Unlike the delegating constructor, this one schedules the first bind, so a mapped row is
        // filled without any setter being called.
        invalidateAll();
    }
}
