/*
 * Applies a REST result to the announcement list of CVFleetAnnouncementHomeActivity, picking the
 * action by the branch fixed at construction. Every call hides progress first. A message result
 * shows the message and an empty result shows the empty state. For coded results, branch 0 removes
 * the activity's selected announcement after a delete, branch 1 replaces the adapter's lists with
 * a fetched collection, and other branches copy reaction and poll fields into the activity's
 * current announcement. The adapter holds two lists, announcementList and
 * announcementFilteredList, and row notifications use positions in announcementFilteredList.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.util.Log
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel

class HomeResponseHandler(
    private val activity: CVFleetAnnouncementHomeActivity,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        // A null argument, or one that is not a RestResult, makes this cast throw.
        val result = v as RestResult
        activity.hideProgress()
        when (branch) {

            0 -> {
                when (result) {
                    is RestResultWithCode -> {
                        // Handle delete operation
                        val selectedAnnouncement = activity.selectedAnnouncement
                        if (selectedAnnouncement != null) {
                            val adapter = activity.fleetAnnouncementAdapter
                            try {
                                // The item is located in the filtered list first. If it is not
                                // there (index -1), it is removed from neither list. Example:
                                // filtered [A, B, C] with B selected gives index 1, so B leaves
                                // both lists and removeItem(1) is called.
                                val filteredIndex = adapter.announcementFilteredList.indexOf(selectedAnnouncement)
                                if (filteredIndex >= 0) {
                                    // Remove from all lists
                                    adapter.announcementFilteredList.removeAt(filteredIndex)
                                    // Removed by equality rather than by index, since its position
                                    // in the full list can differ from its filtered position.
                                    adapter.announcementList.remove(selectedAnnouncement)
                                    // Update UI
                                    adapter.removeItem(filteredIndex)

                                    // Handle empty state
                                    if (adapter.announcementList.isEmpty()) {
                                        // Triggered only when the full list becomes empty, not
                                        // when just the filtered list does.
                                        adapter.onDismissListener()
                                       }
                                }
                            } catch (e: Exception) {
                                e.stackTrace.toString()
                            }
                        }
                    }

                    is RestResultWithMessage -> android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 6)
                    is EmptyRestResult -> activity.showEmptyState()
                }
            }
            1 -> {
                when (result) {
                    is RestResultWithCode -> {
                        // Unchecked cast. A null or empty collection goes to
                        // updateEmptyState(false) and leaves the adapter untouched.
                        val fList = result.payload as Collection<FleetAnnouncementModel>?
                        if (fList.isNullOrEmpty()) {
                            activity.updateEmptyState(false)
                        } else {
                            val adapter = activity.fleetAnnouncementAdapter
                            // Two separate copies, so removing an item from one list does not
                            // change the other.
                            adapter.announcementList = fList.toMutableList()
                            adapter.announcementFilteredList = fList.toMutableList()
                            adapter.refreshList()
                            activity.updateEmptyState(true)
                        }
                    }
                    is RestResultWithMessage -> {
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 6)
                        // A message result in this branch also calls updateEmptyState(false).
                        activity.updateEmptyState(false)
                    }
                    is EmptyRestResult -> activity.showEmptyState()
                }
            }

            else -> {
                when (result) {
                    is RestResultWithCode -> {
                        result.payload?.toString()
                        val f = result.payload as FleetAnnouncementModel?
                        f?.let { updatedAnnouncement ->
                            // Update the announcement the reaction was sent for
                            val selectedAnnouncement = activity.fleetAnnouncement
                            if (selectedAnnouncement != null) {
                                // Copy the updated reaction and poll values
                                selectedAnnouncement.apply {
                                    // The activity's object is mutated in place, so any list
                                    // holding this same instance sees the new counts and flags.
                                    likeCount = updatedAnnouncement.likeCount
                                    dislikeCount = updatedAnnouncement.dislikeCount
                                    reactionByUser = updatedAnnouncement.reactionByUser
                                    pollEnabled = updatedAnnouncement.pollEnabled
                                }

                                // Notify adapter of changes
                                val adapter = activity.fleetAnnouncementAdapter
                                try {
                                    // The object is looked up by equality, and the same instance
                                    // is written back to its slot before the row is notified.
                                    val allItemsIndex = adapter.announcementList.indexOf(selectedAnnouncement)
                                    if (allItemsIndex >= 0) {
                                        adapter.announcementList[allItemsIndex] = selectedAnnouncement
                                        val filteredIndex = adapter.announcementFilteredList.indexOf(selectedAnnouncement)
                                        // The row is notified by its position in the filtered
                                        // list, not by its position in the full list.
                                        adapter.updateItem(filteredIndex)
                                    }
                                } catch (e: Exception) {
                                    Log.e("HomeResponseHandler", "Failed to update announcement lists", e)
                                }
                            }
                        }
                    }

                    is RestResultWithMessage -> android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 1)
                    is EmptyRestResult -> activity.showEmptyState()
                }
            }
        }
    }
}
