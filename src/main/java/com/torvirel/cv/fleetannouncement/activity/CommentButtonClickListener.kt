/*
 * Handles two clicks on the comment details screen, chosen by action: 0 folds or unfolds the
 * comment input, list and send views, and any other value posts the typed comment. It reads and
 * flips the activity's shouldRefresh flag and launches PostCommentContinuation in the activity's
 * view model scope.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.view.View
import com.torvirel.adrenox.databinding.AnnouncementCommentBinding
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.fleetannouncement.models.CommentAnnouncement
import com.torvirel.cv.fleetannouncement.viewmodel.PostCommentContinuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class CommentButtonClickListener(
    private val activity: CVAnnouncementCommentDetailsActivity,
    private val binding: AnnouncementCommentBinding, private val action: Int
                                    ) : View.OnClickListener {

    override fun onClick(v: View?) {

        binding.apply {
            // In this inner scope the activity's members shadow binding members of the same name.
            activity.apply {
                when (action) {
                    0 -> {
                        // When shouldRefresh is true the four views are hidden and the up arrow is
                        // shown; when it is false they are shown with the drop arrow. The flag
                        // then flips, so successive clicks alternate.
                        if (shouldRefresh) {
                            commentInputView.visibility = View.GONE
                            etWriteComment.visibility = View.GONE
                            commentListView.visibility = View.GONE
                            sendCommentView.visibility = View.GONE
                            downArrowImage.setImageResource(R.drawable.ic_up_arrow_red_16)
                        } else {
                            commentInputView.visibility = View.VISIBLE
                            etWriteComment.visibility = View.VISIBLE
                            commentListView.visibility = View.VISIBLE
                            sendCommentView.visibility = View.VISIBLE
                            downArrowImage.setImageResource(R.drawable.ic_cv_arrow_drop)
                        }
                        shouldRefresh = !shouldRefresh

                    }
                    else -> {
                        // Without an announcement id nothing is posted and no feedback is shown.
                        if (announcementItem.id != null) {
                            val entry = CommentAnnouncement(
                                announcementItem.id!!, etWriteComment.text.toString(),
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                                    Date()))
                            viewModel.viewModelScope.launch(block = PostCommentContinuation(entry, null))
                        }
                    }
                }
            }
        }

    }

}
