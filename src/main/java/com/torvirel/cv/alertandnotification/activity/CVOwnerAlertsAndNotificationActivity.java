package com.torvirel.cv.alertandnotification.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alertandnotification.fragment.CVOwnerAlertsHistoryFragment;
import com.torvirel.cv.alertandnotification.fragment.CVOwnerNotificationHistoryFragment;

/**
 * Fleet owner's alert and notification history: one tab per history fragment. The extra
 * "anr_page" picks the tab that opens first.
 */
public class CVOwnerAlertsAndNotificationActivity extends BaseActivity implements ProgressHost {

    public static final int DEFAULT_TAB = 0;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts_and_notification_activity);

        TitleBarView titleBarView = findViewById(R.id.alerts_and_notification_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.alerts_and_notification_title), false);

        TabLayout tabLayout = findViewById(R.id.alerts_and_notification_tab);
        viewPager = findViewById(R.id.alerts_and_notification_view_pager);
        tabLayout.setupWithViewPager(viewPager);

        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), DEFAULT_TAB);
        pagerAdapter.addFragment(new CVOwnerAlertsHistoryFragment(), getString(R.string.alerts_tab_text));
        pagerAdapter.addFragment(new CVOwnerNotificationHistoryFragment(), getString(R.string.notifications_tab_text));
        viewPager.setAdapter(pagerAdapter);
        // ViewPager keeps an index past the last tab on the last tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("anr_page", DEFAULT_TAB));
    }

    @Override
    public void hideProgress() {
        onBackPressed();
    }
}
