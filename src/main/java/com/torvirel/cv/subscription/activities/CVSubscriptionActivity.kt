/*
 * Shows subscriptions in three tabs backed by a ViewPager2. onCreate inflates and checks the
 * layout and builds a TbtButtonsBinding. It seeds tabCounts through populateTabs, sets the title
 * and a tab selection listener, and observes a view state whose every emission calls
 * setupViewPager. onResume launches fetchInvoicesSuspend on each resume. setupViewPager builds a
 * fresh three-fragment adapter and replaces the tab mediator on every call. Once onDestroy nulls
 * the binding, setupViewPager still builds an adapter but attaches nothing.
 */
package com.torvirel.cv.subscription.activities

import android.os.Bundle
import android.support.v4.media.session.ScreenHelpers
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.torvirel.adrenox.alerts.activity.TabStyleListener
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.TbtButtonsBinding
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter
import com.torvirel.cv.leaderboard.adapter.RankingPagerAdapter
import com.torvirel.cv.subscription.fragments.CVSubscriptionActiveFragment
import com.torvirel.cv.subscription.fragments.CVSubscriptionExpiredFragment
import com.torvirel.cv.subscription.fragments.CVSubscriptionExpiringFragment
import com.torvirel.cv.subscription.viewmodel.fetchInvoicesSuspend
import com.torvirel.cv.subscription.viewmodel.SubscriptionViewModel
import kotlinx.coroutines.launch
class CVSubscriptionActivity: BaseActivity(), ProgressHost {
    private var binding: TbtButtonsBinding? = null
    /**
     * Kept so that the previous mediator can be detached before a new one is attached on the next
     * rebuild.
     */
    private var tabMediator: TabLayoutMediator? = null
    private val viewModel by viewModels<SubscriptionViewModel>()
    /**
     * Keyed by the localized tab label, with populateTabs seeding one entry per label. Two labels
     * that resolve to the same text would share a single entry.
     */
    val tabCounts = mutableMapOf<String, Int>()

    companion object{
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.cv_activity_subscripiton, null, false)
        // Every view of the layout is required; the first one missing fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        if (ScreenHelpers.findChildView(R.id.cv_cm_guideline_h_98, view) as Guideline? == null) missingView(R.id.cv_cm_guideline_h_98)
        if (ScreenHelpers.findChildView(R.id.cv_cm_guideline_v_5, view) as Guideline? == null) missingView(R.id.cv_cm_guideline_v_5)
        if (ScreenHelpers.findChildView(R.id.cv_cm_guideline_v_95, view) as Guideline? == null) missingView(R.id.cv_cm_guideline_v_95)
        val tabLayout = ScreenHelpers.findChildView(R.id.cv_subscription_tab, view) as TabLayout? ?: missingView(R.id.cv_subscription_tab)
        val titleBar = ScreenHelpers.findChildView(R.id.cv_subscription_titlebar, view) as TitleBarView? ?: missingView(R.id.cv_subscription_titlebar)
        val viewPager = ScreenHelpers.findChildView(R.id.cv_subscription_viewpager, view) as ViewPager2? ?: missingView(R.id.cv_subscription_viewpager)
        if (ScreenHelpers.findChildView(R.id.guideline_title_bar, view) as Guideline? == null) missingView(R.id.guideline_title_bar)
        // This line view, the title bar, the tab layout and the pager are kept. The guidelines are
        // only checked for presence.
        val lineView = ScreenHelpers.findChildView<android.view.View>(R.id.view, view) ?: missingView(R.id.view)

        val root = view as ConstraintLayout
        // Later code casts the title bar back out of liveData, the tab layout out of listener and
        // the pager out of payload. This argument order must keep those views in those fields, or
        // the casts throw.
        binding = TbtButtonsBinding(root, tabLayout, titleBar, viewPager, lineView, 1)
        setContentView(root)
        populateTabs()
        // Copying the var into a local lets the null check smart-cast it.
        val v = binding
        if (v != null) {
            val headerString =  this.getString(R.string.cv_subscription)
            (v.liveData as TitleBarView).setHeader(R.drawable.ic_arrow_18 ,headerString,false )
            val setTabListener = TabStyleListener(4, this, v)
            (v.listener as TabLayout).addOnTabSelectedListener(setTabListener)

        }
        (viewModel.viewStates?.c_2!! as androidx.lifecycle.LiveData<Any?>).observe(this, FunctionObserverAdapter<Any?>(11) {
            // The observe call above requires viewStates and its c_2 to be non-null when onCreate
            // runs. This block runs on every value emitted while the activity is started, and each
            // run rebuilds the pager.
            setupViewPager()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Launched on every resume, not only at creation, so returning to this screen fetches
        // again. The job runs in viewModelScope until the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.fetchInvoicesSuspend() }
    }
    fun populateTabs() {
        // Each of the three labels starts at INITIAL_STATE, which is 0.
        tabCounts[getString(R.string.cv_active_subscription)] = INITIAL_STATE
        tabCounts[getString(R.string.cv_expiring_subscription)] = INITIAL_STATE
        tabCounts[getString(R.string.cv_expired_subscription)] = INITIAL_STATE
    }
    fun setupViewPager() {
        // Fragments are added in tab order: position 0 is active, 1 is expiring and 2 is expired.
        // Every call creates new fragment instances.
        val adapter = RankingPagerAdapter(supportFragmentManager, lifecycle, 2)
        adapter.addFragment(CVSubscriptionActiveFragment())
        adapter.addFragment(CVSubscriptionExpiringFragment())
        adapter.addFragment(CVSubscriptionExpiredFragment())

        val viewPagerObject = binding
        if(viewPagerObject != null) {
            (viewPagerObject.payload as ViewPager2).adapter = adapter

            // The old mediator is detached first so it stops syncing tabs with the pager; on the
            // first call tabMediator is null and this step is skipped. attach() on the new
            // mediator then rebuilds the tabs from the new adapter.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(viewPagerObject.listener as TabLayout, viewPagerObject.payload as ViewPager2,
                MultiCallback(this, 19)
            ).also { it.attach() }
        }
    }

}
