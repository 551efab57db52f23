/*
 * Shows a bottom sheet with the subscription price and a renew button, then opens the payment
 * screen once order details arrive. onCreateDialog builds the sheet from the fragment arguments
 * and stores its behavior so onStart can expand it. A tap on the button shows a progress loader
 * and asks the view model for payment details, passing this fragment as the listener. The two
 * listener callbacks close the loader. They then either forward the returned fields to
 * EpaymentActivity and dismiss the sheet, or show an error message.
 */
package com.torvirel.adrenox.epayment.fragments;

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

public class SubScriptionExpiryFragment extends BottomSheetDialogFragment implements View.OnClickListener, PaymentListener{

    public TextView messageView;
    /**
     * Price as text from the "SubScription_price" argument; it stays null when the fragment has no
     * arguments.
     */
    public String priceText;
    public PaymentViewModel paymentViewModel;
    public ProgressDialogCallback loader;
    /**
     * Assigned in onCreateDialog and read in onStart, so it is null until the dialog has been
     * built.
     */
    public BottomSheetBehavior sheetBehavior;
    public SubScriptionExpiryFragment() {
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
        // nextInt(10000000) yields 0 to 9,999,999, sent as a decimal string without padding, e.g.
        // 4821 becomes "4821". The request is sent even when the activity is finishing and no
        // loader was shown.
        Integer number = new SecureRandom().nextInt(10000000);

        // Passing this fragment routes the reply to onPaymentResponse or onPaymentError below.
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
            // Bundle.getFloat returns 0.0 when the key is absent, so a missing price shows as
            // "0.0"; 499f shows as "499.0".
            priceText = Float.toString(getArguments().getFloat("SubScription_price"));
        }

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_epayment_expiry, null);

        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.root);
        messageView = contentView.findViewById(R.id.tv_customer_second_message);

        Button renewBtn = contentView.findViewById(R.id.button_renew);
        renewBtn.setOnClickListener(this);

        // The cast requires the root view's layout params to be LinearLayout ones.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();

        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // The multiplication runs before the division. For a 2000 px tall display, 40 * 2000 / 100
        // = 800, so the root gets 1200 px, which is 60% of the display height.
        int fourtyPerOfScreenHeight = 40 * screenHeight / 100;
        layoutParams.height = screenHeight - fourtyPerOfScreenHeight;

        linearLayout.setLayoutParams(layoutParams);
        messageView.setText(priceText);
        dialog.setContentView(contentView);

        // The content view has a parent only after setContentView puts it in the sheet container,
        // so this call must stay after setContentView.
        sheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        return dialog;
    }


    @Override
    public final void onPaymentResponse(PaymentResponse paymentResponse) {
        loader.dismissCircularProgress();
        // A null response, or one without a data model, only closes the loader; the sheet stays
        // open.
        if (paymentResponse != null) {
            if (paymentResponse.getDataModel() != null) {
                Intent intent = new Intent(getActivity(), EpaymentActivity.class);
                // Each missing field is sent as an empty string. The amount is read again from the
                // arguments, and Vin is passed as stored. Both redirect_url and cancel_url carry
                // redirect_noauth here.
                intent.putExtra("access_code", (paymentResponse.getDataModel().getAccessCode() == null ? "" : paymentResponse.getDataModel().getAccessCode()).toString());
                intent.putExtra("merchant_id", (paymentResponse.getDataModel().getMerchantId() == null ? "" : paymentResponse.getDataModel().getMerchantId()).toString());
                intent.putExtra("order_id", (paymentResponse.getDataModel().getOrderId()==null?"":paymentResponse.getDataModel().getOrderId()).toString());
                intent.putExtra("currency", "INR".toString());
                intent.putExtra("amount", Float.valueOf(getArguments().getFloat("SubScription_price")).toString());
                intent.putExtra("redirect_url", (paymentResponse.getDataModel().getRedirect_noauth()==null ? "" : paymentResponse.getDataModel().getRedirect_noauth()).toString());
                intent.putExtra("cancel_url", (paymentResponse.getDataModel().getRedirect_noauth()==null ? "" : paymentResponse.getDataModel().getRedirect_noauth()).toString());
                intent.putExtra("Vin", getArguments().getString("Vin"));
                intent.putExtra("rsa_key_url", (paymentResponse.getDataModel().getRsaToken() == null ? "" : paymentResponse.getDataModel().getRsaToken()).toString());
                /*
                 * Hand the order details over to the payment screen
                 */
                startActivity(intent);

                // The sheet closes right after the launch, without waiting for a payment result.
                dismiss();
            }
        }
    }

    @Override
    public final void onPaymentError(String message) {
        loader.dismissCircularProgress();
        if (!getActivity().isFinishing()) {
            ArrayList<String> response = SharedHelpers
                    .errorMessages(message);
            // Two entries go to appendAndShowMessage as its first and second parts; any other
            // count calls showMessage with an empty text. Nothing is shown while the activity is
            // finishing, but the loader is closed in every case.
            if (response.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(response.get(0)),
                        response.get(1), getActivity(), true, 6);
            }else {
                ScreenHelpers.showMessage(getActivity(), "", true, 1);
            }

        }
    }

    @Override
    public final void onStart() {

        // Relies on onCreateDialog having already stored sheetBehavior.
        super.onStart();
        // open the sheet fully expanded
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


    }
}
