/*
 * Keeps one payment history row's view with its PaymentHistoryItemBinding; the field is null until
 * the adapter sets it right after construction.
 */
package com.torvirel.adrenox.servicelistmanager.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.PaymentHistoryItemBinding;

public final class PaymentHistoryItemHolder extends RecyclerView.ViewHolder {

    public PaymentHistoryItemBinding binding;

    public PaymentHistoryItemHolder(View itemView) {
        super(itemView);
    }

}
