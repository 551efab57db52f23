/*
 * Opens the owner's checklist history as two tabs, acknowledged and then ignored, each a fragment
 * that gets the ownerId from the intent as its checklistId. onCreate inflates the tab layout, sets
 * the title bar, links the tabs to the pager and fills the pager adapter. The listener callbacks
 * either open the add-consignment screen or go back.
 */
package com.torvirel.cv.vehiclechecklist.activities

import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabTitleStyleListener
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.ViewActionListener
import com.torvirel.adrenox.databinding.TabPagerBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.consignmentmanagement.owner.activity.AddConsignmentActivity
import com.torvirel.cv.vehiclechecklist.fragments.VCChecklistHistoryIgnoredFragment
import com.torvirel.cv.vehiclechecklist.fragments.VCCheklistHistoryAcknowledgedFragment
import com.torvirel.cv.vehiclechecklist.viewmodel.VehicleChecklistViewModel

class VCOwnerChecklistHistory : BaseActivity(), ProgressHost, ActionListener,
    ViewActionListener {
    var binding: TabPagerBinding? = null
    private var ownerId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        if (intent != null) {
            // With no extra, ownerId becomes -1, and -1 is passed to both fragments.
            ownerId = intent?.getIntExtra("ownerId", -1)
        }
        val viewModel = androidx.lifecycle.ViewModelProvider(this).get(
            VehicleChecklistViewModel::class.java
        )
        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, getString(R.string.vc_cheklist_history), false)
        // The tabs are tied to the pager here, and the pager's adapter is attached at the end of
        // onCreate.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.tabLayout?.addOnTabSelectedListener(TabTitleStyleListener(this, 10))
        val adapter = TabFragmentPagerAdapter(supportFragmentManager,6)
        // Both fragments get the same empty name and number, the same timestamp pattern and a
        // pending count of zero. Only the fragment class differs.
        val pendingHistoryFragment =
            VCCheklistHistoryAcknowledgedFragment().apply {
                this.checklistName = ""
                this.vehicleNumber = ""
                this.dateFormatPattern = "yyyy-MM-dd HH:mm:ss"
                this.pendingCount = 0
                this.checklistId = ownerId
            }
        val historyFragment =
            VCChecklistHistoryIgnoredFragment().apply {
                this.checklistName = ""
                this.vehicleNumber = ""
                this.dateFormatPattern = "yyyy-MM-dd HH:mm:ss"
                this.pendingCount = 0
                this.checklistId = ownerId
            }
        adapter.apply {
            // The order of insertion sets the tab order: acknowledged first, ignored second.
            addFragment(
                pendingHistoryFragment, getString(R.string.vc_acknowlwdged)
            )
            addFragment(
                historyFragment,
                getString(R.string.vc_ignored)
            )
            binding?.viewPager?.setAdapter(adapter)
        }
    }

    /**
     * Starts the add-consignment screen on top of this one.
     */
    override fun onRetry2() {
        startActivity(Intent(this, AddConsignmentActivity::class.java))
    }

    /**
     * hideProgress and onAction2 both go through the base back handling, the same as pressing
     * back.
     */
    override fun hideProgress() {
        super.onBackPressed()
    }

    override fun onAction2() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
