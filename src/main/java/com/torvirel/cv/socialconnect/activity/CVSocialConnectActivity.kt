package com.torvirel.cv.socialconnect.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R

/**
 * A trip milestone card (trip, route, times, distance, duration, speed, eco score, vehicle model),
 * opened from the trip summaries, that is shared as an image through CVShareMilestoneFragment.
 */
class CVSocialConnectActivity : BaseActivity(), ProgressHost {

    /** The screen's views: b is the share button and d the card that is drawn into the image. */
    lateinit var binding: com.google.android.datatransport.runtime.ScreenBinding
    var captureLayout: LinearLayout? = null
    var milestoneTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_social_connect)
        val titleBar = findViewById<TitleBarView>(R.id.title_bar)
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_activity_trip_summary_detail), false)
        val extras = intent.extras
        fun show(viewId: Int, key: String) {
            findViewById<TextView>(viewId).text = extras?.get(key)?.toString() ?: getString(R.string.hyphen_text)
        }
        show(R.id.tv_trip_name, "tripName")
        show(R.id.tv_trip_source, "trip_source")
        show(R.id.tv_trip_end, "trip_end")
        show(R.id.tv_trip_start_time, "trip_start_time")
        show(R.id.tv_trip_end_time, "trip_end_time")
        show(R.id.tv_distance_travelled, "distance_travelled")
        show(R.id.tv_travel_time, "travel_time")
        show(R.id.tv_avg_speed, "avg_speed")
        show(R.id.tv_eco_score, "EcoScoreValue")
        show(R.id.tv_leaf_rating, "LeafRating")
        show(R.id.tv_vehicle_model, "vehicleModel")
        milestoneTitle = findViewById<TextView>(R.id.tv_trip_name).text.toString()
        val shareButton = findViewById<Button>(R.id.btn_share)
        binding = com.google.android.datatransport.runtime.ScreenBinding(
            findViewById<ConstraintLayout>(R.id.cl_social_connect_root), titleBar, shareButton, null,
            findViewById<LinearLayout>(R.id.cl_milestone_card), null, null, null, null, null, null
        )
        // Draws the card into a PNG and offers it through CVShareMilestoneFragment.
        shareButton.setOnClickListener(DispatchingClickListener(this, 29))
    }

    override fun hideProgress() {
        onBackPressed()
    }
}
