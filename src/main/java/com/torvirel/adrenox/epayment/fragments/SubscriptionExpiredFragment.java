/*
 * Shows the bottom sheet for an expired subscription, with its price and a renew button. A tap
 * asks the view model for payment details, with this fragment as the listener. A successful reply
 * launches EpaymentActivity for a result under request code 777. The sheet dismisses itself only
 * when that activity returns RESULT_OK for the same code. onCreateDialog fills priceText and
 * sheetBehavior, which onStart then uses to expand the sheet. Errors close the loader and show a
 * message built from the error text.
 */
package com.torvirel.adrenox.epayment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.epayment.activity.EpaymentActivity;
import com.torvirel.adrenox.epayment.interfaces.PaymentListener;
import com.torvirel.adrenox.epayment.models.PaymentResponse;
import com.torvirel.adrenox.epayment.viewmodel.PaymentViewModel;
import com.torvirel.bluesensepluscv.R;

import java.security.SecureRandom;
import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class SubscriptionExpiredFragment extends BottomSheetDialogFragment implements View.OnClickListener, PaymentListener{

    public TextView messageView;
    /**
     * Price as text from the "SubScription_price" argument; it stays null when there are no
     * arguments.
     */
    public String priceText;
    public PaymentViewModel paymentViewModel;
    public ProgressDialogCallback loader;
    /**
     * Set in onCreateDialog and read in onStart, so it is null until the dialog exists.
     */
    public BottomSheetBehavior sheetBehavior;
    public SubscriptionExpiredFragment() {
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View view) {

        if (!getActivity().isFinishing()) {
            getResources().getString(R.string.please_wait);
            loader.showCircularProgress(getActivity());
        }
        // The value lies between 0 and 9,999,999 and is sent as an unpadded decimal string, e.g.
        // 305 becomes "305". The request is sent even if no loader was shown.
        Integer number = new SecureRandom().nextInt(10000000);

        paymentViewModel.fetchPaymentDetails(this, number.toString());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // obtain the payment view model scoped to this fragment
        paymentViewModel = (PaymentViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PaymentViewModel.class);
        loader = ProgressDialogCallback.getInstance();
    }



    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key makes getFloat return 0.0, so the sheet shows "0.0".
            priceText = Float.toString(getArguments().getFloat("SubScription_price"));
        }

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_epayment_expired, null);

        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.root);
        messageView = contentView.findViewById(R.id.epayment_subcription_cost);

        Button renewBtn = contentView.findViewById(R.id.btn_renew);
        renewBtn.setOnClickListener(this);

        // The cast requires the root's layout params to be LinearLayout ones.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();

        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // The multiplication runs before the division. On a 2000 px display, 30 * 2000 / 100 =
        // 600, leaving the root 1400 px, which is 70% of the display height.
        int thirtyPerOfScreenHeight = 30 * screenHeight / 100;
        layoutParams.height = screenHeight - thirtyPerOfScreenHeight;

        linearLayout.setLayoutParams(layoutParams);
        messageView.setText(priceText);
        dialog.setContentView(contentView);

        // The parent exists only once setContentView has placed the view in the sheet container,
        // so this call must follow it.
        sheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        return dialog;
    }


    @Override
    public final void onPaymentResponse(PaymentResponse paymentResponse) {
        loader.dismissCircularProgress();
        // Without a response or a data model, the method only closes the loader and the sheet
        // stays open.
        if (paymentResponse != null) {
            if (paymentResponse.getDataModel() != null) {
                Intent intent = new Intent(getActivity(), EpaymentActivity.class);
                // Null fields become empty strings. Unlike the expiry sheet, redirect_url and
                // cancel_url come from their own fields. The amount is re-read from the arguments,
                // and Vin is passed as stored, possibly null.
                intent.putExtra("access_code", (paymentResponse.getDataModel().getAccessCode() == null ? "" : paymentResponse.getDataModel().getAccessCode()).toString());
                intent.putExtra("merchant_id", (paymentResponse.getDataModel().getMerchantId() == null ? "" : paymentResponse.getDataModel().getMerchantId()).toString());
                intent.putExtra("order_id", (paymentResponse.getDataModel().getOrderId()==null?"":paymentResponse.getDataModel().getOrderId()).toString());
                intent.putExtra("currency", "INR".toString());
                intent.putExtra("amount", Float.valueOf(getArguments().getFloat("SubScription_price")).toString());
                intent.putExtra("redirect_url", (paymentResponse.getDataModel().getRedirectUrl()==null ? "" : paymentResponse.getDataModel().getRedirectUrl()).toString());
                intent.putExtra("cancel_url", (paymentResponse.getDataModel().getCancelUrl()==null ? "" : paymentResponse.getDataModel().getCancelUrl()).toString());
                intent.putExtra("rsa_key_url", (paymentResponse.getDataModel().getRsaToken() == null ? "" : paymentResponse.getDataModel().getRsaToken()).toString());
                intent.putExtra("Vin", getArguments().getString("Vin"));
                /*
                 * Hand the order details over to the payment screen
                 */
                int PAYMENT_REQUEST = 777;
                // The request code must match the one onActivityResult checks. The sheet stays
                // open while the payment screen runs.
                startActivityForResult(intent, PAYMENT_REQUEST);
            }
        }
    }

    @Override
    public final void onPaymentError(String message) {
        loader.dismissCircularProgress();
        if (!getActivity().isFinishing()) {
            ArrayList<String> response = SharedHelpers
                    .errorMessages(message);
            // Exactly two entries go to appendAndShowMessage; any other count calls showMessage
            // with an empty text. The loader is closed even when the activity is finishing.
            if (response.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(response.get(0)),
                        response.get(1), getActivity(), true, 6);
            }else {
                ScreenHelpers.showMessage(getActivity(), "", true, 1);
            }

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int PAYMENT_REQUEST = 777;
        // Any other result code or request code leaves the sheet open with its renew button.
        if (resultCode == Activity.RESULT_OK && requestCode == PAYMENT_REQUEST) {
            this.dismiss();
        }
    }

    @Override
    public final void onStart() {

        // Expanding relies on onCreateDialog having already assigned sheetBehavior.
        super.onStart();
        // open the sheet fully expanded
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }
}
