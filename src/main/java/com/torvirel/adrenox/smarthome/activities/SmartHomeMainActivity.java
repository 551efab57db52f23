/*
 * Hosts a smart home tab and a smart device tab in a view pager and passes the VIN and encrypted
 * VIN from the launching intent to both fragments. Retry from the title bar looks at the selected
 * tab's title. On the home tab it opens the home details screen for result with request code 2,
 * and on the device tab it opens the vendor list. When the details screen returns,
 * onActivityResult asks the home fragment's view model to share location. Action, hideProgress and
 * back each fall through to the default back handling.
 */
package com.torvirel.adrenox.smarthome.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabTitleStyleListener;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.smarthome.fragments.SmartDeviceFragment;
import com.torvirel.adrenox.smarthome.fragments.SmartDeviceListener;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeFragment;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeListener;
import com.torvirel.bluesensepluscv.R;

import java.util.List;
import java.util.Objects;

public class SmartHomeMainActivity extends BaseActivity2 implements ProgressHost, ActionListener, com.torvirel.adrenox.common.views.ActionListener, TitleBarListener, SmartHomeListener, SmartDeviceListener {

    /**
     * Kept as a field so onActivityResult can reach this fragment's view model and VIN after the
     * details screen returns.
     */
    public SmartHomeFragment smartHomeFragment;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String vin, encryptedVin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_smarthome);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        FragmentTransaction fragmentTransaction;
        // After the activity is recreated, the fragment manager restores the fragments it held
        // before. Removing each of them, one transaction apiece, keeps those restored copies from
        // sitting beside the fresh fragments created below.
        for (Fragment fragment : fragmentList) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
        vin = getIntent().getStringExtra("vin");
        encryptedVin = getIntent().getStringExtra("encryptedVin");
        TitleBarView titleBarView = findViewById(R.id.smarthome_main_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.smart_home_office), true);
        tabLayout = findViewById(R.id.smarthome_main_tab);
        viewPager = findViewById(R.id.smarthome_main_view_pager);
        // The tabs take their titles from the adapter's page titles once the adapter is set.
        // onRetry2 relies on those titles matching the two string resources.
        tabLayout.setupWithViewPager(viewPager);
        TabTitleStyleListener tabSelectedListener = new TabTitleStyleListener(this, 2);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 3);
        // One bundle is shared by both fragments, so they receive the same VIN and encrypted VIN.
        Bundle bundle = new Bundle();
        bundle.putString("vin", vin);
        bundle.putString("encryptedVin", encryptedVin);
        smartHomeFragment = new SmartHomeFragment();
        smartHomeFragment.setArguments(bundle);
        Fragment smartDeviceFragment = new SmartDeviceFragment();
        smartDeviceFragment.setArguments(bundle);
        // Order sets the tab positions: the smart home fragment is tab 0 and the smart device
        // fragment is tab 1.
        tabFragmentPagerAdapter.addFragment(smartHomeFragment, getString(R.string.txt_tabtitle_smarthome));
        tabFragmentPagerAdapter.addFragment(smartDeviceFragment, getString(R.string.txt_tabtitle_smartdevice));
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // Stores false under this key on every creation of the screen. A failed write is caught
        // and ignored, so setup still completes.
        try {
            boolean isFirstLaunch = false;
            EncryptedPreferences.getInstance().writePreferencesAtribute(this, "KEY_IS_FIRST_TIME", isFirstLaunch);
        } catch (PreferenceNotFoundException exception) {
            exception.getMessage();
        }
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onRetry2() {
        // Chooses the target by comparing the selected tab's text with the two title resources. A
        // missing tab or a null text throws from requireNonNull, and an empty title does nothing.
        int pos = tabLayout.getSelectedTabPosition();
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        String selectedTabTitle = Objects.requireNonNull(Objects.requireNonNull(tab).getText()).toString();
        if (TextUtils.isEmpty(selectedTabTitle))
            return;
        if (selectedTabTitle.equals(getString(R.string.txt_tabtitle_smarthome))) {
            openSmartHomeDetails();
        } else if (selectedTabTitle.equals(getString(R.string.txt_tabtitle_smartdevice))) {
            Intent intent = new Intent(this, SmartHomeVendorActivity.class);
            intent.putExtra("input_type", "new_home_configuration");
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whenever the details screen launched with code 2 returns, whatever its result code.
        if (requestCode == 2) {
            smartHomeFragment.viewModel.shareLocation(smartHomeFragment, smartHomeFragment.vin);
        }
    }

    public final void openSmartHomeDetails() {
        Intent intent = new Intent(this, SmartHomeDetailsActivity.class);
        intent.putExtra("input_type", "new_home_configuration");
        intent.putExtra("vin", vin);
        intent.putExtra("encryptedVin", encryptedVin);
        // Resets the shared list mode to 0 before the details screen opens. The device list screen
        // sets it to 1 or 2 instead.
        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().listMode = 0;
        startActivityForResult(intent, 2);
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
