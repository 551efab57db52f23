/*
 * Hosts two history tabs, alerts and notifications, in a view pager, and both fragments receive
 * the same driver, vehicle and page extras. onCreate first removes any fragments the manager
 * restored, then builds the pager adapter, and may move to another page when the alert type extra
 * is 605 or 606. A notification broadcast receiver is registered in onStart and unregistered in
 * onStop. Both back paths clear the application's alertsScreenOpen flag.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertsReceiver;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.alerts.fragment.AlertsHistoryFragment;
import com.torvirel.adrenox.alerts.fragment.NotificationHistoryFragment;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/** Displays alerts and notifications through a view pager
 */
public class AlertsAndNotificationActivity extends BaseActivity implements ProgressHost, ActionListener {

    /**
     * All four are read from the intent. alertType is set only when the "alert Type" extra, with
     * its space, is present, and stays null otherwise.
     */
    public String driverId, fleetVin, alertType, pageName;
    public ViewPager viewPager;
    public AlertsHistoryFragment alertsHistoryFragment;
    /**
     * Passed to both the tab style listener and the pager adapter.
     */
    public static final int DEFAULT_TAB = 0;
    public final Handler mainHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts_and_notification_activity);

        // Removes fragments restored after recreation so that only the new pair built below is
        // attached. Each removal is committed in its own transaction.
        FragmentManager prevFrag = getSupportFragmentManager();
            for (Fragment frag : prevFrag.getFragments()) {
                prevFrag.beginTransaction().remove(frag).commit();
            }

        driverId = getIntent().getStringExtra("driverID");
        fleetVin = getIntent().getStringExtra("fleetVin");
        pageName = getIntent().getStringExtra("pageName");
        if (getIntent().hasExtra("alert Type")) {
            alertType = getIntent().getStringExtra("alert Type");
        }

        final TitleBarView titleBarView = findViewById(R.id.alerts_and_notification_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.alerts_and_notification_title), false);

        TabLayout tabLayout = findViewById(R.id.alerts_and_notification_tab);
        viewPager = findViewById(R.id.alerts_and_notification_view_pager);
        // Once the adapter is set below, the tabs take their titles from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabStyleListener(AlertsAndNotificationActivity.this, tabLayout, DEFAULT_TAB));

        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), DEFAULT_TAB);

        Bundle bundle = new Bundle();
        // One bundle is shared by both fragments, so they get identical driver, vehicle and page
        // arguments.
        bundle.putString("driverID", driverId);
        bundle.putString("fleetVin", fleetVin);
        bundle.putString("pageName", pageName);

        alertsHistoryFragment = new AlertsHistoryFragment();
        alertsHistoryFragment.setArguments(bundle);
        tabFragmentPagerAdapter.addFragment(alertsHistoryFragment, getString(R.string.alerts_tab_text));
        NotificationHistoryFragment notificationHistoryFragment = new NotificationHistoryFragment();
        notificationHistoryFragment.setArguments(bundle);
        tabFragmentPagerAdapter.addFragment(notificationHistoryFragment, getString(R.string.notifications_tab_text));
        CommonHelper.isRestrictedRegion();
        viewPager.setAdapter(tabFragmentPagerAdapter);
        if (alertType != null && (alertType.equalsIgnoreCase("605")
                ||alertType.equalsIgnoreCase("606")))
            viewPager.setCurrentItem(3);
    }

    @Override
    public void hideProgress() {
        // onBackPressed already clears alertsScreenOpen, so the assignment that follows sets it a
        // second time.
        onBackPressed();
        MahindraApplication.getInstance().alertsScreenOpen = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MahindraApplication.getInstance().alertsScreenOpen = false;

    }

    // Receiver for notification broadcasts
    public final AlertsReceiver notificationReceiver = new AlertsReceiver(this, 3);

    // Stops listening for notification broadcasts
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart so that the receiver listens only between start
        // and stop. Unregistering a receiver that isn't registered throws
        // IllegalArgumentException.
        if (notificationReceiver != null) unregisterReceiver(notificationReceiver);
    }

    // Starts listening for notification broadcasts
    @Override
    public void onStart() {
        super.onStart();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and senders must use
        // this exact action string.
        registerReceiver(notificationReceiver, new IntentFilter("MAHINDRA_NOTIFICATION"), Context.RECEIVER_NOT_EXPORTED);
    }
}
