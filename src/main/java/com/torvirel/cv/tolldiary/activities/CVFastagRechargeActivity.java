/*
 * Runs a FASTag recharge screen. onCreate reads the vehicle number and biller from the launching
 * intent, then either fetches a bill or shows the allowed amount range, based on the biller's
 * rules. Typing an amount enables the proceed button only inside that range. A tap sends either a
 * payment request through the view model or a bill validation call, with replies routed back
 * through CallbackDispatcher. After the payment gateway reports an order to verify, a Timer polls
 * every five seconds until a status or failure message stops it; finishWithResult then closes the
 * screen or opens the recharge history.
 */
package com.torvirel.cv.tolldiary.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.StartListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.findmycar.activities.DelayedActionTask;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.expensemanagement.listeners.ExpenseFilterListener;
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel;
import com.torvirel.cv.tolldiary.interfaces.FastagStatusListener;
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher;
import com.torvirel.cv.tolldiary.interfaces.BillerSelectionListener;
import com.torvirel.cv.tolldiary.interfaces.PaymentCallback;
import com.torvirel.cv.tolldiary.interfaces.RefreshListener;
import com.torvirel.cv.tolldiary.interfaces.ValidationListener;
import com.torvirel.cv.tolldiary.model.BillInput;
import com.torvirel.cv.tolldiary.model.BillInputWrapper;
import com.torvirel.cv.tolldiary.model.BillRequest;
import com.torvirel.cv.tolldiary.model.BillerInput;
import com.torvirel.cv.tolldiary.model.Biller;
import com.torvirel.cv.tolldiary.model.DataModelForSaveConfig;
import com.torvirel.cv.tolldiary.model.DeviceBillRequest;
import com.torvirel.cv.tolldiary.model.FetchResponse;
import com.torvirel.cv.tolldiary.model.PaymentRequest;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;

/**
 * Implements many listener interfaces so that dialogs, network dispatchers, the text field and the
 * payment SDK can all call back into one instance; several of these callbacks have empty bodies.
 */
