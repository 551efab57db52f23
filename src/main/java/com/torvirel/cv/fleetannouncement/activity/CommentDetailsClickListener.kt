/*
 * Routes a click on the comment details screen by action: 0 calls updateReaction with true, 1
 * calls it with false, and 2 or any other value opens the like and dislike list.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.view.View

class CommentDetailsClickListener (private val activity : CVAnnouncementCommentDetailsActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.apply {
            when (action) {
                0 -> {
                    updateReaction(true)
                }
                1 -> {
                    updateReaction(false)
                }
                2 -> {
                    openLikeDislikeList()
                }
                else -> {
                    openLikeDislikeList()
                }
            }
        }
    }
}
