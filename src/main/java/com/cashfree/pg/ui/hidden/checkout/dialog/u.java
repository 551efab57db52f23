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
 * Row of one saved payment option in the quick checkout: c the clickable row, j its icon, k its
 * name, l its masked number or UPI id, m the payment mode, n the radio button; o is the theme.
 */
public final class u extends RecyclerView.ViewHolder {
    public final View c;
    public final CFNetworkImageView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final CompoundButton n;
    public final CFTheme o;

    public u(View itemView, CFTheme theme) {
        super(itemView);
        o = theme;
        c = itemView.findViewById(R.id.ll_quick_payment_mode);
        j = itemView.findViewById(R.id.iv_quick_payment_icon);
        k = itemView.findViewById(R.id.tv_quick_payment_name);
        l = itemView.findViewById(R.id.tv_quick_payment_id);
        m = itemView.findViewById(R.id.tv_quick_payment_mode);
        n = itemView.findViewById(R.id.rb_quick_payment);
    }

    /** The payment mode as shown to the user, e.g. NET_BANKING as "Net banking". */
    public String a(PaymentMode mode) {
        String words = mode.name().replace('_', ' ').toLowerCase(Locale.ENGLISH);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
