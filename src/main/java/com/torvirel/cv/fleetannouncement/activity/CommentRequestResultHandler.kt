/*
 * Handles REST results for the comment details screen, one action per request. Action 0 takes a
 * result that empties the comment list, 1 an updated announcement, 2 the loaded comments, and any
 * other value a posted comment. Every branch casts the argument to RestResult and hides the
 * loader. It then acts on success, shows the error message, or shows the loader again for
 * EmptyRestResult. Successful changes set hasChanges on the activity.
 */
package com.torvirel.cv.fleetannouncement.activity

import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel

class CommentRequestResultHandler(private val activity: CVAnnouncementCommentDetailsActivity, private val action : Int) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        activity.apply {
            when(action){
                0 -> {
                    // A null argument, or one that is not a RestResult, makes this cast throw.
                    val result = arg as RestResult
                    // The loader is hidden first, so only EmptyRestResult leaves it showing; any
                    // other RestResult subtype does nothing more.
                    hideLoader()
                    when (result) {
                        is RestResultWithCode -> {
                            // On success an empty list is passed with true, and the payload is not
                            // read.
                            updateComments(ArrayList(), true)
                            hasChanges = true
                        }
                        is RestResultWithMessage -> {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, result.message, true, 6)
                        }
                        is EmptyRestResult -> {
                            showLoader()
                        }
                    }
                }
                1 -> {
                    val result = arg as RestResult
                    hideLoader()
                    when (result) {
                        is RestResultWithCode -> {
                            val payload = result.payload as FleetAnnouncementModel?
                            payload?.toString()
                            val item = result.payload as FleetAnnouncementModel?
                            if (item != null) {
                                announcementItem = item
                                updateReactionCounts()
                                hasChanges = true
                            }
                        }
                        is RestResultWithMessage -> {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, result.message, true, 1)
                        }
                        is EmptyRestResult -> {
                            showLoader()
                        }
                    }
                }
                2 -> {
                    val result = arg as RestResult
                    hideLoader()
                    when (result) {
                        is RestResultWithCode -> {
                            // The list is cleared before the new one is passed, so a null payload
                            // leaves it empty rather than stale.
                            if(comments.isNotEmpty()){
                                comments.clear()
                            }
                         // Only the List type is checked at runtime, not its element type.
                         val payload = result.payload as List<com.torvirel.cv.fleetannouncement.models.ReactionCommentDetailsModel>?
                            if (payload != null)  updateComments(payload,false)
                        }
                        is RestResultWithMessage -> {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, result.message, true, 6)
                        }
                        is EmptyRestResult -> {
                            showLoader()
                        }
                    }

                }
                else -> {
                    val result = arg as RestResult
                    hideLoader()
                    when (result) {
                        is RestResultWithCode -> {
                            // clear comment
                            binding?.etWriteComment?.text?.clear()
                            // loadComments runs after the input is cleared and the keyboard
                            // hidden, so the list is fetched again after every successful post.
                            hideKeyboard()
                            loadComments()
                            hasChanges = true
                        }
                        is RestResultWithMessage -> {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, result.message, true, 1)
                        }
                        is EmptyRestResult -> {
                            showLoader()
                        }
                    }

                }

            }
        }

    }
}
