package com.torvirel.cv.socialconnect.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import java.io.File
import java.io.FileOutputStream

/**
 * A trip milestone card (trip, route, times, distance, duration, speed, eco score, vehicle model),
 * opened from the trip summaries, that is shared as an image through CVShareMilestoneFragment.
 */
class CVSocialConnectActivity : BaseActivity(), ProgressHost {

    private lateinit var card: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_social_connect)
        findViewById<TitleBarView>(R.id.title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.title_activity_trip_summary_detail), false)
        card = findViewById(R.id.cl_milestone_card)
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
        findViewById<View>(R.id.btn_share).setOnClickListener { shareCard() }
    }

    /** Draws the card into a PNG in the cache folder and offers it to the share sheet. */
    private fun shareCard() {
        val dir = File(externalCacheDir ?: cacheDir, ".")
        dir.mkdirs()
        val file = File(dir, "${getString(R.string.title_activity_trip_summary_detail)}.png")
        val bitmap = Bitmap.createBitmap(card.width.coerceAtLeast(1), card.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        card.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
        card.draw(canvas)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        CVShareMilestoneFragment.shareImageUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        CVShareMilestoneFragment.shareSubject = findViewById<TextView>(R.id.tv_trip_name).text.toString()
        CVShareMilestoneFragment().show(supportFragmentManager, getString(R.string.title_activity_trip_summary_detail))
    }

    override fun hideProgress() {
        onBackPressed()
    }
}
