/*
 * Base data binding for one service-invoice row: it holds the five MaterialTextView references and
 * the ServiceInvoiceModel that ServiceInvoiceItemBinding reads in executeBindings(). It accepts no
 * variables and watches no fields, so only an explicit rebind refreshes the views.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.cv.m4u.models.ServiceInvoiceModel;

public abstract class AbstractServiceInvoiceBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final MaterialTextView gstAmountText;
    public final MaterialTextView itemAmountText;
    public final MaterialTextView itemGstText;
    public final MaterialTextView itemIdText;
    public final MaterialTextView itemNameText;
    /**
     * The subclass reads this field on every pass. Assigning it marks nothing dirty, so a new
     * model appears only after a rebind such as invalidateAll().
     */
    public ServiceInvoiceModel invoice;

    public AbstractServiceInvoiceBinding(Object obj, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to react to.
        super(obj, view, 0);
        this.gstAmountText = materialTextView;
        this.itemIdText = materialTextView2;
        this.itemNameText = materialTextView3;
        this.itemAmountText = materialTextView4;
        this.itemGstText = materialTextView5;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means invoice can be set only by assigning the field
        // directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
