/*
 * Shows a subscription price sheet for one vehicle. onCreate reads the vehicle id from the "Vin"
 * extra, shows a spinner and asks PaymentViewModel for the payment list, passing the activity
 * along. The outcome arrives through onSubScriptionPriceLoaded or onSubScriptionPriceFailed, and
 * each of them first dismisses the spinner. A loaded price is packed with the vehicle id into the
 * arguments of the SubScriptionExpiryFragment created in onCreate, and that fragment is shown as a
 * bottom sheet. A failure becomes an on-screen message. Back closes the sheet if it is attached
 * and ends the activity.
 */
package com.torvirel.adrenox.servicelistmanager.activities;

import android.os.Bundle;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.epayment.fragments.SubScriptionExpiryFragment;
import com.torvirel.adrenox.epayment.interfaces.SubScriptionPriceListener;
import com.torvirel.adrenox.epayment.models.SubScriptionPriceResponse;
import com.torvirel.adrenox.epayment.viewmodel.PaymentViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class SLMEpaymentActivity extends BaseActivity implements SubScriptionPriceListener, ProgressHost {

    public PaymentViewModel viewModel;
    /**
     * Created once per activity instance and reused by both the price callback and onBackPressed.
     */
    public SubScriptionExpiryFragment subscriptionFragment;
    public String vin;
    public ProgressDialogCallback loader6;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slm_payment);
        TitleBarView titleBarView = findViewById(R.id.slm_payment_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.epayment_titlebar_title), false);
        viewModel = (PaymentViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PaymentViewModel.class);
        loader6 = ProgressDialogCallback.getInstance();
        subscriptionFragment = new SubScriptionExpiryFragment();
        // Null when the extra is absent; it is then put into the sheet's arguments as null.
        vin = getIntent().getStringExtra("Vin");

        getResources().getString(R.string.please_wait);
        loader6.showCircularProgress(this);
        // The spinner shown just above stays up until one of the two price callbacks dismisses it.
        viewModel.fetchPaymentList(this);


    }


    @Override
    public final void onSubScriptionPriceLoaded(SubScriptionPriceResponse response) {
        loader6.dismissCircularProgress();
        if (response != null && response.getDataModel() != null) {
            // The subscription sheet is only shown when a price is available
            if (response.getDataModel().getPrice() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("Vin", vin);
                bundle.putFloat("SubScription_price", response.getDataModel().getPrice());
                subscriptionFragment.setArguments(bundle);
                // The tag lets the fragment manager find this sheet by name.
                subscriptionFragment.show(getSupportFragmentManager(), "SUBSCRIPTIONBOTTOMSHEET");
            }
        }
    }

    @Override
    public final void onSubScriptionPriceFailed(String message) {
        loader6.dismissCircularProgress();
        if (message != null && !message.isEmpty()) {
            String errorMessage = " ";
            ArrayList<String> messages = SharedHelpers.errorMessages(message);
            // When the helper yields exactly two parts they are joined with no separator, e.g.
            // parts "Error: " and "Try again" become "Error: Try again"; any other count shows the
            // raw message.
            if (messages.size() == 2) {
                errorMessage = messages.get(0);
                errorMessage += messages.get(1);
            } else {
                errorMessage = message;
            }
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // isAdded limits dismiss to a sheet that is currently attached, so a back press before any
        // price has loaded only finishes.
        if (subscriptionFragment.isAdded()) {
            subscriptionFragment.dismiss();
        }
        finish();
    }

    @Override
    public final void hideProgress() {
        finish();
    }
}