public class CVFastagRechargeActivity extends BaseActivity implements View.OnClickListener, ActionListener
        , ProgressHost, PaymentCallback, CFCheckoutResponseCallback,
        ValidationListener, RefreshListener,
        StartListener, TextWatcher, BillerSelectionListener,
        ExpenseFilterListener, FastagStatusListener {

    public String orderIdKey = "ORDER_ID";
    public String tokenKey = "TOKEN";
    /**
     * Payment SDK environment, fixed to PRODUCTION and final, so it cannot be switched at runtime.
     */
    public final CFSession.Environment environment = CFSession.Environment.PRODUCTION;
    public Dialog dialog;
    /**
     * Set only when the intent carries entry_from_alerts; together with entryFromAlerts it makes
     * finishWithResult open the recharge history instead of returning a result.
     */
    public DataModelForSaveConfig savedConfig;
    public TollDiaryViewModel viewModel;
    /**
     * Fetched in onCreate from the same ViewModelProvider as viewModel; null until then.
     */
    public ExpenseViewModel expenseViewModel = null;
    /**
     * finishWithResult compares it with SUCCESS, ignoring case, to choose RESULT_OK; null or empty
     * gives RESULT_CANCELED.
     */
    public String paymentStatus;
    /**
     * Refers to this activity once onCreate has run; onClick passes it to fetchVehicleDetails.
     */
    public CVFastagRechargeActivity self;
    public boolean entryFromAlerts;
    public String regNumber;
    /**
     * onCreate fills it from the application's deviceToken, not from user input, and onClick sends
     * it as both user id and mobile in the payment request.
     */
    public String userMobile;
    public String vehicleId;
    /**
     * Polling timer. onPaymentVerify creates it, and onPause cancels it but keeps the reference so
     * onResume can tell polling was active. showPollResult, onDestroy and the last branch of
     * onResume null it.
     */
    public Timer pollTimer;
    /**
     * onClick resets it to 0 for each new attempt; onResume uses its value to choose between
     * restarting polling, showing the final message and stopping.
     */
    public int pollAttempts = 0;
    /**
     * onResume shows it at the last attempt when it is non-empty; otherwise a fixed failure text
     * is used.
     */
    public String errorMessage;
    /**
     * Whole-rupee bounds for the amount field. onCreate divides the channel's min and max by 100,
     * so 10000 becomes 100. This class sets them only in the bill validation branch; otherwise
     * both stay 0.
     */
    public int minAmount;
    public int maxAmount;
    /**
     * Set in onCreate and cleared in onDestroy; view access through it is valid only between the
     * two.
     */
    public Views binding;
    // where the recharge was started from; 6 shows the status check's raw result
    public int sourceType;

    /**
     * The screen's views, as onCreate looks them up.
     */
    public static final class Views {
        /**
         * The inflated layout itself, also passed to setContentView.
         */
        public final ConstraintLayout root;
        /**
         * Held as plain View; callers cast each one to its real widget type, such as Button or
         * EditText.
         */
        public final View btnProceed, etAmount, titleBarRecharge, tvFastTagProvider, tvRange, tvRegNum, viewEnd, viewStart;

        public Views(ConstraintLayout root, View btnProceed, View etAmount, View titleBarRecharge, View tvFastTagProvider,
                     View tvRange, View tvRegNum, View viewEnd, View viewStart) {
            this.root = root;
            this.btnProceed = btnProceed;
            this.etAmount = etAmount;
            this.titleBarRecharge = titleBarRecharge;
            this.tvFastTagProvider = tvFastTagProvider;
            this.tvRange = tvRange;
            this.tvRegNum = tvRegNum;
            this.viewEnd = viewEnd;
            this.viewStart = viewStart;
        }
    }

    /**
     * A request that could not reach the server or was refused; the loader is put away first.
     */
    public void showFailureAlert(String message) {
        // The isFinishing check keeps an alert off a closing activity; the flag passed here is
        // true, unlike in onFailure and showErrorAlert.
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }
    /**
     * Read from the selected_fas_tag_provider extra; its fetch requirement and bill validation
     * support choose both the request made in onCreate and the branch taken in onClick.
     */
    public Biller biller;
    /**
     * Fetched bill whose request id, input params, biller response and additional info are copied
     * into the payment payload; while it is null, onClick does not take the payment branch.
     */
    public FetchResponse billResponse;


    /**
     * Goes back through the base class handler.
     */
    @Override
    public void onAction2() {
        super.onBackPressed();
    }

    /**
     * To check whether the amount is within range or not
     *
     * @param s Text entered by the user
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Text is parsed only when it is non-empty and neither starts nor ends with a dot, so
        // partial input such as "12." or ".5" leaves the button as it was. Text that still fails
        // to parse, such as "1.2.3", lands in the catch with the same effect.
        try {
            if (s != null && !TextUtils.isEmpty(s.toString()) && !s.toString().startsWith(".") && !s.toString()
                    .endsWith(".")) {
                float val = Float.parseFloat(s.toString());
                // Both bounds are inclusive. With min 100 and max 2000, "100" and "2000" enable
                // the button, while "99.5" or "2500" disable it and dim it to half alpha.
                if (val >= minAmount && val <= maxAmount) {
                    ((Button) binding.btnProceed).setEnabled(true);
                    ((Button) binding.btnProceed).setAlpha(1);
                } else {
                    ((Button) binding.btnProceed).setEnabled(false);
                    ((Button) binding.btnProceed).setAlpha(0.5f);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Goes back through the base class handler, the same as onAction2.
     */
    @Override
    public void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFilterChanged(String filter) {

    }

    @Override
    public void onFilterCleared() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_proceed) {
            // A new tap restarts the poll count, so onResume treats the next round of polling as
            // fresh.
            pollAttempts = 0;
            // The loader stays up until a callback, a status result or an alert hides it.
            showLoader();
            // The payment branch needs both a MANDATORY fetch requirement and a fetched bill; if
            // the bill is still null, the validation branch below is checked instead.
            if (biller != null && biller.getFetchRequirement().equalsIgnoreCase("MANDATORY") && billResponse != null) {
                PaymentRequest requestBody = new PaymentRequest();
                requestBody.setUserId(userMobile);
                requestBody.setMobile(userMobile);
                // The rupee amount is sent in hundredths as a whole-number string: "150.5" becomes
                // 15050.0, rounds to 15050 and is sent as "15050".
                requestBody.setAmount(Math.round(Double.parseDouble(((EditText) binding.etAmount).getText().toString()) * 100) + "");
                requestBody.setBillerId(biller.getId());
                requestBody.setPaymentMode("SDK");
                // A source filter set on the application wins; the fixed text is used only when it
                // is null.
                if (MahindraApplication.getInstance().sourceFilter != null) {
                    requestBody.setSourceFilter(MahindraApplication.getInstance().sourceFilter);
                } else {
                    requestBody.setSourceFilter("Bolero Pickup MaxxTruck");
                }
                BillRequest bodyBillRequest = new BillRequest();
                bodyBillRequest.setIp("192.168.2.73");
                bodyBillRequest.setMac("01-23-45-67-89-ab");
                bodyBillRequest.setDeviceId("123123123123123");
                // These four fields come from the fetched bill so the payment refers to it;
                // billResponse must hold data and a bill at this point.
                bodyBillRequest.setRequestId(billResponse.getData().getBill().getRequestId());
                bodyBillRequest.setInputParams(billResponse.getData().getBill().getInputParams());
                bodyBillRequest.setBillerResponse(billResponse.getData().getBill().getBillerResponse());
                bodyBillRequest.setAdditionalInfo(billResponse.getData().getBill().getAdditionalInfo());
                requestBody.setPayload(bodyBillRequest);
                viewModel.fetchVehicleDetails(self, requestBody);
            } else if (biller != null && (biller.getSupportBillValidation().equalsIgnoreCase("MANDATORY")
                    || biller.getSupportBillValidation().equalsIgnoreCase("OPTIONAL"))) {
                BillerInput request = new BillerInput();
                request.setBillerId(biller.getId());
                BillInputWrapper billInputWrapper = new BillInputWrapper();
                List<BillInput> billInputList = new ArrayList<BillInput>();
                // Validation sends the same hundredths amount, plus the vehicle number, as named
                // inputs.
                billInputList.add(new BillInput("Amount",
                        Math.round(Double.parseDouble(((EditText) binding.etAmount).getText().toString()) * 100) + ""));
                BillInput billInput = new BillInput("Vehicle Number", regNumber);
                billInputList.add(billInput);
                billInputWrapper.setInput(billInputList);
                request.setInputParams(billInputWrapper);
                // The call is made only when the view model's static apiClient is set, even though
                // the request itself goes through ServiceFactory.
                if (TollDiaryViewModel.apiClient != null) {
                    Call call = ServiceFactory.getInstance().apiService
                            .validateBill(MahindraApplication.getInstance().getAuthToken(), request);
                    if (call != null) {
                        // Type 0 routes the validation reply back to this activity; the fetch in
                        // onCreate uses type 3.
                        call.enqueue(new CallbackDispatcher(0, this, call));
                    }
                }
            }
        }
    }

    /**
     * Same steps as showFailureAlert, but passes false as the message flag.
     */
    public void onFailure(String message) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
        }
    }

    /**
     * Index of the first param or payment channel, and the size a list must exceed before that
     * element is read.
     */
    public static final int ZERO_CODE = 0;

    /**
     * Finds a required child of the inflated layout and fails when it is missing.
     */
    private static View requireView(View root, int id) {
        // Each lookup fails fast with the resource name of the missing id, so a layout mismatch
        // shows up at screen creation.
        View child = android.support.v4.media.session.ScreenHelpers.findChildView(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root ConstraintLayout can become the content view
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_cv_toll_recharge, null, false);
        Button btnProceed = (Button) requireView(view, R.id.btn_proceed);
        EditText etAmount = (EditText) requireView(view, R.id.et_amount);
        // These views are looked up only to prove they exist; a missing one stops onCreate with an
        // exception before setContentView.
        requireView(view, R.id.gl_end_sub_layout);
        requireView(view, R.id.gl_start_sub_layout);
        requireView(view, R.id.guideline153);
        requireView(view, R.id.guideline159);
        requireView(view, R.id.imageView7);
        requireView(view, R.id.layout_disclaimer);
        // The cast requires the layout root to be a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) view;
        requireView(view, R.id.textView21);
        requireView(view, R.id.textView4);
        requireView(view, R.id.textView5);
        requireView(view, R.id.textView9);
        TitleBarView titleBarRecharge = (TitleBarView) requireView(view, R.id.title_bar_recharge);
        requireView(view, R.id.tv_disclaimer);
        TextView tvFastTagProvider = (TextView) requireView(view, R.id.tv_fast_tag_provider);
        TextView tvRange = (TextView) requireView(view, R.id.tv_range);
        TextView tvRegNum = (TextView) requireView(view, R.id.tv_reg_num);
        View viewEnd = requireView(view, R.id.view_end);
        View viewStart = requireView(view, R.id.view_start);
        binding = new Views(layout, btnProceed, etAmount, titleBarRecharge, tvFastTagProvider, tvRange,
                tvRegNum, viewEnd, viewStart);
        setContentView(layout);
        try {
            CFPaymentGatewayService gatewayService;
            // Reads the SDK singleton under its class lock, and registers this activity as the
            // checkout callback.
            synchronized (CFPaymentGatewayService.class) {
                gatewayService = CFPaymentGatewayService.getInstance();
                if (gatewayService == null) {
                    throw new CFException("CFPaymentGatewayService is not initialized. Please call CFPaymentGatewayService.initialize(context) to initialize the SDK.");
                }
            }
            // When the SDK singleton is missing, the CFException skips this registration and is
            // only printed, so the screen still opens but receives no checkout callbacks.
            gatewayService.setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);
        self = this;
        if (getIntent() != null) {
            regNumber = getIntent().getStringExtra("reg_number");
            biller = getIntent().getParcelableExtra("selected_fas_tag_provider");
            if (getIntent().getStringExtra("vehicle_id") != null) {
                vehicleId = getIntent().getStringExtra("vehicle_id");
            }
            // savedConfig is read whenever entry_from_alerts is present, even if its value is
            // false.
            if (getIntent().hasExtra("entry_from_alerts")) {
                entryFromAlerts = getIntent().getBooleanExtra("entry_from_alerts", false);
                savedConfig = getIntent().getParcelableExtra("saved_config");
            }
        }
        ((TitleBarView) binding.titleBarRecharge).setHeader(R.drawable.ic_arrow_18, "FasTag Recharge", false);
        // Returns the same TollDiaryViewModel already stored for this activity earlier in
        // onCreate.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);
        expenseViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel.class);
        ((Button) binding.btnProceed).setOnClickListener(this);
        ((EditText) binding.etAmount).addTextChangedListener(this);
        ((Button) binding.btnProceed).setEnabled(false);
        ((Button) binding.btnProceed).setAlpha(0.5f);
        userMobile = MahindraApplication.getInstance().deviceToken;
        if (!TextUtils.isEmpty(regNumber)) {
            ((TextView) binding.tvRegNum).setText(regNumber);
        }
        if (biller != null && !TextUtils.isEmpty(biller.getName())) {
            ((TextView) binding.tvFastTagProvider).setText(biller.getName());
        }

        // A MANDATORY fetch requirement takes precedence; the range branch runs only when it is
        // not MANDATORY.
        if (biller != null && biller.getFetchRequirement().equalsIgnoreCase("MANDATORY")) {
            DeviceBillRequest billRequest = new DeviceBillRequest();
            billRequest.setIp("192.168.2.73");
            billRequest.setMac("01-23-45-67-89-ab");
            billRequest.setDeviceId("123123123123123");
            billRequest.setBillerId(biller.getId());
            billRequest.setMobile(userMobile);
            BillInputWrapper requestBillInput = new BillInputWrapper();
            List<BillInput> billInputs = new ArrayList<>();
            // Only the first input param's name is used, paired with the vehicle number; with no
            // params the request carries an empty input list.
            if (biller.getInputParams() != null && biller.getInputParams().getParamInfo() != null
                    && biller.getInputParams().getParamInfo().size() > ZERO_CODE) {
                if (biller.getInputParams().getParamInfo().get(ZERO_CODE).getParamName() != null) {
                    billInputs.add(new BillInput(biller.getInputParams().getParamInfo()
                            .get(ZERO_CODE).getParamName(), regNumber));
                }
            }
            requestBillInput.setInput(billInputs);
            billRequest.setInputParams(requestBillInput);
            showLoader();
            if (TollDiaryViewModel.apiClient != null) {
                Call call = ServiceFactory.getInstance().apiService
                        .fetchBill(MahindraApplication.getInstance().getAuthToken(), billRequest);
                if (call != null) {
                    // Type 3 routes the fetched bill back to this activity through
                    // CallbackDispatcher.
                    call.enqueue(new CallbackDispatcher(3, this, call));
                }
            }
        } else if (biller != null && (biller.getSupportBillValidation().equalsIgnoreCase("MANDATORY")
                || biller.getSupportBillValidation().equalsIgnoreCase("OPTIONAL"))) {
            // Each link of the chain is null-checked before the first channel's amounts are read.
            if (biller.getPaymentChannels() != null && biller.getPaymentChannels().getPaymentChannelInfo() != null
                    && biller.getPaymentChannels().getPaymentChannelInfo().size() > ZERO_CODE
                    && biller.getPaymentChannels().getPaymentChannelInfo().get(ZERO_CODE) != null) {
                // intValue is followed by integer division, so 10050 gives 100 and 9999 gives 99.
                minAmount = biller.getPaymentChannels().getPaymentChannelInfo().get(ZERO_CODE).getMinAmount().intValue() / 100;
                maxAmount = biller.getPaymentChannels().getPaymentChannelInfo().get(ZERO_CODE).getMaxAmount().intValue() / 100;
                // With bounds 100 and 2000 this reads "Enter amount between ₹100 ₹ 2000".
                String range = "Enter amount between ₹" + minAmount + " ₹ " + maxAmount;
                ((TextView) binding.tvRange).setText(range);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first; the timer is then cancelled and purged so no scheduled poll runs on
        // behalf of a destroyed activity.
        binding = null;
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }

    @Override
    public void onPaymentVerify(String orderID) {
        if (!isFinishing()) {
            showLoader();
        }
        pollTimer = new Timer();
        // DelayedActionTask with type 4 first runs after 5 seconds and then every 5000 ms, on the
        // Timer's own thread.
        pollTimer.scheduleAtFixedRate(new DelayedActionTask(this, 4), 5000L, 5000L);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
        cfErrorResponse.getMessage();
        if (!isFinishing()) {
            hideLoader();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelled without nulling, so onResume knows polling was under way and can restart it.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the status polling that was stopped in onPause
        if (pollTimer != null) {
            // A pollAttempts value from 0 to 5 restarts polling on a new Timer, because a
            // cancelled Timer cannot be scheduled again; the old one is cancelled first, in case
            // the payment was verified while paused. A value of 6 counts as the last attempt
            // and shows the final message. Any other value stops polling and hides the loader.
            if (pollAttempts >= 0 && pollAttempts < 6) {
                pollTimer.cancel();
                pollTimer = new Timer();
                pollTimer.scheduleAtFixedRate(new DelayedActionTask(this, 4), 5000L, 5000L);
            } else if (pollAttempts == 6) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    showPollResult(errorMessage);
                } else {
                    showPollResult("Request failed, try again later.");
                }
            } else {
                hideLoader();
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer.purge();
                    pollTimer = null;
                }
            }
        }
    }

    public void showPollResult(String bankTransactionNumber) {
        // Stops polling before the result is shown, so the scheduled task runs no more.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
        // Posted to the UI thread with type 18 because callers include Timer threads; the string
        // is either a status or a failure message.
        runOnUiThread(new DispatchRunnable(18, this, bankTransactionNumber));
    }

    /**
     * Called once the payment result has been shown long enough: the screen closes with the
     * result. Timer threads call it, so the work is posted to the UI thread.
     */
    public void continueRecharge() {
        runOnUiThread(this::finishWithResult);
    }

    public void finishWithResult() {
        // An entry from alerts with a saved config replaces this screen with the history screen,
        // passing the linked account from the saved config and the current biller.
        if (entryFromAlerts && savedConfig != null) {
            Intent intent = new Intent(this, CVTollRechargeHistoryActivity.class);
            intent.putExtra("reg_number", regNumber);
            intent.putExtra("vehicle_id", vehicleId);
            intent.putExtra("is_account_linked", true);
            intent.putExtra("linked_biller_id", savedConfig.getBankId());
            intent.putExtra("linked_provider_name", savedConfig.getBankName());
            intent.putExtra("is_balance_supported", savedConfig.isBalanceSupported());
            intent.putExtra("entry_from_alerts", true);
            intent.putExtra("selected_fas_tag_provider", biller);
            startActivity(intent);
            finish();
        } else {
            // Any status other than SUCCESS (ignoring case), including none at all, gives
            // RESULT_CANCELED.
            if (!TextUtils.isEmpty(paymentStatus) && paymentStatus.equalsIgnoreCase("SUCCESS")) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    }

    @Override
    public void onStart3() {
        if (!isFinishing()) {
            // This local dialog hides the dialog field, which stays unset here.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.cv_layout_toll_disclaimer);
            ConstraintLayout layout = dialog.findViewById(R.id.toll_disclaimer);
            layout.setBackgroundResource(R.drawable.alert_dialog_gradient);
            TextView tvAlertText = dialog.findViewById(R.id.tv_alert_text_first_line);
            TextView tvAlertNumber = dialog.findViewById(R.id.tv_alert_content);
            TextView tvAlertNumberWhatsApp = dialog.findViewById(R.id.tv_alert_content_whatsapp);
            ImageView infoIcon = dialog.findViewById(R.id.iv_common_alert_info_icon);
            TextView emailId = dialog.findViewById(R.id.tv_email_id);
            Button closeButton = dialog.findViewById(R.id.btn_close);
            // The dialog closes only through its close button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams =
                    (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) infoIcon.getLayoutParams();
            // Moves the info icon near the top of its vertical constraints.
            layoutParams.verticalBias = 0.1f;
            infoIcon.setLayoutParams(layoutParams);
            tvAlertText.setVisibility(View.GONE);
            tvAlertNumber.setVisibility(View.VISIBLE);
            tvAlertNumber.setText("9000000001");
            tvAlertNumber.setPaintFlags(tvAlertNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvAlertNumberWhatsApp.setVisibility(View.VISIBLE);
            tvAlertNumberWhatsApp.setText("9000000002");
            tvAlertNumberWhatsApp.setPaintFlags(tvAlertNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            emailId.setPaintFlags(emailId.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            emailId.setText("support@tollhelpdesk.example");
            // The same listener class takes 0, 1 and 2 for the first number, the second number and
            // the email view.
            tvAlertNumber.setOnClickListener(new FastagDialogClickListener(this, dialog, 0));
            tvAlertNumberWhatsApp.setOnClickListener(new FastagDialogClickListener(this, dialog, 1));
            emailId.setOnClickListener(new FastagDialogClickListener(this, dialog, 2));
            closeButton.setOnClickListener(new DialogDismissListener(dialog, 23));
            // A transparent window lets only the layout's gradient background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    @Override
    public void showTransactionStatus(String status) {
        // A reported status ends polling and is shown through the same path as failure messages.
        showPollResult(status);
    }

    @Override
    public void onStatusCheckFailed() {
        showRequestFailed();
    }

    /**
     * Hides the loader and shows the fixed failure text; showPollResult also stops the timer.
     */
    public void showRequestFailed() {
        if (!isFinishing()) {
            hideLoader();
            showPollResult("Request failed, try again later.");
        }
    }

    /**
     * Same steps as onFailure; the parameter holds message text, not a resource id.
     */
    public void showErrorAlert(String resId) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, resId, false, 6);
        }
    }

    /**
     * Shows the text in the common alert with an empty title and the OK label from resources.
     */
    public void showOkAlert(String resId) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", resId, "", false, true,
                    getResources().getString(R.string.ok), false);
        }
    }

}
