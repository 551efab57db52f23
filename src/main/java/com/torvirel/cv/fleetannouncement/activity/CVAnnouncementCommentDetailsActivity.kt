/*
 * Shows one fleet announcement received as a parcelable extra, with its like and dislike reactions
 * and a comment list. Clicks and text changes go through small listener classes that carry an
 * integer code and call back into this activity. The view model's comment, delete, like and
 * dislike LiveData results flow into CommentRequestResultHandler. Leaving by back or hideProgress
 * finishes with RESULT_OK only when hasChanges is set, so the caller knows to refresh.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.databinding.AnnouncementCommentBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel
import com.torvirel.cv.fleetannouncement.models.ReactAnnouncement
import com.torvirel.cv.fleetannouncement.viewmodel.DeleteAnnouncementContinuation
import kotlinx.coroutines.launch

class CVAnnouncementCommentDetailsActivity : BaseActivity(), ProgressHost {
  /**
   * This is cleared in onDestroy, so later calls that go through binding?. do nothing.
   */
  var binding: AnnouncementCommentBinding? = null
  private var adapter: com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter? = null
  /**
   * This must arrive in the intent extra. Otherwise the first read in onCreate throws because the
   * lateinit property was never assigned.
   */
  lateinit var announcementItem: FleetAnnouncementModel
  /**
   * Index of the comment that updateComments removes when isDelete is true.
   */
  var position = 0
  /**
   * Decides whether the activity finishes with RESULT_OK or RESULT_CANCELED.
   */
  var hasChanges = false

  val viewModel by viewModels<AnnouncementViewModel>()

  val comments = ArrayList<Any?>()
  var shouldRefresh = true
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = AnnouncementCommentBinding.inflate(layoutInflater)
    setContentView(binding?.root)
    val intent = intent
    if (null != intent && intent.hasExtra("CV_FLEET_ANNOUNCMENT_OBJECT") && intent.getParcelableExtra<Parcelable?>(
        "CV_FLEET_ANNOUNCMENT_OBJECT"
      ) != null
    ) {
      announcementItem = intent.getParcelableExtra("CV_FLEET_ANNOUNCMENT_OBJECT")!!

    }
    binding?.apply {
      // The integer tells the shared listener class which action to run: like, dislike, or opening
      // either count list.
      like.setOnClickListener(CommentDetailsClickListener(this@CVAnnouncementCommentDetailsActivity, 0))
      dislike.setOnClickListener(CommentDetailsClickListener(this@CVAnnouncementCommentDetailsActivity, 1))
      likeCount.setOnClickListener(CommentDetailsClickListener(this@CVAnnouncementCommentDetailsActivity, 2))
      dislikeCount.setOnClickListener(CommentDetailsClickListener(this@CVAnnouncementCommentDetailsActivity, 3))

      val alreadyLikeStr = getString(R.string.cv_how_likey)
      ivIdeaIcon.setHeader(R.drawable.ic_arrow_18, alreadyLikeStr, false)

      val model = this@CVAnnouncementCommentDetailsActivity.announcementItem

    txtTitle.text = model.title
    txtDescription.text = model.description

    // A date that CvUtils cannot format falls back to the hyphen placeholder text.
    val formattedDate = CvUtils.formatDateTimeToDate(model.createdOn) ?: root.context.getString(R.string.hyphen_text)
    timeStamp.text = formattedDate

    // Created by:
    model.createdBy?.createdByName?.let { name ->
      txtCreatedBy.text = String.format(getString(R.string.cv_created_by), name)
    }

    // Comment count:
    val countStr = model.commentCount?.toInt()?.toString()
    // A null commentCount leaves countStr null, which puts null into the text view.
    commentCount.text = countStr

      updateReactionCounts()

      // Post new comment:
      postComment.setOnClickListener(CommentButtonClickListener(this@CVAnnouncementCommentDetailsActivity, this, 0))
      etWriteComment.addTextChangedListener(
        com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this@CVAnnouncementCommentDetailsActivity, 26)
      )
      viewComments.setOnClickListener(CommentButtonClickListener(this@CVAnnouncementCommentDetailsActivity, this, 1))

      // Setup RecyclerView
      binding?.apply {
        val layoutManager = LinearLayoutManager(this@CVAnnouncementCommentDetailsActivity, RecyclerView.VERTICAL, false)
        this@CVAnnouncementCommentDetailsActivity.adapter =
          com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter(
            this@CVAnnouncementCommentDetailsActivity.comments,
            this@CVAnnouncementCommentDetailsActivity,
            FleetActionFunction(0, this@CVAnnouncementCommentDetailsActivity)
          )
        commentsRecyclerView.apply {
          this.layoutManager = layoutManager
          setHasFixedSize(true)
          adapter = this@CVAnnouncementCommentDetailsActivity.adapter
        }
      }
    }
      // Load the announcement's comments:
      loadComments()
      // Each result stream gets its own handler code: 2 for comments, 3 for deletes, 1 for likes
      // and 0 for dislikes. Observing with this activity as owner stops delivery once it is
      // destroyed.
      viewModel.commentResult.observe(
        this,
        FunctionObserverAdapter(0, CommentRequestResultHandler(this, 2))
      )
      viewModel.deleteCommentResult.observe(
        this,
        FunctionObserverAdapter(
          0,
          CommentRequestResultHandler(
            this,
            3
          )
        )
      )
      viewModel.likeResult.observe(
        this,
        FunctionObserverAdapter(0, CommentRequestResultHandler(this, 1))
      )
      viewModel.disLikeResult.observe(
        this,
        FunctionObserverAdapter(0, CommentRequestResultHandler(this, 0))
      )

  }

  /**
   * Like onBackPressed, this sets the result from hasChanges and then closes the screen.
   */
  override fun hideProgress() {
    if (hasChanges) {setResult(Activity.RESULT_OK)}
    else setResult(Activity.RESULT_CANCELED)
    finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onBackPressed() {
    if (hasChanges) {setResult(Activity.RESULT_OK)}
    else setResult(Activity.RESULT_CANCELED)
    finish()
  }

  /**
   * Launches the continuation in the view model's scope with the announcement id as an Int. A null
   * id launches nothing.
   */
  fun loadComments() {
    val announcementId = announcementItem.id
    if (announcementId != null) {

      viewModel.viewModelScope.launch(
        block = DeleteAnnouncementContinuation(
          announcementId.toInt(),
          null
        )
      )
    }
  }
  /**
   * Nothing is sent unless both the id and the user's current reaction are known. The code is
   * derived from that reaction and which button was tapped.
   */
  fun updateReaction(like: Boolean) {
    val announcementId = announcementItem.id
    if (null != announcementId) {
      val reactionByUser = announcementItem.reactionByUser
      if (null != reactionByUser) {
        val code = AnnouncementViewModel.toLikeDislikeCode(reactionByUser, like)
        viewModel.submitAnnouncement(ReactAnnouncement(announcementId.toInt(), code))
      }
    }
  }
  /**
   * The list screen receives the id as an Int extra; a null id opens nothing.
   */
  fun openLikeDislikeList() {
    val id = announcementItem.id
    if (null != id) {
      val i =
        Intent(this, CVLikeDislikeListActivity::class.java).putExtra("ANNOUNCEMENT_ID", id.toInt())
      startActivity(i)
    }
  }

  fun updateComments(
    updates: List<Any?>,
    isDelete: Boolean
  ) {
    try {
      if (isDelete) {
        // An out-of-range position throws here. The catch below swallows it, leaving the list,
        // adapter and count unchanged.
        comments.removeAt(position)
        adapter?.notifyDataSetChanged()
      } else {
        // Updates are appended, not swapped in, so a repeated load adds duplicates. The view then
        // scrolls to the newest comment.
        comments.addAll(updates)
        adapter?.notifyDataSetChanged()

        if (!comments.isEmpty()) {
          binding?.apply {
            commentsRecyclerView.scrollToPosition(comments.size - 1)
          }
        }
      }
      // After any change, the header count shows the local list size rather than the model's
      // commentCount.
      binding?.commentCount?.text = comments.size.toString()
    } catch (exception: Exception) {
      exception.message
    }
  }
  /**
   * Returns early once binding is cleared. A null count skips both the icon and the text for that
   * side.
   */
  fun updateReactionCounts() {
    val currentBinding = binding ?: return

    // Update like count and icon
    announcementItem.likeCount?.toInt()?.let { likes ->
      with(currentBinding.like) {
        if (likes > 0) {
          val isLiked = announcementItem.reactionByUser
          // The active like icon needs a count above zero and reactionByUser equal to 1. For
          // example, likeCount 3 with reaction 1 shows the active icon and "3".
          val iconRes = when (isLiked) {
            1 -> R.drawable.ic_like_active
            else -> R.drawable.ic_like_normal
          }
          setImageResource(iconRes)
        } else {
          setImageResource(R.drawable.ic_like_normal)
        }
      }
      currentBinding.likeCount.text = likes.toString()
    }

    // Update dislike count and icon
    announcementItem.dislikeCount?.toInt()?.let { dislikes ->
      with(currentBinding.dislike) {
        if (dislikes > 0) {
          val isDisliked = announcementItem.reactionByUser
          // The active dislike icon needs a count above zero and reactionByUser equal to 2; any
          // other value keeps the normal icon.
          val iconRes = when (isDisliked) {
            2 -> R.drawable.ic_dislike_active
            else -> R.drawable.ic_dislike_normal
          }
          setImageResource(iconRes)
        } else {
          setImageResource(R.drawable.ic_dislike_normal)
        }
      }
      currentBinding.dislikeCount.text = dislikes.toString()
    }
  }

  companion object {
    const val INITIAL_POSITION: Int = 0
  }
}
