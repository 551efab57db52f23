package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.torvirel.adrenox.servicelistmanager.models.DataModel;

/**
 * Base binding of layout_slm_payment_history_item: one subscription payment row.
 */
public abstract class PaymentHistoryItemBinding extends ViewDataBinding {
    public final TextView endDateText;
    public final TextView paymentModeText;
    public final TextView priceText;
    public final TextView startDateText;
    public final TextView statusText;
    public final View view14;
    public DataModel dataModel;

    protected PaymentHistoryItemBinding(Object bindingComponent, View root, TextView endDateText, TextView paymentModeText, TextView priceText, TextView startDateText, TextView statusText, View view14) {
        super(bindingComponent, root, 0);
        this.endDateText = endDateText;
        this.paymentModeText = paymentModeText;
        this.priceText = priceText;
        this.startDateText = startDateText;
        this.statusText = statusText;
        this.view14 = view14;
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
