package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.torvirel.bluesensepluscv.R;

import java.util.Locale;

/**
 * Row of one saved payment option in the quick checkout: the clickable row, its icon, name, masked
 * number or UPI id, payment mode and radio button, and the theme.
 */
public final class QuickPaymentModeViewHolder extends RecyclerView.ViewHolder {
    public final View modeRow;
    public final CFNetworkImageView icon;
    public final TextView name;
    public final TextView paymentId;
    public final TextView modeName;
    public final CompoundButton radioButton;
    public final CFTheme theme;

    public QuickPaymentModeViewHolder(View itemView, CFTheme theme) {
        super(itemView);
        this.theme = theme;
        modeRow = itemView.findViewById(R.id.ll_quick_payment_mode);
        icon = itemView.findViewById(R.id.iv_quick_payment_icon);
        name = itemView.findViewById(R.id.tv_quick_payment_name);
        paymentId = itemView.findViewById(R.id.tv_quick_payment_id);
        modeName = itemView.findViewById(R.id.tv_quick_payment_mode);
        radioButton = itemView.findViewById(R.id.rb_quick_payment);
    }

    /** The payment mode as shown to the user, e.g. NET_BANKING as "Net banking". */
    public String modeLabel(PaymentMode mode) {
        String words = mode.name().replace('_', ' ').toLowerCase(Locale.ENGLISH);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
