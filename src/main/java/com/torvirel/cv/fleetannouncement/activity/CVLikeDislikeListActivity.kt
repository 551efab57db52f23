/*
 * Shows an announcement's reactions in two tabs, like first and dislike second. onCreate reads the
 * announcement id, starts a summary fetch in the view model's scope and observes
 * ErrorMessages.summaryHandler. The static setupReactionTabs stores both counts, picks an icon for
 * each and wires the pager, tabs and page callback. The iconResIds and counts arrays share
 * indices, and onDestroy drops the binding and clears the shared summary value.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.datastore.core.LambdaDispatcher
import androidx.lifecycle.viewModelScope
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.LdaBinding
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.fragments.DislikeFragment
import com.torvirel.cv.fleetannouncement.fragments.LikeFragment
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import com.torvirel.cv.fleetannouncement.viewmodel.FetchSummaryContinuation
import com.torvirel.cv.leaderboard.adapter.RankingPagerAdapter
import kotlinx.coroutines.launch

class CVLikeDislikeListActivity : BaseActivity(), ProgressHost{
    /**
     * Index 0 is the like tab and index 1 the dislike tab; setupReactionTabs swaps in the active
     * icons.
     */
    val iconResIds = arrayListOf(R.drawable.ic_like_normal,R.drawable.ic_dislike_normal)
    val counts = arrayListOf(DEFAULT_COUNT,DEFAULT_COUNT)
    private var binding: LdaBinding?=null
    var announcementId : Int ?=null
    private val viewModel: AnnouncementViewModel by viewModels()
    companion object{
        @JvmStatic
        fun setupReactionTabs(
            activity: CVLikeDislikeListActivity,
            leaderboard: Int,
            downloads:Int
        ) {
            // The binding is null after onDestroy; the counts and icons below are still written
            // then, but the pager is left unset.
            val binding = activity.binding
            activity.counts[0] = leaderboard
            activity.counts[1] = downloads
            // A count above zero picks the active icon, and zero or less the normal one:
            // leaderboard 3 with downloads 0 gives ic_like_active and ic_dislike_normal.
            if(leaderboard>0){
                activity.iconResIds[0] = R.drawable.ic_like_active
            }else{
                activity.iconResIds[0] = R.drawable.ic_like_normal
            }
            if(downloads>0){
                activity.iconResIds[1] = R.drawable.ic_dislike_active
            }else{
                activity.iconResIds[1] = R.drawable.ic_dislike_normal
            }

            // Fragments are added in tab order, LikeFragment at 0 and DislikeFragment at 1,
            // matching the array indices.
            val pagerAdapter = RankingPagerAdapter(activity.supportFragmentManager, activity.lifecycle, 2);
            pagerAdapter.addFragment(LikeFragment())
            pagerAdapter.addFragment(DislikeFragment())

            binding?.run {
                viewPager.apply {
                    adapter = pagerAdapter
                }
                // links the tab layout to the pager pages
                com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, MultiCallback(activity, 7)).attach()
                viewPager.registerOnPageChangeCallback(LikeDislikePageCallback(this, activity))
            }
        }
        const val DEFAULT_COUNT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LdaBinding.inflate (layoutInflater)
        setContentView(binding?.root)
        val intent = getIntent()
        if (intent != null) {
            // getIntExtra returns 0 when the extra is absent, so announcementId is non-null
            // whenever an intent exists, and the fetch below then runs with 0.
            announcementId = intent.getIntExtra(
                "ANNOUNCEMENT_ID",
                0
            )
        }
        announcementId?.let {
            viewModel.viewModelScope.launch(block = FetchSummaryContinuation(it, null))
        }
        ErrorMessages.summaryHandler.observe(this, FunctionObserverAdapter(4, LambdaDispatcher(this, 2)))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // summaryHandler lives outside this activity and LiveData hands its current value to new
        // observers, so it is cleared here to keep a later observer from getting this result
        // replayed.
        ErrorMessages.summaryHandler.value = null
    }

    override fun hideProgress() {
        onBackPressed()
    }
}
