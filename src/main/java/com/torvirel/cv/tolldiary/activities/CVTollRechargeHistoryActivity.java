package com.torvirel.cv.tolldiary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.tolldiary.adapter.RechargePagerAdapter;
import com.torvirel.cv.tolldiary.interfaces.BillerResponseListener;
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener;
import com.torvirel.cv.tolldiary.model.Biller;
import com.torvirel.cv.tolldiary.model.TollPlazaResponse;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;

import java.util.List;

/**
 * FASTag home of one vehicle: the linked issuer and its balance, recent and monthly recharges in
 * two tabs, a recharge button and a way to change the issuer.
 */
public class CVTollRechargeHistoryActivity extends BaseActivity implements ProgressHost, SaveConfigListener, BillerResponseListener {

    /**
     * The screen's views, looked up once in onCreate.
     */
    public static final class Views {
        public TabLayout tabLayout;
        public ViewPager2 viewPager;
        public TextView providerText, balanceLabel, balanceText;
        public Button rechargeButton, changeProviderButton;
    }

    public final Views binding = new Views();
    public String[] tabTitles;
    public String regNumber, vehicleId, encryptedVehicleId, billerId, billerName, balance;
    public boolean balanceSupported;
    public Biller selectedBiller;
    /**
     * Set by the recent recharges page.
     */
    public MultiCallback refreshCallback;
    public TollDiaryViewModel viewModel;

    /**
     * A finished recharge reloads the balance.
     */
    public final ActivityResultLauncher<Intent> rechargeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BillerHistoryCallback(this, 0));
    /**
     * A newly chosen issuer replaces the linked one.
     */
    public final ActivityResultLauncher<Intent> providerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new BillerHistoryCallback(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_toll_recharge_history);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);
        Intent intent = getIntent();
        regNumber = intent.getStringExtra("reg_number");
        vehicleId = intent.getStringExtra("vehicle_id");
        encryptedVehicleId = intent.getStringExtra("vehicleid_encrypt");
        balance = intent.getStringExtra("balance");
        billerId = intent.getStringExtra("linked_biller_id");
        billerName = intent.getStringExtra("linked_provider_name");
        balanceSupported = intent.getBooleanExtra("is_balance_supported", false);
        selectedBiller = intent.getParcelableExtra("selected_fas_tag_provider");

        ((TitleBarView) findViewById(R.id.toll_history_titlebar)).setHeader(R.drawable.ic_arrow_18, regNumber, false);
        binding.tabLayout = findViewById(R.id.toll_history_tabs);
        binding.viewPager = findViewById(R.id.toll_history_pager);
        binding.providerText = findViewById(R.id.toll_history_provider);
        binding.balanceLabel = findViewById(R.id.toll_history_balance_label);
        binding.balanceText = findViewById(R.id.toll_history_balance);
        binding.rechargeButton = findViewById(R.id.toll_history_recharge);
        binding.changeProviderButton = findViewById(R.id.toll_history_change_provider);

        tabTitles = new String[]{getString(R.string.cv_toll_recent_recharges), getString(R.string.cv_toll_monthly_recharges)};
        binding.viewPager.setAdapter(new RechargePagerAdapter(getSupportFragmentManager(), getLifecycle()));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new BillerHistoryCallback(this, 0)).attach();
        binding.tabLayout.addOnTabSelectedListener(new com.google.android.material.tabs.TabTitleStyleListener(this, 8));

        binding.providerText.setText(billerName);
        showBalance(balance);
        updateBalanceVisibility(balanceSupported);
        binding.rechargeButton.setOnClickListener(view -> openRecharge());
        binding.changeProviderButton.setOnClickListener(view -> {
            Intent bankIntent = new Intent(this, CVBankHandleActivity.class);
            bankIntent.putExtra("reg_number", regNumber);
            bankIntent.putExtra("vehicle_id", vehicleId);
            bankIntent.putExtra("vehicleid_encrypt", encryptedVehicleId);
            providerLauncher.launch(bankIntent);
        });
        if (balanceSupported && TextUtils.isEmpty(balance) && billerId != null) {
            loadBalance(billerId);
        }
    }

    /**
     * The recharge screen needs the issuer itself; when only its id is known, the issuers are
     * fetched first and the one with that id is picked.
     */
    public final void openRecharge() {
        if (selectedBiller == null) {
            showLoader();
            TollDiaryViewModel.fetchTollList(this);
            return;
        }
        Intent intent = new Intent(this, CVFastagRechargeActivity.class);
        intent.putExtra("reg_number", regNumber);
        intent.putExtra("vehicle_id", vehicleId);
        intent.putExtra("selected_fas_tag_provider", selectedBiller);
        rechargeLauncher.launch(intent);
    }

    public final void loadBalance(String billerId) {
        showLoader();
        TollDiaryViewModel.submitTollEntry(billerId, regNumber, this);
    }

    public final void updateBalanceVisibility(boolean supported) {
        int visibility = supported ? View.VISIBLE : View.GONE;
        binding.balanceLabel.setVisibility(visibility);
        binding.balanceText.setVisibility(visibility);
        binding.providerText.setText(billerName);
    }

    public final void showBalance(String value) {
        balance = value;
        binding.balanceText.setText(TextUtils.isEmpty(value) ? "-" : getString(R.string.cv_toll_balance_value, value));
    }

    @Override
    public void onSaveConfigResult(TollPlazaResponse response) {
        hideLoader();
        if (response != null && response.getData() != null && response.getData().getFastag() != null) {
            showBalance(response.getData().getFastag().getBalance());
        }
    }

    @Override
    public void onFailure(String message) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    @Override
    public void onBillersLoaded(List billerList) {
        hideLoader();
        for (Object item : billerList) {
            if (new BillerMatchPredicate(this, 0).test(item)) {
                selectedBiller = (Biller) item;
                openRecharge();
                return;
            }
        }
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.cv_toll_provider_not_found), true, 6);
    }

    @Override
    public void onError(String message) {
        onFailure(message);
    }
}
