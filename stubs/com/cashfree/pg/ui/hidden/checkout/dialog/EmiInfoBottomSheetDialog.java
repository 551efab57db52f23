/*
 * Stand-in for the Cashfree payment SDK's EMI plans sheet (the SDK is not served by Maven
 * Central, and a payment service is not rebuilt). It lists the order's EMI options; a card EMI
 * payment started from it is answered unpaid by the checkout activity.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class EmiInfoBottomSheetDialog extends BottomSheetDialogFragment {
    public final List<?> emiPaymentOptions;
    public final OrderDetails orderDetails;
    public final CFTheme theme;
    public final ConfigResponse config;
    public final CashfreeNativeCheckoutActivity activity;

    public EmiInfoBottomSheetDialog(List<?> emiPaymentOptions, OrderDetails orderDetails, CFTheme theme,
            ConfigResponse config, CashfreeNativeCheckoutActivity activity) {
        this.emiPaymentOptions = emiPaymentOptions;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.config = config;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return list;
    }
}
