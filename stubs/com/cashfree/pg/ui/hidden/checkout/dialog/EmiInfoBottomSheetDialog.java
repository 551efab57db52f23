/*
 * Stand-in for the Cashfree payment SDK's EMI plans sheet (the SDK is not served by Maven
 * Central, and a payment service is not rebuilt). It shows the EMI options of the order in a list;
 * a card EMI payment started from it is answered unpaid by the checkout activity.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class EmiInfoBottomSheetDialog extends BottomSheetDialog {
    public final CashfreeNativeCheckoutActivity activity;
    public final List<?> emiPaymentOptions;
    public final RecyclerView optionsList;

    public EmiInfoBottomSheetDialog(CashfreeNativeCheckoutActivity activity, List<?> emiPaymentOptions) {
        super(activity);
        this.activity = activity;
        this.emiPaymentOptions = emiPaymentOptions;
        optionsList = new RecyclerView(activity);
        optionsList.setLayoutManager(new LinearLayoutManager(activity));
        setContentView(optionsList);
    }
}
