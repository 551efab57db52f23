/*
 * Handles a tap on one poll option and, when the announcement's id and pollId and the option's
 * pollValId are all present, sends an AnswerAnnouncement through the poll adapter's method
 * reference. Click type 0 is a single-choice pick, which is refused while another option is
 * already answered; any other type toggles the option.
 */
package com.torvirel.cv.fleetannouncement.adapters

import android.view.View
import com.torvirel.cv.common.activities.ActivityMethodReference
import com.torvirel.cv.fleetannouncement.models.Answer
import com.torvirel.cv.fleetannouncement.models.AnswerAnnouncement
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.fleetannouncement.models.PollAnswers

class PollAnswerClickListener(val pollAnswer: PollAnswers, val pollAdapter: MultiTypeAdapter,
                              val viewHolder: DetailViewHolder,
                              val clickType: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                if (pollAnswer.answered == false) {
                    // Collects the other options that are already answered, matched by pollValId
                    // against the option at this holder's adapter position; every item must be a
                    // PollAnswers, or the cast throws.
                    val filteredAnswers = pollAdapter.items.filter {
                        val item = (it as PollAnswers)
                        item.pollValId != (pollAdapter.items[viewHolder.adapterPosition] as PollAnswers).pollValId && item.answered == true
                    }
                    // Empty means no other option is taken, so the pick is sent with answered 2;
                    // otherwise the radio is unchecked to undo the tap.
                    if (filteredAnswers.isNullOrEmpty()) {
                        val pollItem = (pollAdapter.owner as FleetAnnouncementModel)
                        if (pollItem.id != null && pollAnswer.pollValId != null && pollItem.pollId != null) {
                            (pollAdapter.holders as ActivityMethodReference)(AnswerAnnouncement(Answer(pollItem.id!!,
                                answered = 2, pollValueId = pollAnswer.pollValId!!,pollId = pollItem.pollId!!)))
                        }
                    } else {
                        viewHolder.binding.optionRadio.isChecked = false
                    }
                }
            }
            else -> {
                // Tapping an option that is already answered sends 1, and tapping an unanswered
                // one sends 2.
                val action = if(pollAnswer.answered) 1 else 2
                val pollItem = (pollAdapter.owner as FleetAnnouncementModel)
                if (pollItem.id != null && pollAnswer.pollValId != null && pollItem.pollId != null) {
                    (pollAdapter.holders as ActivityMethodReference)(AnswerAnnouncement(Answer(pollItem.id!!,
                        answered = action, pollValueId = pollAnswer.pollValId!!,pollId = pollItem.pollId!!)))
                }
            }
        }
    }
}
