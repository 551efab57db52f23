/*
 * Stand-in for the Cashfree payment SDK's UPI apps sheet (the SDK is not served by Maven Central,
 * and a payment service is not rebuilt). It lists the order's UPI payment options in upi_rv inside
 * its container; the pay button that the show listener adds starts the payment through the
 * checkout activity, which answers the order unpaid.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class UpiBottomSheet extends BottomSheetDialog {
    public final CashfreeNativeCheckoutActivity activity;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    public final List<?> paymentOptions;
    public MaterialButton payButton;

    public UpiBottomSheet(CashfreeNativeCheckoutActivity activity, OrderDetails orderDetails, CFTheme theme,
            List<?> paymentOptions) {
        super(activity);
        this.activity = activity;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.paymentOptions = paymentOptions;
        FrameLayout container = new FrameLayout(activity);
        container.setId(com.torvirel.bluesensepluscv.R.id.container);
        RecyclerView list = new RecyclerView(activity);
        list.setId(com.torvirel.bluesensepluscv.R.id.upi_rv);
        list.setLayoutManager(new LinearLayoutManager(activity));
        container.addView(list);
        setContentView(container);
    }
}
