package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of one subscription history row, looked up by MultiTypeListAdapter.
 */
public final class CvSubscriptionHistoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View horizontalView;
    public final AppCompatImageView ivDownloadInvoice;
    public final TextView tvDownloadInvoice;
    public final AppCompatEditText tvInvoiceGenerating;
    public final TextView tvPaymentMode;
    public final TextView tvSubscriptionDuration;
    public final TextView tvSubscriptionExpiryDate;
    public final TextView tvSubscriptionPrice;
    public final TextView tvSubscriptionStatus;
    public final TextView tvTransactionDate;
    public final TextView tvTransactionId;
    public final TextView tvTransactionValue;

    public CvSubscriptionHistoryItemBinding(ConstraintLayout rootView, View horizontalView, AppCompatImageView ivDownloadInvoice, TextView tvDownloadInvoice, AppCompatEditText tvInvoiceGenerating, TextView tvPaymentMode, TextView tvSubscriptionDuration, TextView tvSubscriptionExpiryDate, TextView tvSubscriptionPrice, TextView tvSubscriptionStatus, TextView tvTransactionDate, TextView tvTransactionId, TextView tvTransactionValue) {
        this.rootView = rootView;
        this.horizontalView = horizontalView;
        this.ivDownloadInvoice = ivDownloadInvoice;
        this.tvDownloadInvoice = tvDownloadInvoice;
        this.tvInvoiceGenerating = tvInvoiceGenerating;
        this.tvPaymentMode = tvPaymentMode;
        this.tvSubscriptionDuration = tvSubscriptionDuration;
        this.tvSubscriptionExpiryDate = tvSubscriptionExpiryDate;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
        this.tvSubscriptionStatus = tvSubscriptionStatus;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionId = tvTransactionId;
        this.tvTransactionValue = tvTransactionValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
