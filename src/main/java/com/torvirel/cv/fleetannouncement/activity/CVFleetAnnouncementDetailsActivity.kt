package com.torvirel.cv.fleetannouncement.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.databinding.FleetAnnouncementDetailsBinding
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.adapters.PollResultAdapter
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.models.ReactAnnouncement
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import com.torvirel.cv.fleetannouncement.viewmodel.FetchRepliesContinuation
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * One announcement or poll, opened with the "poll_id" extra (a push notification or the home
 * screen's poll action): its text, like/dislike, comment count and the poll answers to vote on.
 * Results come back through DetailsResponseHandler: 1 details, 0 a vote, 2 a reaction.
 */
class CVFleetAnnouncementDetailsActivity : BaseActivity() {

    /** The details views under the names the response handler uses. */
    class Views(val data: FleetAnnouncementDetailsBinding) {
        val title: TextView = data.textOne
        val description: TextView = data.dateText
        val createdOn: TextView = data.textFive
        val createdBy: TextView = data.textFour
        val commentCount: TextView = data.textThree
        val pollType: TextView = data.titleText
        val pollRecycler: RecyclerView = data.attachmentsRecycler
        val pollActionView: View = data.root.findViewById(R.id.polling_layout)
        val countdownLayout: View = data.authorText
        val countdownText: TextView = data.dateLabel
        val timerText: TextView = data.dateLabel
        val pollEnded: TextView = data.textSix
        val likeText: TextView = data.statusText
        val dislikeText: TextView = data.timeText
    }

    var binding: Views? = null
    lateinit var fleetAnnouncementModel: FleetAnnouncementModel
    var pollAdapter: PollResultAdapter? = null
    var countDownTimer: CountDownTimer? = null
    val announcementViewModel: AnnouncementViewModel by viewModels()
    val commentRequestCode = 1001
    var announcementId: Int? = null
    /** Set once a details response has filled the screen. */
    var loaded = false

    companion object {
        @JvmStatic
        fun setLoading(activity: CVFleetAnnouncementDetailsActivity, loaded: Boolean) {
            activity.loaded = loaded
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: FleetAnnouncementDetailsBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_cvfleet_announcement_details)
        data.activity = this
        binding = Views(data)
        data.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_fleet_announcement), false)
        pollAdapter = PollResultAdapter(this, FleetActionFunction(2, this))
        data.attachmentsRecycler.layoutManager = LinearLayoutManager(this)
        data.attachmentsRecycler.adapter = pollAdapter
        data.textTwo.setOnClickListener(DispatchingClickListener(this, 18))
        data.textThree.setOnClickListener(DispatchingClickListener(this, 18))

        ErrorMessages.replyHandler.observe(this, FunctionObserverAdapter(0, DetailsResponseHandler(this, 1)))
        ErrorMessages.submitAnswerHandler.observe(this, FunctionObserverAdapter(1, DetailsResponseHandler(this, 0)))
        ErrorMessages.saveAnnouncementHandler.observe(this, FunctionObserverAdapter(2, DetailsResponseHandler(this, 2)))

        announcementId = intent.getStringExtra("poll_id")?.toIntOrNull()
        loadDetails()
    }

    private fun loadDetails() {
        announcementId?.let {
            announcementViewModel.viewModelScope.launch(block = FetchRepliesContinuation(it, null))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Comments may have changed the counts, so the details are read again.
        if (requestCode == commentRequestCode) loadDetails()
    }

    /** An empty result means a request has just been sent. */
    fun showEmptyState() {
        showLoader()
    }

    /** Shows the reaction counts and the user's own reaction. */
    fun updateUi() {
        val views = binding ?: return
        val model = fleetAnnouncementModel
        views.likeText.text = (model.likeCount ?: 0).toString()
        views.dislikeText.text = (model.dislikeCount ?: 0).toString()
        views.commentCount.text = (model.commentCount ?: 0).toString()
        val reaction = model.reactionByUser
        views.likeText.setCompoundDrawablesWithIntrinsicBounds(
            if (reaction == 1) R.drawable.ic_like_active else R.drawable.ic_like_normal, 0, 0, 0)
        views.dislikeText.setCompoundDrawablesWithIntrinsicBounds(
            if (reaction == 2) R.drawable.ic_dislike_active else R.drawable.ic_dislike_normal, 0, 0, 0)
    }

    /** Sends a like (true) or dislike (false); the code depends on the user's current reaction. */
    fun likeAnnouncement(like: Boolean) {
        if (!::fleetAnnouncementModel.isInitialized) return
        val id = fleetAnnouncementModel.id ?: return
        val code = AnnouncementViewModel.toLikeDislikeCode(fleetAnnouncementModel.reactionByUser ?: -1, like)
        announcementViewModel.submitAnnouncement(ReactAnnouncement(id, code))
    }

    /** Counts down to the poll end, given as "yyyy-MM-dd HH:mm:ss". */
    fun startCountDown(endValidity: String) {
        val end = LocalDateTime.parse(endValidity, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US))
        val left = Ref.LongRef()
        left.element = ChronoUnit.MILLIS.between(LocalDateTime.now(), end).coerceAtLeast(0L)
        countDownTimer = ActionCountDownTimer(left, this).start()
    }

    fun onTimerFinished() {
        binding?.countdownLayout?.visibility = View.GONE
        binding?.countdownText?.visibility = View.GONE
        binding?.pollEnded?.visibility = View.VISIBLE
        pollAdapter?.let {
            it.selectionMode = 0
            it.refresh()
        }
    }

    fun hidePollSection() {
        binding?.let {
            it.pollType.visibility = View.GONE
            it.pollRecycler.visibility = View.GONE
            it.pollActionView.visibility = View.GONE
            it.countdownLayout.visibility = View.GONE
            it.countdownText.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
        binding = null
    }
}
