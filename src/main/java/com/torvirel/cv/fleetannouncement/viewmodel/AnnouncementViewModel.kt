/*
 * Lets the announcement screens start requests and read their results, and adds helpers for
 * counting, filtering and coding reactions. The result properties return the shared handlers of
 * ErrorMessages rather than LiveData of their own, so a value posted by any request function
 * reaches every observer of that handler. Requests start in viewModelScope but only enqueue a
 * Retrofit call, so clearing the view model does not cancel a request already sent.
 */
package com.torvirel.cv.fleetannouncement.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.cv.common.activities.MultiTypeResponseCallback
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.fleetannouncement.models.ReactAnnouncement
import com.torvirel.cv.fleetannouncement.models.ReactionCommentDetailsModel
import com.torvirel.cv.fleetannouncement.rest.ErrorMessages
import kotlinx.coroutines.launch
import retrofit2.Call

class AnnouncementViewModel(application: Application) : AndroidViewModel(application) {
    // The comment screen's results, by the requests that post them: the comments of the
    // announcement, a posted comment, a reaction and a deleted comment.
    val commentResult get() = ErrorMessages.deleteAnnouncementHandler
    val deleteCommentResult get() = ErrorMessages.postCommentHandler
    /**
     * Each getter returns the handler it names, so likeResult also carries whatever
     * submitAnnouncement posts to saveAnnouncementHandler.
     */
    val likeResult get() = ErrorMessages.saveAnnouncementHandler
    val disLikeResult get() = ErrorMessages.reactionHandler
    // The create screen's results: the created announcement and the audience categories.
    val createAnnouncement get() = ErrorMessages.createAnnouncementHandler
    val getAudience get() = ErrorMessages.categoriesHandler

    fun fetchAudience() {
        // The block is a FetchCategoriesContinuation, which runs fetchCategories; its results
        // arrive on getAudience.
        viewModelScope.launch(block = FetchCategoriesContinuation(null))
    }

    fun submitAnnouncement(announcement : ReactAnnouncement){
        viewModelScope.launch {
            ErrorMessages.saveAnnouncementHandler.postValue(EmptyRestResult())
            // The token is read on each submit rather than cached, so the request carries
            // whichever token the application holds at that moment.
            val token = MahindraApplication.getInstance().getJwtToken()
            (ServiceFactory.getInstance().apiService.saveAnnouncement(token,announcement) as Call<Any>).enqueue(MultiTypeResponseCallback(17))
        }
    }
    companion object {
        /**
         * Counts entries whose likeDislike is 1 for likes or 0 for dislikes; any other code is
         * never counted. For example, codes 1, 0, 2, 1 give 2 likes and 1 dislike, and an empty
         * list gives 0.
         */
        fun countByLikeDislike(listData: List<ReactionCommentDetailsModel>, isLike: Boolean): Int {
            var count = 0

            if(isLike){
                for (`object` in listData) {
                    if (`object`.likeDislike == 1) {
                        count++
                    }
                }
            }else{
                for (`object` in listData) {
                    if (`object`.likeDislike == 0) {
                        count++
                    }
                }
            }

            return count
        }

        /**
         * Makes the same selection as countByLikeDislike and returns it as a new list in the
         * input's order, leaving the input unchanged.
         */
        fun filterByLikeDislike(listData: List<ReactionCommentDetailsModel>, isLike: Boolean): ArrayList<ReactionCommentDetailsModel> {
            val filteredList = ArrayList<ReactionCommentDetailsModel>()

            if(isLike){
                for (`object` in listData) {
                    if (`object`.likeDislike == 1) {
                        filteredList.add(`object`)
                    }
                }
            }else{
                for (`object` in listData) {
                    if (`object`.likeDislike == 0) {
                        filteredList.add(`object`)
                    }
                }
            }

            return filteredList
        }


        /**
         * Traced cases: liking from 0 gives 1 and liking from 1 gives 2. Disliking from 2 gives 2,
         * and disliking from 0 or 1 gives 0.
         */
        fun toLikeDislikeCode(
            currentReaction: Int,
            isLike: Boolean
        ): Int {
            return if (isLike) {
                if (currentReaction == 1) 2 else 1
            } else {
                if (currentReaction == 2) 2 else 0
            }
        }
    }
}
