package com.torvirel.adrenox.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.cv.m4u.models.ServiceInvoiceModel;

/**
 * The constructor takes gstAmountView first, which is not the field order. Callers must pass the
 * views in parameter order.
 */
public abstract class ServiceInvoiceBinding extends androidx.databinding.e {
    public static final int VERSION_CONSTANT;
    /**
     * N reads this on each rebind, and a null model still produces text.
     */
    public ServiceInvoiceModel invoiceModel;
    public final MaterialTextView itemIdView;
    public final MaterialTextView itemNameView;
    public final MaterialTextView gstAmountView;
    public final MaterialTextView amountView;

    static {
        VERSION_CONSTANT = 0;
    }

    public ServiceInvoiceBinding(Object bindingComponent, View root, MaterialTextView gstAmountView,
                                 MaterialTextView itemIdView, MaterialTextView itemNameView, MaterialTextView amountView) {
        super(0, root, bindingComponent);
        this.gstAmountView = gstAmountView;
        this.itemIdView = itemIdView;
        this.itemNameView = itemNameView;
        this.amountView = amountView;
    }
}
