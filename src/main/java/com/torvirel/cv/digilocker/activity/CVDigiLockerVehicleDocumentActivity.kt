package com.torvirel.cv.digilocker.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.fragment.DriverDlFragment
import com.torvirel.cv.digilocker.fragment.VehiclesFragment
import com.torvirel.cv.leaderboard.adapter.RankingPagerAdapter

/**
 * The owner's DigiLocker documents: a vehicles tab (vehicle documents) and a drivers tab (driving
 * licences and the consent requests to the drivers).
 */
class CVDigiLockerVehicleDocumentActivity : BaseActivity() {

    lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_digilocker_vehicle_document)
        findViewById<TitleBarView>(R.id.title_bar).setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_document_label), false)
        tabLayout = findViewById(R.id.tab_layout)
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        val pagerAdapter = RankingPagerAdapter(supportFragmentManager, lifecycle, 0)
        pagerAdapter.addFragment(VehiclesFragment())
        pagerAdapter.addFragment(DriverDlFragment())
        pager.adapter = pagerAdapter
        val titles = arrayOf(getString(R.string.cv_vehicles), getString(R.string.cv_drivers))
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = titles[position] }.attach()
        tabLayout.addOnTabSelectedListener(com.google.android.material.tabs.TabTitleStyleListener(this, 6))
    }
}
