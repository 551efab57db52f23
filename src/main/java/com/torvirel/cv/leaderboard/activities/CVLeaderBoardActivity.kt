package com.torvirel.cv.leaderboard.activities

import android.os.Bundle
import android.view.View
import androidx.datastore.core.LambdaDispatcher
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver
import com.torvirel.cv.leaderboard.viewmodel.fetchTripDetails

/**
 * Leaderboard: the user's national and state rank, then the driver ranking and (unless UserRoleHelpers.isFleetManager())
 * the fleet ranking pages. The ranking result is handled by LambdaDispatcher kind 4.
 */
class CVLeaderBoardActivity : BaseActivity(), ProgressHost {

    /** Views that the ranking handler fills. */
    class Views(root: View) {
        @JvmField val tabs: View = root.findViewById(R.id.leaderboard_tabs)
        @JvmField val pager: View = root.findViewById(R.id.leaderboard_pager)
        @JvmField val nationalRank: View = root.findViewById(R.id.leaderboard_national_ranking)
        @JvmField val stateRank: View = root.findViewById(R.id.leaderboard_state_ranking)
    }

    var binding: Views? = null
    var tabNames: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_leaderboard)
        binding = Views(window.decorView)
        findViewById<TitleBarView>(R.id.cv_leaderboard_titlebar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_leader_board), false)
        tabNames = arrayOf(getString(R.string.cv_driver_ranking), getString(R.string.cv_fleet_ranking))
        ErrorMessageResolver.driverRankingResult.observe(this, FunctionObserverAdapter(0, LambdaDispatcher(this, 4)))
        fetchTripDetails()
    }

    override fun hideProgress() {
        // The title bar's back action closes the screen.
        onBackPressed()
    }
}
