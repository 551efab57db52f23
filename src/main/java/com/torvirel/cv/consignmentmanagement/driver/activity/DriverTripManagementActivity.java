/*
 * Shows the driver's trips in two tabs, upcoming and completed, each a fresh fragment in a
 * ViewPager linked to a TabLayout. onCreate clears fragments the manager already holds, builds the
 * adapter and may open a tab chosen by the launching intent. Both action callbacks navigate back
 * through the default back handling.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabTitleStyleListener;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ActionCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.fragment.CompletedFragment;
import com.torvirel.cv.consignmentmanagement.driver.fragment.UpcomingFragment;

import java.util.List;

    public class DriverTripManagementActivity extends BaseActivity implements ProgressHost, ActionListener, ActionCallback {
    public TabLayout        tabLayout;
    public ViewPager        viewPager;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_driver_trip_management);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Removes each fragment the manager already holds, such as ones restored from saved state,
        // so only the two new tab fragments created below are attached.
        for (Fragment fragment : fragmentManager.getFragments()) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // commitNow runs each removal synchronously, so it is finished before the pager
            // adapter is set.
            transaction.commitNow();
        }
        TitleBarView titleBarView   = findViewById(R.id.cv_cm_driver_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cm_trip_management), false);

        tabLayout                   = findViewById(R.id.cv_driver_cm_tab);
        viewPager                   = findViewById(R.id.cv_driver_cm_view_pager);
        // Tabs are linked to the pager before it has an adapter; they are filled in when
        // setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabTitleStyleListener(this, 4));

        TabFragmentPagerAdapter manageViewPagerAdapter  = new TabFragmentPagerAdapter(getSupportFragmentManager(), 6);

        UpcomingFragment upCommingFragmentTripManagement  = new UpcomingFragment();
        CompletedFragment completedFragmentTripManagement  = new CompletedFragment();

        // The order of the addFragment calls fixes the tab indices: 0 is upcoming, 1 is completed.
        manageViewPagerAdapter.addFragment(upCommingFragmentTripManagement, getString(R.string.cv_cm_upcoming));
        manageViewPagerAdapter.addFragment(completedFragmentTripManagement, getString(R.string.cv_cm_completed));
        viewPager.setAdapter(manageViewPagerAdapter);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // ts_page defaults to 0 and must be 0 or 1; any other value makes getTabAt return
            // null, and select then throws.
            int selectedPage = getIntent().getIntExtra("ts_page", 0);
            tabLayout.getTabAt(selectedPage).select();
        }
    }
    /** {@inheritDoc} */
    @Override
    public void onAction1() {
        super.onBackPressed();
    }
    /** {@inheritDoc} */
    @Override
    public void onRetry1() {

    }
    /** {@inheritDoc} */
    @Override
    public void onAction2() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
