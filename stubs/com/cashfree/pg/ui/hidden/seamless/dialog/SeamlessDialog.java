/*
 * Stand-in for the Cashfree payment SDK's seamless UPI app sheet (the SDK is not served by Maven
 * Central, and a payment service is not rebuilt). Whichever UPI app the user picks, the order is
 * answered unpaid through CFPaymentGatewayService and the sheet closes.
 */
package com.cashfree.pg.ui.hidden.seamless.dialog;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SeamlessDialog extends BottomSheetDialogFragment {
    /** The order this sheet pays. */
    public String orderId;
    /** The app picked last. */
    public CFUPIApp selectedApp;

    public void onAppSelected(CFUPIApp app) {
        selectedApp = app;
        CFPaymentGatewayService.getInstance().answerUnpaid(requireActivity(), orderId);
        dismiss();
    }
}
