package com.torvirel.cv.tolldiary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.subscription.activities.ForEachConsumer;
import com.torvirel.cv.tolldiary.interfaces.BillerResponseListener;
import com.torvirel.cv.tolldiary.interfaces.DismissListener;
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener;
import com.torvirel.cv.tolldiary.model.Biller;
import com.torvirel.cv.tolldiary.model.TollPlazaResponse;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Links a FASTag issuer to a vehicle: shows the vehicle's registration number and model, lists
 * the issuers, and saves the one tapped. Opened for a result it hands the issuer back; otherwise
 * it moves on to the vehicle's FASTag screen.
 */
public class CVBankHandleActivity extends BaseActivity implements ProgressHost, BillerResponseListener, SaveConfigListener, DismissListener {

    public EditText registrationNumberView, registrationInput;
    public TextView modelNameView, remainingEditsView;
    public final ArrayList<Biller> billers = new ArrayList<>();
    public Biller selectedBiller;
    public String regNumber, vehicleId, encryptedVehicleId, vehicleNumber;
    public MultiViewTypeAdapter adapter;
    public TollDiaryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_bank_handle);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);
        Intent intent = getIntent();
        CharSequence reg = intent.getCharSequenceExtra("reg_number");
        regNumber = reg != null ? reg.toString() : null;
        vehicleNumber = regNumber;
        vehicleId = intent.getStringExtra("vehicle_id");
        encryptedVehicleId = intent.getStringExtra("vehicleid_encrypt");

        ((TitleBarView) findViewById(R.id.bank_handle_titlebar)).setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_bank_details), false);
        registrationNumberView = findViewById(R.id.bank_handle_reg_number);
        registrationInput = registrationNumberView;
        modelNameView = findViewById(R.id.bank_handle_model);
        remainingEditsView = findViewById(R.id.bank_handle_remaining_edits);
        registrationNumberView.setText(regNumber);
        registrationNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                vehicleNumber = s.toString().trim();
            }
        });
        RecyclerView list = findViewById(R.id.bank_handle_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiViewTypeAdapter(27, this, billers);
        list.setAdapter(adapter);

        showLoader();
        if (vehicleId != null) {
            ServiceFactory.getInstance().apiService.getRegistrationNumber(MahindraApplication.getInstance().getAuthToken(), vehicleId)
                    .enqueue(new ResponseCallbackDispatcher(this, 15));
        }
        TollDiaryViewModel.fetchTollList(this);
    }

    @Override
    public void onBillersLoaded(List billerList) {
        hideLoader();
        billers.clear();
        billerList.stream().forEach(new ForEachConsumer(this, 1));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        showErrorAlert(message);
    }

    /**
     * The vehicle's details could not be read; the number typed in stays usable.
     */
    public final void onVehicleDetailsError() {
        hideProgress();
        showErrorAlert(getString(R.string.info_request_failed));
    }

    public final void showErrorAlert(String message) {
        hideLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", message, "", false, true, getString(R.string.ok), true);
        }
    }

    @Override
    public void onSaveConfigResult(TollPlazaResponse response) {
        hideLoader();
        onBankInfoSaved();
    }

    @Override
    public void onFailure(String message) {
        showErrorAlert(message);
    }

    /**
     * The issuer is linked: it goes back to the screen that asked for it, or on to the vehicle's
     * FASTag screen.
     */
    public final void onBankInfoSaved() {
        Intent intent;
        if (getCallingActivity() != null) {
            intent = new Intent();
            intent.putExtra("selected_fas_tag_provider", selectedBiller);
            setResult(RESULT_OK, intent);
        } else {
            intent = new Intent(this, CVTollRechargeHistoryActivity.class);
            intent.putExtra("reg_number", vehicleNumber);
            intent.putExtra("vehicle_id", vehicleId);
            intent.putExtra("vehicleid_encrypt", encryptedVehicleId);
            intent.putExtra("is_account_linked", true);
            intent.putExtra("linked_biller_id", selectedBiller.getId());
            intent.putExtra("linked_provider_name", selectedBiller.getName());
            intent.putExtra("is_balance_supported", selectedBiller.isBalanceSupported());
            intent.putExtra("selected_fas_tag_provider", selectedBiller);
            startActivity(intent);
        }
        finish();
    }
}
