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
import com.torvirel.cv.leaderboard.viewmodel.fetchDriverRanking

/**
 * Month-by-month Maxx score history. The result is handled by LambdaDispatcher kind 5.
 */
class CVMaxxScoreSummaryActivity : BaseActivity(), ProgressHost {

    class Views(root: View) {
        @JvmField val noDataText: View = root.findViewById(R.id.tv_no_data)
        @JvmField val scoreList: View = root.findViewById(R.id.rv_maxx_score_summary)
    }

    var binding: Views? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_maxx_score_summary)
        binding = Views(window.decorView)
        findViewById<TitleBarView>(R.id.title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_maxx_score_summary), false)
        ErrorMessageResolver.maxxScoreResult.observe(this, FunctionObserverAdapter(0, LambdaDispatcher(this, 5)))
        fetchDriverRanking()
    }

    override fun hideProgress() {
        onBackPressed()
    }
}
