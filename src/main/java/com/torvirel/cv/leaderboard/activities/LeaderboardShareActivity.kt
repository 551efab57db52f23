package com.torvirel.cv.leaderboard.activities

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.databinding.DataBindingUtil
import androidx.datastore.core.LambdaDispatcher
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.ProfileDetailBinding
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter
import com.torvirel.cv.leaderboard.rest.ErrorMessageResolver
import com.torvirel.cv.leaderboard.viewmodel.fetchMaxxScore

/**
 * The driver's rank card (national, state and fleet rank, distance and duration of the month),
 * shared as an image. Extras: "Base64Image" (the driver's photo) and "USER_NAME". The data is
 * handled by LambdaDispatcher kind 6, the share by DispatchRunnable kind 19.
 */
class LeaderboardShareActivity : BaseActivity(), ProgressHost {

    companion object {
        /** The history request type of the current month. */
        const val DEFAULT_VALUE = 1
    }

    var binding: ProfileDetailBinding? = null
    /** Wrap the ordinal suffix after a rank, so it shows smaller than the number. */
    val ordinalStart = "<small>"
    val ordinalEnd = "</small>"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: ProfileDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_leaderboard_share)
        binding = data
        data.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.leaderboard_title), false)
        data.tvName.text = intent.getStringExtra("USER_NAME") ?: getString(R.string.hyphen_text)
        intent.getStringExtra("Base64Image")?.let {
            val bytes = Base64.decode(it, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { image -> data.ivAvatar.setImageBitmap(image) }
        }
        // The share button captures the card once the loader has been drawn.
        data.clBody.setOnClickListener {
            showLoader()
            Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 19))
        }
        ErrorMessageResolver.tripDetailsResult.observe(this, FunctionObserverAdapter(0, LambdaDispatcher(this, 6)))
        fetchMaxxScore(DEFAULT_VALUE)
    }

    override fun hideProgress() {
        onBackPressed()
    }
}
