/*
 * Abstract data-binding base for one invoice row with four MaterialTextViews and a public
 * invoiceModel that the implementation turns into text. setVariable() accepts no ids and
 * onFieldChange() watches nothing, so a new model takes effect only after the field is assigned
 * and a rebind is requested.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.cv.m4u.models.ServiceInvoiceModel;

public abstract class ServiceInvoiceBinding extends androidx.databinding.ViewDataBinding {
    public static final int VERSION_CONSTANT;
    /**
     * executeBindings() reads this on each rebind, and a null model still produces text.
     */
    public ServiceInvoiceModel invoiceModel;
    public final MaterialTextView itemIdView;
    public final MaterialTextView itemNameView;
    public final MaterialTextView gstAmountView;
    public final MaterialTextView amountView;

    static {
        VERSION_CONSTANT = 0;
    }

    /**
     * The parameter order (GST, id, name, amount) differs from the field order;
     * ServiceInvoiceBindingImpl passes mapped slots 4, 1, 3 and 2 in that order.
     */
    public ServiceInvoiceBinding(Object bindingComponent, View root, MaterialTextView gstAmountView,
                                 MaterialTextView itemIdView, MaterialTextView itemNameView, MaterialTextView amountView) {
        super(bindingComponent, root, 0);
        this.gstAmountView = gstAmountView;
        this.itemIdView = itemIdView;
        this.itemNameView = itemNameView;
        this.amountView = amountView;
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
