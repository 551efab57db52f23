/*
 * Applies a REST result to a CVFleetAnnouncementDetailsActivity, with the reaction picked by the
 * branch given at construction. Each call casts its argument to RestResult and hides the progress
 * indicator. It then switches on the result subtype. A coded result carries a
 * FleetAnnouncementModel that is stored in the activity, a message result is shown to the user,
 * and an empty result shows the empty state. Branch 0 only refreshes the poll adapter, branch 1
 * fills the whole details view including poll and countdown, and any other branch stores the model
 * and calls updateUi. Because binding and pollAdapter are nullable, a view or adapter write is
 * skipped when its target is absent.
 */
package com.torvirel.cv.fleetannouncement.activity

import android.view.View
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel

/**
 * Implements the function type (Any?) -> Unit so an instance can be passed straight in as a result
 * callback. Branch values other than 0 and 1 all take the else path.
 */
class DetailsResponseHandler(
    private val activity: CVFleetAnnouncementDetailsActivity,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        // A null argument, or one that is not a RestResult, makes this cast throw before the
        // progress indicator is hidden.
        val result = v as RestResult
        // Hidden before branching, so every result subtype and branch clears the indicator.
        activity.hideProgress()

        when (branch) {
            0 -> {
                when (result) {
                    is RestResultWithCode -> {
                        result.payload.toString()
                        // A null payload skips the whole block, while a payload of another type
                        // makes the cast throw.
                        val f = result.payload as FleetAnnouncementModel?
                        f?.let {
                            activity.fleetAnnouncementModel = it
                            // The adapter changes only when answers, question type, enabled flag
                            // and adapter are all non-null. If any one is null, the adapter keeps
                            // its previous contents.
                            if (it.pollAnswers != null) {
                                activity.fleetAnnouncementModel.pollQuestionType?.let { pollQuestionType ->
                                    activity.fleetAnnouncementModel.pollEnabled?.let { pollEnabled ->
                                        activity.pollAdapter?.let { pollAdapter ->
                                            pollAdapter.answers =
                                                activity.fleetAnnouncementModel.pollAnswers!!
                                            pollAdapter.showMode = pollQuestionType.toInt()
                                            pollAdapter.selectionMode = pollEnabled.toInt()
                                            // Refreshed only after answers and both modes are set,
                                            // so the adapter redraws once with a consistent set of
                                            // values.
                                            pollAdapter.refresh()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is RestResultWithMessage -> {
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 6)
                    }

                    is EmptyRestResult -> {
                        activity.showEmptyState()
                    }
                }
            }

            1 -> {
                when (result) {
                    is RestResultWithCode -> {
                        result.payload?.toString()
                        val f = result.payload as FleetAnnouncementModel?
                        f?.let {
                            activity.fleetAnnouncementModel = it
                            // The loading flag is set to true on a successful load. The message
                            // case below sets it back to false.
                            CVFleetAnnouncementDetailsActivity.setLoading(activity, true)
                            try {
                                // A null title or description shows the hyphen placeholder string.
                                // By contrast, a null date, comment count or creator below leaves
                                // that view's existing text untouched.
                                activity.binding?.title?.text =
                                    activity.fleetAnnouncementModel.title
                                        ?: activity.getString(
                                            R.string.hyphen_text
                                        )
                                activity.binding?.description?.text =
                                    activity.fleetAnnouncementModel.description
                                        ?: activity.getString(R.string.hyphen_text)
                                activity.fleetAnnouncementModel.createdOn?.let {
                                    activity.binding?.createdOn?.text =
                                        CvUtils.formatDateTimeToDate(it)
                                }

                                activity.fleetAnnouncementModel.commentCount?.let {
                                    activity.binding?.commentCount?.text =
                                        it.toString()
                                }
                                activity.fleetAnnouncementModel.createdBy?.createdByName?.let {
                                    // Set the "Created By" text
                                    activity.binding?.createdBy?.text =
                                        String.format(
                                            activity.getString(
                                                R.string.cv_created_by
                                            ), it
                                        )
                                }


                                // Question type 0 gives the single-selection label and any other
                                // non-null value gives the multi-selection label. A null type
                                // gives null text, and the poll section is then hidden just below.
                                val pollText =
                                    activity.fleetAnnouncementModel.pollQuestionType?.let {
                                        if (it == 0) activity.getString(
                                            R.string.cv_single_selection
                                        )
                                        else activity.getString(R.string.cv_multi_selection)
                                    }

                                activity.binding?.pollType?.text = pollText

                                // With a non-null type, the label and list are made visible even
                                // when answers or the enabled flag are null. In that case the
                                // adapter simply keeps its old data.
                                if (activity.fleetAnnouncementModel.pollQuestionType == null) {
                                    activity.binding?.pollType?.visibility = View.GONE
                                    activity.binding?.pollRecycler?.visibility = View.GONE
                                } else {
                                    if (activity.fleetAnnouncementModel.pollAnswers != null && activity.fleetAnnouncementModel.pollEnabled != null) {
                                        val pollEnabled =
                                            activity.fleetAnnouncementModel.pollEnabled?.toInt()
                                        val pollAdapter =
                                            activity.pollAdapter
                                        if (pollAdapter != null) {
                                            val pollQuestionType =
                                                activity.fleetAnnouncementModel.pollQuestionType?.toInt()
                                            pollAdapter.answers =
                                                activity.fleetAnnouncementModel.pollAnswers!!
                                            // These !! calls rely on the null checks above on the
                                            // question type and the enabled flag.
                                            pollAdapter.showMode = pollQuestionType!!
                                            pollAdapter.selectionMode = pollEnabled!!
                                            pollAdapter.refresh()
                                        }
                                    }
                                    activity.binding?.pollRecycler?.visibility = View.VISIBLE
                                    activity.binding?.pollType?.visibility = View.VISIBLE
                                }
                                // Called after the detail views are filled and before the enabled
                                // flag decides the poll action and countdown views.
                                activity.updateUi()
                                val pollEnabled =
                                    activity.fleetAnnouncementModel.pollEnabled?.toInt()
                                // An enabled value of 1 hides the action view and, when an end
                                // date exists, decides on the countdown. A value of 0 hides the
                                // poll section, and null or any other value changes nothing here.
                                pollEnabled?.let {
                                    if (pollEnabled == 1) {
                                        activity.binding?.pollActionView?.visibility = View.GONE
                                        activity.fleetAnnouncementModel.pollEndDate?.let { endValidity ->
                                        // Show the countdown only when the poll ends soon
                                        if (CvUtils.isWithinLastDay(endValidity)) {
                                            activity.binding?.countdownLayout?.visibility = View.VISIBLE

                                            // Any timer the activity already holds is cancelled
                                            // before a new countdown starts, so reloading the
                                            // details cannot leave an older countdown running.
                                            activity.countDownTimer?.cancel()
                                            activity.binding?.countdownLayout?.visibility =
                                                View.VISIBLE
                                            activity.binding?.countdownText?.visibility =
                                                View.VISIBLE
                                            activity.startCountDown(endValidity)
                                        } else {
                                            // When the end date is outside the last-day window,
                                            // both countdown views are hidden.
                                            activity.binding?.countdownText?.visibility = View.GONE
                                            activity.binding?.countdownLayout?.visibility = View.GONE
                                        }
                                    }}else if (pollEnabled == 0) {
                                        activity.hidePollSection()
                                    }
                                }
                            } catch (e: Exception) {
                                e.message
                            }
                        }

                    }

                    is RestResultWithMessage -> {
                        // In this branch a message result also clears the loading flag set on
                        // success.
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 6)
                        result.message
                        CVFleetAnnouncementDetailsActivity.setLoading(
                            activity,
                            false
                        )
                    }

                    is EmptyRestResult -> {
                        // An empty result shows the empty state in every branch.
                        activity.showEmptyState()
                    }
                }
            }

            else -> {
                when (result) {
                    is RestResultWithCode -> {
                        result.payload?.toString()
                        val f = result.payload as FleetAnnouncementModel?
                        f?.let {
                            // Stores the model and leaves all view updates to updateUi, without
                            // writing any poll or countdown views.
                            activity.fleetAnnouncementModel = it
                            activity.updateUi()
                        }
                    }

                    is RestResultWithMessage -> {
                        // Same message display as the other branches, but with 1 as the last
                        // argument instead of 6.
                        android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 1)
                    }

                    is EmptyRestResult -> {
                        activity.showEmptyState()
                    }
                }
            }
        }
    }
}
