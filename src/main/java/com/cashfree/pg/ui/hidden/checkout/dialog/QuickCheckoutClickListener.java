package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * Clicks of the quick checkout sheet: kind 0, "show other options", closes the sheet to reveal the
 * full checkout; kind 1, pay, hands the selected saved option on the pay button's tag to the
 * checkout, then closes the sheet.
 */
public final class QuickCheckoutClickListener implements View.OnClickListener {
    public final PaymentBottomSheetDialog dialog;
    public final int kind;

    public QuickCheckoutClickListener(PaymentBottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((CashfreeNativeCheckoutActivity) dialog.activity).k.f0((PaymentInitiationData) dialog.payButton.getTag());
        }
        dialog.dismiss();
    }
}
