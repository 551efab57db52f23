/*
 * Hosts four trip-status tabs in a ViewPager. onCreate first removes every fragment the fragment
 * manager still holds, committing each removal at once. It then links a TabFragmentPagerAdapter
 * holding scheduled, in-transit, completed and cancelled fragments to the TabLayout, and selects
 * the tab named by the ts_page extra when extras exist. onRetry2 opens AddConsignmentActivity;
 * hideProgress and onAction2 close the screen.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.RetryListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.fragment.CancelledFragment;
import com.torvirel.cv.consignmentmanagement.owner.fragment.CompletedFragment;
import com.torvirel.cv.consignmentmanagement.owner.fragment.InTransitFragment;
import com.torvirel.cv.consignmentmanagement.owner.fragment.ScheduledFragment;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;

import java.util.Iterator;
import java.util.List;

public class ConsignmentManagementActivity extends BaseActivity implements ProgressHost, ActionListener, RetryListener, ResultListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignment_management);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After a restore this holds the fragments recreated by the framework; on a first start it
        // is empty.
        List<Fragment> fragments = supportFragmentManager.getFragments();
        Iterator iterator = fragments.iterator();
        // The inner loop removes one fragment per pass; when the iterator runs out, the setup
        // below runs once and returns, so the UI is built only after all removals.
        while(true){
            while (true) {
                if (!iterator.hasNext()) {
                    TitleBarView titleBar = findViewById(R.id.cv_cm_titlebar);
                    titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cm_title_bar), true);
                    tabLayout = findViewById(R.id.cv_consignment_management_tab);
                    viewPager = findViewById(R.id.cv_consignment_management_view_pager);
                    tabLayout.setupWithViewPager(viewPager);
                    tabLayout.addOnTabSelectedListener(new com.google.android.material.tabs.TabTitleStyleListener(this, 5));

                    TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 6);
                    ScheduledFragment scheduledFragment = new ScheduledFragment();
                    InTransitFragment inTransitFragment = new InTransitFragment();
                    CompletedFragment completedFragment = new CompletedFragment();
                    CancelledFragment cancelledFragment = new CancelledFragment();

                    // Insertion order fixes the tab indexes: 0 scheduled, 1 in transit, 2
                    // completed, 3 cancelled.
                    adapter.addFragment(scheduledFragment, getString(R.string.cv_cm_scheduled));
                    adapter.addFragment(inTransitFragment, getString(R.string.cv_cm_transit));
                    adapter.addFragment(completedFragment, getString(R.string.cv_cm_completed));
                    adapter.addFragment(cancelledFragment, getString(R.string.cv_cancelled));

                    viewPager.setAdapter(adapter);

                    if (getIntent() != null && getIntent().getExtras() != null) {
                        // Defaults to 0; for example ts_page 2 selects the completed tab. getTabAt
                        // returns null outside 0 to 3, so select() would then throw.
                        int index = getIntent().getIntExtra("ts_page", 0);
                        tabLayout.getTabAt(index).select();
                    }

                    return;
                }

                // Remove fragments left over from a previous instance
                Fragment fragment = (Fragment) iterator.next();
                androidx.fragment.app.FragmentTransaction fragmentManager = supportFragmentManager.beginTransaction();
                fragmentManager.remove(fragment);
                // commitNow applies the removal synchronously, so each fragment is gone before the
                // next pass and before the new adapter is attached.
                fragmentManager.commitNow();
            }
        }
    }

    /**
     * This progress callback closes the screen through the default back handling.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    /**
     * Starts AddConsignmentActivity on top; this screen stays in the back stack.
     */
    @Override
    public final void onRetry2() {
        Intent intent = new Intent(this, AddConsignmentActivity.class);
        startActivity(intent);
    }

    /**
     * Results reported to this activity are ignored.
     */
    @Override
    public final void onResult(int count, String name) {
    }
}
