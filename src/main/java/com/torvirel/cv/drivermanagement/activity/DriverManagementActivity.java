/*
 * Hosts the driver-management screen with two tabs, assigned and not assigned drivers, each a
 * fragment whose callback field points back to this activity. Public helpers dial a driver, open
 * their trips or open the edit form. onPairResult and onRetry2 start the add-driver flows, either
 * through ContactActivity, a manual form or a bottom sheet.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabTitleStyleListener;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment;
import com.torvirel.cv.drivermanagement.fragment.AssignedFragment;
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment;
import com.torvirel.cv.drivermanagement.listener.DriverEventListener;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;

import java.util.Objects;

public class DriverManagementActivity extends BaseActivity implements ProgressHost,
        ActionListener, com.torvirel.adrenox.common.views.ActionListener, TitleBarListener,
        PairResultListener, DriverEventListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void hideProgress() {
        // Leaves the screen through the normal back handling, as onAction2 does.
        super.onBackPressed();
    }

    @Override
    public void onPairResult(String type, String mobile) {
        // Only the exact lowercase types contact and manual act; null, empty or other values are
        // ignored.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("contact")) {
                // ContactActivity matches none of its own types against this value, so a picked
                // contact goes on to CVAddDriverActivity.
                MahindraApplication.getInstance().contactRequestType = "dm_name_mobile";
                Intent intent = new Intent(DriverManagementActivity.this, ContactActivity.class);
                startActivity(intent);
            } else if (type.equals("manual")) {
                Intent intent = new Intent(DriverManagementActivity.this, CVAddDriverActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRetry2() {
        FragmentManager fm = getSupportFragmentManager();
        // Creates a new bottom sheet each time, titled with the add-driver string and given
        // page=places; the EditRoute tag names it in the fragment manager.
        AddDriverDeetailsBottomSheetFragment driverDetailsBottomSheetFragment = new
                AddDriverDeetailsBottomSheetFragment(this, getString(R.string.add_driver));
        Bundle bundle = new Bundle();
        bundle.putString("page", "places");
        driverDetailsBottomSheetFragment.setArguments(bundle);
        driverDetailsBottomSheetFragment.show(fm, "EditRoute");
    }

    @Override
    public void onAction2() {
        super.onBackPressed();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_driver_management);
        FragmentManager fm = getSupportFragmentManager();
        // Drop every fragment still held by the fragment manager
        for (Fragment fragment : fm.getFragments()) {
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            // commitNow applies each removal at once, so fragments restored from saved state are
            // gone before the two new tab fragments are added below.
            transaction.commitNow();
        }
        tabLayout = findViewById(R.id.driver_management_tab);
        viewPager = findViewById(R.id.driver_management_view_pager);
        // Because the tabs are linked to the pager before setAdapter, the tab titles are filled
        // from the adapter's page titles once it is set.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabTitleStyleListener(DriverManagementActivity.this, 7));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 8);
        AssignedFragment assignedFragment = new AssignedFragment();
        NonAssignedFragment nonAssignedFragment = new NonAssignedFragment();
        TitleBarView title = findViewById(R.id.cvDrivertitlebar);
        title.setHeader(R.drawable.ic_arrow_18, getString(R.string.driver_management), true);
        // The order of addFragment calls sets the tab order, assigned first and not assigned
        // second; openEditDriver reads the chosen tab's title.
        adapter.addFragment(assignedFragment, getString(R.string.assigned));
        assignedFragment.callback = this;
        adapter.addFragment(nonAssignedFragment, getString(R.string.not_assigned));
        nonAssignedFragment.callback = this;
        viewPager.setAdapter(adapter);
    }

    public void dialDriver(String mobile) {
        if (ContextCompat.checkSelfPermission(DriverManagementActivity.this,
                "android.permission.CALL_PHONE") == 0) {
            // Needs CALL_PHONE granted and a non-empty number; for example " 12345 " becomes
            // tel:12345 and opens the dialer with it, without placing the call.
            if (!TextUtils.isEmpty(mobile)) {
                String uri = "tel:" + mobile.trim();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            }
        } else {
            // Without the permission it asks for it with request code 1 and does not dial.
            requestPermissionsWithRationale(new String[]{"android.permission.CALL_PHONE"},
                    R.string.main_permission_request, 1);
        }
    }

    public void openTripAssigned(DriverDataModel driverDataModel) {
        // Skips drivers whose first name is null or empty; the id and first name go to the trip
        // screen as id_driver and driver_name.
        if (!TextUtils.isEmpty(driverDataModel.getFirstName())) {
            Intent intent = new Intent(DriverManagementActivity.this, DriverManagementTripAssignedActivity.class);
            intent.putExtra("id_driver", driverDataModel.getDriverId());
            intent.putExtra("driver_name", driverDataModel.getFirstName());
            startActivity(intent);
        }
    }

    public void openEditDriver(DriverDataModel driverDataModel) {
        // The image moves to the application singleton and is cleared on the passed model, which
        // the caller also holds, so the extra below carries no image.
        MahindraApplication.getInstance().editDriverImage = driverDataModel.getImage();
        driverDataModel.setImage(null);
        TabLayout tabLayout = this.tabLayout;
        // Title of the selected tab, sent as tab_selected; requireNonNull throws if no tab is
        // selected or the tab has no text.
        String charSequence = Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(tabLayout.getSelectedTabPosition())).getText()).toString();
        Intent intent = new Intent(DriverManagementActivity.this, CVAddDriverActivity.class);
        intent.putExtra("driver_model_data_edit", driverDataModel);
        intent.putExtra("tab_selected", charSequence);
        startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
