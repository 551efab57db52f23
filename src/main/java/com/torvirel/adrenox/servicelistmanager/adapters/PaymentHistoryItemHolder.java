package com.torvirel.adrenox.servicelistmanager.adapters;

import android.view.View;

import androidx.recyclerview.widget.E0;

import com.torvirel.adrenox.databinding.PaymentHistoryItemBinding;

public final class PaymentHistoryItemHolder extends E0 {

    /**
     * Null until ServiceListAdapter.j assigns it right after construction.
     */
    public PaymentHistoryItemBinding binding;

    public PaymentHistoryItemHolder(View itemView) {
        super(itemView);
    }

}
